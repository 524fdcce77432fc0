/*
 * Resolves the launcher activity class from the package's launch intent and builds it through
 * setup(), which runs create, start and resume. It then advances the paused main looper in 100 ms
 * steps so that posted work and timers run. Afterwards it walks the decor view for visible texts
 * and renders the same view into an ARGB bitmap, saved as a full-quality PNG.
 */
package com.obbetor.wifianalyzer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): the host's part only. It launches the manifest's launcher activity under
 * Robolectric, runs the main looper on for `-Dlaunch.seconds` (default 3), prints the texts that the
 * screen shows and writes target/launch.png. Its name matches none of Surefire's test patterns.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val seconds = System.getProperty("launch.seconds", "3").toLong()
        // The loop runs seconds * 10 steps of 100 ms. The default 3 gives 30 steps, 3000 ms of
        // looper time. A non-numeric property fails at toLong.
        for (i in 0 until seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName}:")
        texts(root).forEach { println("  $it") }
        // Bitmap.createBitmap rejects a zero width or height, so a root that was never laid out
        // still yields a 1x1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and writing fails if no target directory
        // exists there.
        val file = File("target/launch.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Walks depth-first in child order. A hidden view drops its whole subtree, and a TextView
     * (buttons included) gives its own text unless it is blank. Other leaves give nothing.
     */
    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }
}
