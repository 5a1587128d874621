/*
 * Binds the category screen to a GameViewModel. Each bind watches peopleCount, shows its value,
 * and points the plus and minus buttons at the view model. The grid and tutorial button are
 * exposed for the activity to set up.
 */
package com.selmerex.liargame.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmerex.liargame.R
import com.selmerex.liargame.viewmodel.GameViewModel

class ActivityMainBinding(root: View) : LayoutBinding(root, 1) {

    val rvCategory: RecyclerView = root.requireViewById(R.id.rv_category)
    private val tvPeopleCount: TextView = root.requireViewById(R.id.tv_people_count)
    private val btnMinus: View = root.requireViewById(R.id.btn_minus)
    private val btnPlus: View = root.requireViewById(R.id.btn_plus)
    val btnTutorial: View = root.requireViewById(R.id.btn_tutorial)

    var gameViewModel: GameViewModel? by variable()

    override fun executeBindings() {
        super.executeBindings()
        val viewModel = gameViewModel
        updateLiveDataRegistration(0, viewModel?.peopleCount)
        tvPeopleCount.text = viewModel?.peopleCount?.value?.toString()
        // The listeners capture the view model read in this bind and are replaced on every rebind.
        // While no view model is set, clicks do nothing.
        btnMinus.setOnClickListener { viewModel?.minusPeopleCount() }
        btnPlus.setOnClickListener { viewModel?.plusPeopleCount() }
    }
}
