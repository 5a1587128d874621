/*
 * Drives GamePlayActivity under Robolectric for five players in one fixed category. Each test
 * builds the activity lazily from the real intent factory and drains the main looper after every
 * click, so that posted rebinds and LiveData updates land before the checks. The tests cover the
 * turn-by-turn reveal, where exactly one player sees the liar text and the rest see one shared
 * keyword from the category's asset file. They also cover the back, reset and restart buttons, and
 * the hand-off to GameCompleteActivity and on to MainActivity.
 */
package com.selmerex.liargame

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selmerex.liargame.constants.CategoryConstants
import com.selmerex.liargame.ui.category.MainActivity
import com.selmerex.liargame.ui.game.GameCompleteActivity
import com.selmerex.liargame.ui.game.GamePlayActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamePlayActivityTest {

    private val category = CategoryConstants.과일
    /**
     * Lazy so each test gets a fresh activity, built only once first used. The idle drains
     * bindings posted during setup.
     */
    private val activity by lazy {
        val intent = GamePlayActivity.createIntent(RuntimeEnvironment.getApplication(), 5, category.categoryId)
        Robolectric.buildActivity(GamePlayActivity::class.java, intent).setup().get().also { idle() }
    }

    @After
    fun tearDown() {
        // Each test's App starts Koin's global context, which must be stopped before the next
        // test's App can start it again.
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun view(id: Int): View = activity.requireViewById(id)

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    @Test
    fun aRoundShowsEachPlayerTheKeywordButTheLiarTheHintThenEnds() {
        // For each of the five turns, this checks the one-based turn label and taps it to hide the
        // label. It then records the keyword text shown and confirms to pass to the next player.
        val words = (1..5).map { player ->
            assertEquals(View.VISIBLE, view(R.id.cv_layout).visibility)
            assertEquals(activity.getString(R.string.game_turn, player), (view(R.id.cv_layout) as TextView).text.toString())
            click(R.id.cv_layout)
            assertEquals(View.GONE, view(R.id.cv_layout).visibility)
            (view(R.id.tv_keyword) as TextView).text.toString().also { click(R.id.btn_confirm) }
        }

        // The text shown to the liar in place of the keyword, compared as it stands.
        val hint = "\ub2f9\uc2e0\uc740 \ub77c\uc774\uc5b4 \uc785\ub2c8\ub2e4.\n\uc815\ub2f5\uc744 \ub9de\ucdb0\ubcf4\uc138\uc694."
        // Exactly one liar. All other players must share one keyword, and that keyword must occur
        // in the category's JSON string array under assets/jsons.
        assertEquals(1, words.count { it == hint })
        val keywords = words.filter { it != hint }.toSet()
        assertEquals(1, keywords.size)
        val file = JSONArray(activity.assets.open("jsons/${category.fileName}").reader().readText())
        assertTrue((0 until file.length()).map(file::getString).containsAll(keywords))

        // After the fifth confirm, both the turn label and the keyword block are hidden and only
        // the end-of-round view remains.
        assertEquals(View.GONE, view(R.id.cv_layout).visibility)
        assertEquals(View.GONE, view(R.id.ll_keyword_layout).visibility)
        assertEquals(View.VISIBLE, view(R.id.tv_last).visibility)
    }

    @Test
    fun backDoesNothingAndResetLeaves() {
        // Back is swallowed, while reset finishes the activity.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        click(R.id.btn_reset)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun restartOpensANewRoundWithTheSameCountAndCategory() {
        click(R.id.btn_restart)

        // Restart relaunches GamePlayActivity with the same player count (5) and category id, and
        // finishes the current instance.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GamePlayActivity::class.java.name, started.component?.className)
        assertEquals(5, started.getIntExtra("extra.play.people", 0))
        assertEquals(category.categoryId, started.getIntExtra("extra.category.id", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tappingTheEndOfARoundOpensGameCompleteWhoseRestartGoesBackToTheCategories() {
        // Five confirms move past every turn even without tapping the turn label first.
        repeat(5) { click(R.id.btn_confirm) }
        click(R.id.tv_last)
        assertTrue(activity.isFinishing)

        val started = shadowOf(activity).nextStartedActivity
        // The intent the game activity started is fed straight into a new GameCompleteActivity to
        // follow the flow across screens.
        val complete = Robolectric.buildActivity(GameCompleteActivity::class.java, started).setup().get()
        complete.requireViewById<View>(R.id.btn_restart_game).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(complete).nextStartedActivity.component?.className)
        assertTrue(complete.isFinishing)
    }
}
