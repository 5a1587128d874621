/*
 * Drives MainActivity under Robolectric and reads the shown state back from its views. The tests
 * check the starting grid and people count, the plus and minus limits, that tapping a tile starts
 * a round with the current count and that tile's category, and that the tutorial button leads to
 * the tutorial text. The looper is drained after each click so that LiveData-driven rebinds update
 * the count text before it is read.
 */
package com.selmerex.liargame

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmerex.liargame.constants.CategoryConstants
import com.selmerex.liargame.ui.category.MainActivity
import com.selmerex.liargame.ui.game.GamePlayActivity
import com.selmerex.liargame.ui.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Lazy so each test builds its own activity. The idle lets the posted first bind fill the grid
     * and count.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() } }
    private val grid by lazy { activity.requireViewById<RecyclerView>(R.id.rv_category) }
    private val count by lazy { activity.requireViewById<TextView>(R.id.tv_people_count) }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        activity.requireViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun startShowsTheNineCategoriesInThreeColumnsAndFourPlayers() {
        // The tile labels must match every CategoryConstants value's name resource, in enum order,
        // so every tile must be laid out as a direct TextView child.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val names = (0 until grid.childCount).map { (grid.getChildAt(it) as TextView).text.toString() }
        assertEquals(CategoryConstants.values().map { activity.getString(it.categoryNameRes) }, names)
        assertEquals("4", count.text.toString())
    }

    @Test
    fun plusAndMinusChangeTheShownCountAndMinusStopsAtFour() {
        // Minus at the starting count of 4 leaves it at 4. Two pluses give 6, and one minus then
        // gives 5.
        click(R.id.btn_minus)
        assertEquals("4", count.text.toString())
        click(R.id.btn_plus)
        click(R.id.btn_plus)
        assertEquals("6", count.text.toString())
        click(R.id.btn_minus)
        assertEquals("5", count.text.toString())
    }

    @Test
    fun tapOnATileOpensARoundWithTheCountAndThatCategory() {
        click(R.id.btn_plus)
        // The third tile is expected to be CategoryConstants.스포츠, and the count is 5 after one
        // plus from 4.
        grid.getChildAt(2).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GamePlayActivity::class.java.name, started.component?.className)
        assertEquals(5, started.getIntExtra("extra.play.people", 0))
        assertEquals(CategoryConstants.스포츠.categoryId, started.getIntExtra("extra.category.id", 0))
    }

    @Test
    fun theTutorialControlOpensTheTutorial() {
        click(R.id.btn_tutorial)

        val started = shadowOf(activity).nextStartedActivity
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, started).setup().get()
        // The tutorial screen's content root is expected to be a single TextView holding the
        // tutorial string.
        val text = tutorial.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals(tutorial.getString(R.string.tutorial_text), text.text.toString())
    }
}
