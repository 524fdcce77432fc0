package com.obbetor.wifianalyzer.Ads

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The ad switches and cappings from Firebase Remote Config (defaults in res/xml/remote_config).
 * The values are read when the object is first used and again once remoteConfig's fetch has
 * completed; the cappings are in seconds.
 */
object RemoteConfig {
    var interstatialCappingRC: Int = config().getLong("interstitial_capping").toInt()
    var appOpenCappingRC: Int = config().getLong("app_open_capping").toInt()
    var isShowLauncher: Boolean = config().getBoolean("show_launcher")

    private fun config() = FirebaseRemoteConfig.getInstance()

    /** Fetches and activates the latest values; a failed fetch keeps the ones in use. */
    fun remoteConfig(activity: Activity) {
        config().fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                interstatialCappingRC = config().getLong("interstitial_capping").toInt()
                appOpenCappingRC = config().getLong("app_open_capping").toInt()
                isShowLauncher = config().getBoolean("show_launcher")
            }
        }
    }
}
