package com.obbetor.wifianalyzer.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetor.wifianalyzer.R

/**
 * Ad cappings (seconds) and native-ad button styles from Firebase Remote Config. The fields start
 * at the defaults of res/xml/remote_config.xml and take the config's values once a fetch ends
 * (activated values on success, the defaults otherwise).
 */
object RemoteConfig {
    @JvmField
    var interstatialCappingRC: Int = 25

    @JvmField
    var appOpenCappingRC: Int = 25

    @JvmField
    var boardingInner_text: String = "#FFFFFF"

    @JvmField
    var boardingInner_text_bg: String = "#1E88E5"

    @JvmField
    var boarding_cta_roundness: Double = 0.5

    @JvmField
    var nativeInner_text: String = "#FFFFFF"

    @JvmField
    var nativeInner_text_bg: String = "#1E88E5"

    @JvmField
    var inner_cta_roundness: Double = 0.5

    @JvmStatic
    fun remoteConfig2() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(R.xml.remote_config)
        config.fetchAndActivate().addOnCompleteListener {
            interstatialCappingRC = config.getLong("interstitial_capping").toInt()
            appOpenCappingRC = config.getLong("app_open_capping").toInt()
            boardingInner_text = config.getString("boarding_inner_text")
            boardingInner_text_bg = config.getString("boarding_inner_text_bg")
            boarding_cta_roundness = config.getDouble("boarding_cta_roundness")
            nativeInner_text = config.getString("native_inner_text")
            nativeInner_text_bg = config.getString("native_inner_text_bg")
            inner_cta_roundness = config.getDouble("inner_cta_roundness")
        }
    }
}
