@file:JvmName("WifiDetailExtensions")

package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.helpers.GlobalHelper

/** The text "share" sends from the connected-WiFi details: the app's store link. */
val shareMessage: String
    get() = GlobalHelper.URL_PLAYSTORE

/** The native ad's layout type on the tools screens (0 no ad, 2 the small layout). */
val nativeAdType: Int
    get() = ScreenRemoteConfig.nativeAdType

/** The ad unit of the tools screens' native ad. */
val nativeAdUnitId: String
    get() = RemoteValues.string("apps_usage_native_id")

/** The call-to-action colour of the tools screens' native ad. */
val nativeAdButtonColor: String
    get() = ScreenRemoteConfig.nativeAdButtonColor

/** Logs an analytics event for a screen. */
fun Fragment.logEvent(event: String) {
    AnalyticsLogger.logEvent(this, event)
}

/** A click listener that ignores repeat taps (DebouncedClickListener, 600 ms) and runs action. */
fun View.setSafeClickListener(activity: Activity?, action: () -> Any?) {
    setOnClickListener(DebouncedClickListener(600L) { action() })
}
