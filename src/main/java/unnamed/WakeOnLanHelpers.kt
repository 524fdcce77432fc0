package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** The call-to-action colour of the Wake-on-LAN screen's native ad. */
const val SUCCESS_GREEN = "#4CAF50"

/**
 * Sets a click listener that ignores repeat clicks within 600 ms; the activity is the host the
 * click belongs to.
 */
fun View.debouncedClicks(activity: Activity?, onClick: () -> Unit) {
    setDebouncedClickListener(activity, onClick)
}

/** Logs one analytics event for this screen. */
fun Fragment.sendSingleEvent(event: String) {
    logAnalyticsEvent(event)
}

/**
 * Navigates only when the current destination has the action, so a second quick tap after the
 * navigation has happened does nothing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
