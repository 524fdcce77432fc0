package com.obbetor.wifianalyzer.Ads

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetor.wifianalyzer.R

/**
 * The splash's ad switches from Firebase Remote Config. isShowLauncher starts at the default of
 * res/xml/remote_config.xml and takes the config's value once a fetch ends (activated on
 * success, the default otherwise).
 */
object RemoteConfig {
    @JvmField
    var isShowLauncher: Boolean = true

    @JvmStatic
    fun remoteConfig(activity: Activity) {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(R.xml.remote_config)
        config.fetchAndActivate().addOnCompleteListener(activity) {
            isShowLauncher = config.getBoolean("is_show_launcher")
        }
    }
}
