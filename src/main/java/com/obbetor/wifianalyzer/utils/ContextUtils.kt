package com.obbetor.wifianalyzer.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The seconds that must pass between two interstitials (Remote Config "interstitial_capping").
 */
object ContextUtils {
    @JvmStatic
    val interstitialCapping: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("interstitial_capping")
}
