/*
 * Holds a category's name resource and id; being Serializable, it can go into Bundle extras.
 */
package com.selmerex.liargame.model

import androidx.annotation.StringRes
import java.io.Serializable

data class CategoryModel(
    @StringRes val categoryNameRes: Int,
    val categoryId: Int,
) : Serializable
