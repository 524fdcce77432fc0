package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A screen waiting for the shared native ad (held in BaseApp.adCallback): told when the ad has
 * loaded, when loading failed, and when the shown ad made its impression (after which the ad is
 * used up and the screen lets go).
 */
interface NativeAdCallback {
    fun onNativeAdLoaded(ad: NativeAd)

    fun onNativeAdFailed() {}

    fun onNativeAdShown() {}
}
