package unnamed

import android.view.View

/**
 * Holds back a paywall's close control: it appears after a short delay (a longer one on the
 * paywall shown after the splash), together with the optional [label] that goes with it.
 */
object AdScheduler {
    /** Hides [closeIcon] and [label] and posts their reappearance; the runnable is returned so it can be removed. */
    @JvmStatic
    fun schedule(closeIcon: View, label: View?, fromSplash: Boolean): Runnable {
        closeIcon.visibility = View.INVISIBLE
        label?.visibility = View.INVISIBLE
        val reveal = Runnable {
            closeIcon.alpha = 0f
            closeIcon.visibility = View.VISIBLE
            closeIcon.animate().alpha(1f).setDuration(300L).start()
            label?.visibility = View.VISIBLE
        }
        closeIcon.postDelayed(reveal, if (fromSplash) 3000L else 1500L)
        return reveal
    }
}
