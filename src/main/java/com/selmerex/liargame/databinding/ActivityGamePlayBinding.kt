/*
 * Binds the game-play layout to a GameViewModel. Assigning gameViewModel schedules a rebind. Each
 * bind registers the view model's turn index and display keyword as LiveData, so a change to
 * either marks the binding dirty and binds again. Only the turn label and keyword text are bound,
 * while the buttons are exposed for the activity to wire.
 */
package com.selmerex.liargame.databinding

import android.view.View
import android.widget.TextView
import com.selmerex.liargame.R
import com.selmerex.liargame.viewmodel.GameViewModel

/**
 * Two local field slots: 0 for gameIndex and 1 for the display keyword, matching the ids passed
 * below.
 */
class ActivityGamePlayBinding(root: View) : LayoutBinding(root, 2) {

    val cvLayout: TextView = root.requireViewById(R.id.cv_layout)
    val llKeywordLayout: View = root.requireViewById(R.id.ll_keyword_layout)
    private val tvKeyword: TextView = root.requireViewById(R.id.tv_keyword)
    val btnConfirm: View = root.requireViewById(R.id.btn_confirm)
    val tvLast: View = root.requireViewById(R.id.tv_last)
    val btnReset: View = root.requireViewById(R.id.btn_reset)
    val btnRestart: View = root.requireViewById(R.id.btn_restart)

    var gameViewModel: GameViewModel? by variable()

    override fun executeBindings() {
        super.executeBindings()
        val viewModel = gameViewModel
        updateLiveDataRegistration(0, viewModel?.gameIndex)
        updateLiveDataRegistration(1, viewModel?.getDisplayKeyword())
        // The label is one-based: gameIndex 0 shows turn 1, and a missing view model or index also
        // shows turn 1.
        cvLayout.text = root.context.getString(R.string.game_turn, (viewModel?.gameIndex?.value ?: 0) + 1)
        tvKeyword.text = viewModel?.getDisplayKeyword()?.value
    }
}
