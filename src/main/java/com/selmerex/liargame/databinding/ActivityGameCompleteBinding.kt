/*
 * Wraps the game-complete layout and looks up its restart button once, at construction.
 */
package com.selmerex.liargame.databinding

import android.view.View
import com.selmerex.liargame.R

class ActivityGameCompleteBinding(root: View) : LayoutBinding(root) {

    val btnRestartGame: View = root.requireViewById(R.id.btn_restart_game)
}
