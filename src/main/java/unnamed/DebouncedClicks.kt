@file:JvmName("DebouncedClicks")

package unnamed

import android.app.Activity
import android.view.View

/**
 * Sets a click listener that ignores repeat clicks within 600 ms (DebouncedClickListener). The
 * activity is the host the click belongs to.
 */
fun View.setDebouncedClickListener(activity: Activity? = null, onClick: () -> Unit) {
    setOnClickListener(DebouncedClickListener(600L, onClick))
}
