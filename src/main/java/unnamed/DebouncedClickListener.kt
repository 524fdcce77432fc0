package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Runs the action on a click unless the previous accepted click was less than interval ms ago.
 */
class DebouncedClickListener(private val interval: Long, private val action: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return
        }
        lastClickTime = now
        action()
    }
}
