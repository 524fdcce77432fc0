/*
 * Singleton callback taking a status flag and a NativeAd; it ignores both.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import com.google.android.gms.ads.nativead.NativeAd

internal object NativeAdCallback : (Boolean, NativeAd) -> Unit {

    override fun invoke(status: Boolean, nativeAd: NativeAd) {
        // No operation needed here
    }
}
