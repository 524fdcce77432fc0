/*
 * Executor that runs submitted work during the activity window's next draw by acting as its own
 * OnDrawListener. addDrawListener registers it once; execute stores the runnable and forces a
 * redraw, and onDraw runs it. The listener removes itself, through run posted to the decor view,
 * once ReportDrawnState is reported or the deadline passes with nothing pending.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import java.util.concurrent.Executor

class ReportDrawnExecutor(val activity: ComponentActivity) :
    ViewTreeObserver.OnDrawListener, Runnable, Executor {
    /**
     * Uptime ten seconds after construction; it is checked only during draws that have no pending
     * runnable.
     */
    val deadline = SystemClock.uptimeMillis() + 10_000L

    var pendingRunnable: Runnable? = null

    var listenerAdded = false

    fun addDrawListener(view: View) {
        if (!listenerAdded) {
            listenerAdded = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    /**
     * Only one runnable is held, so a second execute before the next draw replaces the first.
     */
    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable

        val decorView = activity.window.decorView
        if (listenerAdded) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            // Without a registered listener no invalidate is issued; PosterManager(15, this) is
            // posted to the next animation frame instead.
            decorView.postOnAnimation(PosterManager(15, this))
        }
    }

    override fun onDraw() {
        // Run the pending runnable, then, once drawing has been reported, post back
        // to remove the OnDrawListener.
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            val reporter = activity.g.value as ReportDrawnState
            val reported = synchronized(reporter.lock) { reporter.reported }
            if (reported) {
                listenerAdded = false
                // Removal is posted rather than done here, because a ViewTreeObserver does not
                // allow removing an OnDrawListener from inside onDraw.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            // Timeout has expired, so remove the OnDrawListener.
            listenerAdded = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        // Removes the OnDrawListener
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
