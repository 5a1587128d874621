/*
 * Defines the fixed set of game categories, pairing each numeric id with its keyword JSON asset
 * file name and display string resource. Repositories look entries up by id or map all of them to
 * CategoryModel values.
 */
package com.selmerex.liargame.constants

import androidx.annotation.StringRes
import com.selmerex.liargame.R
import com.selmerex.liargame.model.CategoryModel

enum class CategoryConstants(val categoryId: Int, val fileName: String, @StringRes val categoryNameRes: Int) {
    한국_영화배우(1, "category_1.json", R.string.category_name_1),
    식재료(2, "category_2.json", R.string.category_name_2),
    스포츠(3, "category_3.json", R.string.category_name_3),
    과일(4, "category_4.json", R.string.category_name_4),
    꽃(5, "category_5.json", R.string.category_name_5),
    카페에_가면(6, "category_6.json", R.string.category_name_6),
    드라마(7, "category_7.json", R.string.category_name_7),
    그룹가수(8, "category_8.json", R.string.category_name_8),
    동물(9, "category_9.json", R.string.category_name_9),
    ;

    /**
     * Drops the file name, so the model carries only the display name resource and id.
     */
    fun toCategoryModel() = CategoryModel(categoryNameRes, categoryId)
}
