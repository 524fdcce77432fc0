package com.example.superresolution.Interface

import com.google.android.gms.ads.nativead.NativeAd

/**
 * What the exit screen hears about the exit native ad from NativeAdHelper.loadExitNativeAd
 * (through BaseApp.exitNativeAdListener).
 */
interface IExitNativeAdListener {
    fun onExitAdmobLoaded(nativeAd: NativeAd)

    fun onExitFailedToLoad()
}
