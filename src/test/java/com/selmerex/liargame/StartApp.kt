/*
 * Resolves the launcher activity from the package manager instead of naming a class, and builds it
 * from that same intent, so a change to the manifest's launcher is followed automatically. After
 * draining the main looper, it walks the decor view tree depth-first to print visible texts. It
 * then draws the decor into an ARGB bitmap and writes it out as a PNG at quality 100.
 */
package com.selmerex.liargame

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): `mvn test -Dtest=StartApp`. Robolectric stands in for the device:
 * it creates App, then the activity of the manifest's launcher intent, prints the texts that the
 * category screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Drains posted bindings so the grid and count are filled before printing and drawing.
        shadowOf(Looper.getMainLooper()).idle()

        val decor = activity.window.decorView
        printTexts(decor)
        // The decor view has been measured and laid out by setup, so its size gives the bitmap's
        // size.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the screen to target/start.png")
    }

    private fun printTexts(view: View) {
        // Only texts that are shown are printed, so hidden views and views under hidden parents
        // are skipped.
        if (view is TextView && view.isShown) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
