/*
 * Exposes the repository's category list as a flow for the UI to collect, obtained once when the
 * view model is created.
 */
package com.selmerex.liargame.viewmodel

import androidx.lifecycle.ViewModel
import com.selmerex.liargame.model.CategoryModel
import com.selmerex.liargame.repository.CategoryRepository
import kotlinx.coroutines.flow.Flow

class CategoryViewModel(private val categoryRepository: CategoryRepository) : ViewModel() {
    val categories: Flow<List<CategoryModel>> = categoryRepository.getCategories()
}
