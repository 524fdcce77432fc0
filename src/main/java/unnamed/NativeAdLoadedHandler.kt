package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps a loaded native ad; kind 27 (the exit screen's ad) keeps it as NativeAdManager's
 * cachedAdBackup, which ExitNativeAdListener then shows.
 */
class NativeAdLoadedHandler(val kind: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdManager.cachedAdBackup = nativeAd
    }
}
