/*
 * Maps a layout resource id to the hand-written binding class that wraps that layout's root view.
 * DataBindingUtil calls it whenever it inflates or binds one of these layouts, and an unknown id
 * yields null. Only single-root layouts are mapped. Tag lookup and BR-name conversion return 0 and
 * null.
 */
package androidx.databinding

import android.view.View
import com.selmerex.liargame.R
import com.selmerex.liargame.databinding.ActivityGameCompleteBinding
import com.selmerex.liargame.databinding.ActivityGamePlayBinding
import com.selmerex.liargame.databinding.ActivityMainBinding
import com.selmerex.liargame.databinding.ActivityTutorialBinding
import com.selmerex.liargame.databinding.ItemCategoryBinding

/**
 * DataBindingUtil creates this class, which Android's Gradle plugin would generate: it maps each
 * layout to its binding class in com.selmerex.liargame.databinding.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_main -> ActivityMainBinding(view)
            R.layout.item_category -> ItemCategoryBinding(view)
            R.layout.activity_game_play -> ActivityGamePlayBinding(view)
            R.layout.activity_game_complete -> ActivityGameCompleteBinding(view)
            R.layout.activity_tutorial -> ActivityTutorialBinding(view)
            else -> null
        }

    /**
     * Layouts with several root views are never mapped here, so this overload always returns null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
