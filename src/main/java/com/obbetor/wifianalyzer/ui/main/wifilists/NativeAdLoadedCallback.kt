/*
 * A native-ad load callback that ignores both the loaded flag and the ad.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import com.google.android.gms.ads.nativead.NativeAd

object NativeAdLoadedCallback: (Boolean, NativeAd) -> Unit {
    override fun invoke(loaded: Boolean, nativeAd: NativeAd) {

    }
}
