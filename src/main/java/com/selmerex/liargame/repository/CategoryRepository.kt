/*
 * Exposes every CategoryConstants entry, in declaration order, as a cold Flow that emits the whole
 * CategoryModel list once per collection.
 */
package com.selmerex.liargame.repository

import com.selmerex.liargame.constants.CategoryConstants
import com.selmerex.liargame.model.CategoryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryRepository {

    fun getCategories(): Flow<List<CategoryModel>> = flow {
        emit(CategoryConstants.values().map(CategoryConstants::toCategoryModel))
    }

}
