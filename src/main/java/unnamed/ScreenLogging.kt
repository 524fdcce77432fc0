package unnamed

import androidx.fragment.app.Fragment

/** Logs that [screenName] was opened. */
fun Fragment.logScreen(screenName: String) {
    AnalyticsLogger.logEvent(this, screenName)
}
