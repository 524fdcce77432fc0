/*
 * A native-ad callback with a loaded flag and ad, doing nothing with either.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import com.google.android.gms.ads.nativead.NativeAd

object NativeImpressionCallback : (Boolean, NativeAd) -> Unit {
    override fun invoke(isLoaded: Boolean, nativeAd: NativeAd) {
    }
}
