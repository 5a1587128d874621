package com.selmerex.liargame.ui.game

import android.content.Context
import android.content.Intent
import android.view.View
import com.selmerex.liargame.R
import com.selmerex.liargame.databinding.ActivityGamePlayBinding
import com.selmerex.liargame.ui.common.BaseActivity
import com.selmerex.liargame.viewmodel.GameViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GamePlayActivity : BaseActivity<ActivityGamePlayBinding>() {

    private val gameViewModel by viewModel<GameViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_game_play

    override fun afterOnCreate() {
        super.afterOnCreate()

        // getIntExtra returns 0 when the extra is absent, so these throws only fire when intent is
        // null.
        val playPeople = intent?.getIntExtra(EXTRA_PLAY_PEOPLE, 0)
            ?: throw RuntimeException("need select play people")
        val categoryId = intent?.getIntExtra(EXTRA_CATEGORY_ID, 0)
            ?: throw RuntimeException("need categoryId")

        // Runs after initViewModel, so the binding already observes these values.
        gameViewModel.setCategoryId(categoryId)
        gameViewModel.setPeopleCount(playPeople)
    }

    override fun initViewModel() {
        super.initViewModel()

        binding.gameViewModel = gameViewModel
        binding.lifecycleOwner = this
    }

    override fun initListener() {
        super.initListener()

        binding.cvLayout.setOnClickListener {
            binding.cvLayout.visibility = View.GONE
        }

        binding.btnConfirm.setOnClickListener {
            setVisibleComponent()
        }

        binding.tvLast.setOnClickListener {
            startActivity(Intent(this, GameCompleteActivity::class.java))
            finish()
        }

        binding.btnReset.setOnClickListener {
            finish()
        }

        binding.btnRestart.setOnClickListener {
            // Both values are read back from the view model. If either is null, the screen just
            // closes.
            val peopleCount = binding.gameViewModel?.peopleCount?.value
            val categoryId = binding.gameViewModel?.categoryId?.value

            if (peopleCount == null || categoryId == null) {
                finish()
            } else {
                // Starts a fresh instance with the same settings, then finishes this one so play
                // state starts over.
                startActivity(createIntent(this, peopleCount, categoryId))
                finish()
            }
        }
    }

    /**
     * Back presses are ignored; only btnReset, btnRestart or tvLast leave this screen.
     */
    override fun onBackPressed() {
        return
    }

    private fun setVisibleComponent() {
        // A false result means no player is left, so the last-player text replaces the card and
        // keyword.
        val hasNextPlayer = gameViewModel.nextPlayer()
        if (hasNextPlayer.not()) {
            binding.cvLayout.visibility = View.GONE
            binding.tvLast.visibility = View.VISIBLE
            binding.llKeywordLayout.visibility = View.GONE
        } else {
            binding.cvLayout.visibility = View.VISIBLE
            binding.tvLast.visibility = View.GONE
            binding.llKeywordLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * createIntent writes these keys and afterOnCreate reads them.
         */
        private const val EXTRA_PLAY_PEOPLE = "extra.play.people"
        private const val EXTRA_CATEGORY_ID = "extra.category.id"

        fun createIntent(context: Context, peopleCount: Int, categoryId: Int): Intent {
            return Intent(context, GamePlayActivity::class.java)
                .apply {
                    putExtra(EXTRA_PLAY_PEOPLE, peopleCount)
                    putExtra(EXTRA_CATEGORY_ID, categoryId)
                }
        }
    }
}
