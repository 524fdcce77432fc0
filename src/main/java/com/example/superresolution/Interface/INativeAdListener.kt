package com.example.superresolution.Interface

import com.google.android.gms.ads.nativead.NativeAd

/**
 * What a screen waiting for the shared native ad hears from NativeAdHelper (through
 * BaseApp.iNativeAdListener, set with addNativeListener).
 */
interface INativeAdListener {
    fun onAdmobLoaded(nativeAd: NativeAd)

    fun onNativeImpression()

    fun onFailedToLoad()
}
