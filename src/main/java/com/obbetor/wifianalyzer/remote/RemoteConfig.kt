package com.obbetor.wifianalyzer.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The native ad call-to-action styling from Firebase Remote Config (defaults in
 * res/xml/remote_config): text and background colours ("#RRGGBB") and the roundness (a fraction
 * of the button's smaller side) for the onboarding ads and for the ads inside the app. The values
 * are read when the object is first used and again once remoteConfig2's fetch has completed.
 */
object RemoteConfig {
    var boardingInner_text: String = config().getString("boarding_inner_text")
    var boardingInner_text_bg: String = config().getString("boarding_inner_text_bg")
    var boarding_cta_roundness: Double = config().getDouble("boarding_cta_roundness")
    var nativeInner_text: String = config().getString("native_inner_text")
    var nativeInner_text_bg: String = config().getString("native_inner_text_bg")
    var inner_cta_roundness: Double = config().getDouble("inner_cta_roundness")

    private fun config() = FirebaseRemoteConfig.getInstance()

    /** Fetches and activates the latest values; a failed fetch keeps the ones in use. */
    fun remoteConfig2() {
        config().fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                boardingInner_text = config().getString("boarding_inner_text")
                boardingInner_text_bg = config().getString("boarding_inner_text_bg")
                boarding_cta_roundness = config().getDouble("boarding_cta_roundness")
                nativeInner_text = config().getString("native_inner_text")
                nativeInner_text_bg = config().getString("native_inner_text_bg")
                inner_cta_roundness = config().getDouble("inner_cta_roundness")
            }
        }
    }
}
