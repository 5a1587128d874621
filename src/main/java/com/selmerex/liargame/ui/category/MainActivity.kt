/*
 * Shows a three-column grid of categories and a button that opens the tutorial screen. Each
 * BaseActivity hook override handles one part: the grid setup, the button listener, the
 * data-binding variables, and collecting the category flow into the adapter. The adapter shares
 * this activity's GameViewModel.
 */
package com.selmerex.liargame.ui.category

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.selmerex.liargame.R
import com.selmerex.liargame.databinding.ActivityMainBinding
import com.selmerex.liargame.ui.common.BaseActivity
import com.selmerex.liargame.ui.tutorial.TutorialActivity
import com.selmerex.liargame.viewmodel.CategoryViewModel
import com.selmerex.liargame.viewmodel.GameViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val gameViewModel: GameViewModel by viewModel()
    private val categoryViewModel: CategoryViewModel by viewModel()
    /**
     * The adapter is created lazily on first access, which is in initViews, and holds the same
     * GameViewModel instance that the layout binding uses.
     */
    private val categoryAdapter: CategoryListAdapter by lazy { CategoryListAdapter(gameViewModel) }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initViews() {
        super.initViews()
        binding.rvCategory.layoutManager = GridLayoutManager(this, 3)
        binding.rvCategory.adapter = categoryAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.btnTutorial.setOnClickListener {
            startActivity(Intent(this, TutorialActivity::class.java))
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        binding.gameViewModel = gameViewModel
        // Without a lifecycle owner, observable values in the layout's binding expressions would
        // not refresh the views.
        binding.lifecycleOwner = this
    }

    override fun afterOnCreate() {
        super.afterOnCreate()
        lifecycleScope.launchWhenCreated {
            // collectLatest drops the handling of an older list when a newer one is emitted, so
            // the adapter only receives the most recent categories.
            categoryViewModel.categories.collectLatest {
                categoryAdapter.submitList(it)
            }
        }
    }
}
