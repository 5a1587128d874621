/*
 * Binds one category tile. Assigning item schedules a rebind, and each bind passes the item's name
 * resource to setTextWithRes for the tile's text view. inflate goes through DataBindingUtil, which
 * reaches this class through the item_category branch of DataBinderMapperImpl.
 */
package com.selmerex.liargame.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.selmerex.liargame.R
import com.selmerex.liargame.ext.setTextWithRes
import com.selmerex.liargame.model.CategoryModel

class ItemCategoryBinding(root: View) : LayoutBinding(root) {

    private val tvCategoryName: AppCompatTextView = root.requireViewById(R.id.tv_category_name)

    var item: CategoryModel? by variable()

    override fun executeBindings() {
        super.executeBindings()
        setTextWithRes(tvCategoryName, item?.categoryNameRes)
    }

    /**
     * Gives callers such as a list adapter a typed entry point for inflating a tile.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCategoryBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_category, parent, attachToParent)
    }
}
