@file:JvmName("AnalyticsEvents")

package unnamed

/**
 * Logs an analytics event for the calling screen (see AnalyticsLogger).
 */
fun Any.logAnalyticsEvent(event: String) {
    AnalyticsLogger.logEvent(this, event)
}

@JvmName("logAnalyticsEventFor")
fun logAnalyticsEvent(caller: Any, event: String) {
    AnalyticsLogger.logEvent(caller, event)
}
