package unnamed

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale

/**
 * The events of one NativeAdManager load. When the ad has loaded the load flag is cleared; with a
 * configuration (showNativeAd) the ad is shown in it and the caller told, else (loadNativeAd)
 * the waiting screen (BaseApp.adCallback) is told. A failed load hides the configured container
 * and tells the caller and the waiting screen. The impression uses the ad up: the cache is
 * cleared and the waiting screen let go. Clicks are logged per placement.
 */
class NativeAdEventListener(
    private val manager: NativeAdManager,
    private val event: String,
    private val callback: ((Boolean, NativeAd?) -> Unit)?,
    private val cfg: AdConfigurations?
) : AdListener() {

    override fun onAdLoaded() {
        NativeAdManager.loadInProgress = false
        val ad = NativeAdManager.cachedAd ?: return
        if (cfg != null) {
            callback?.invoke(true, ad)
            manager.populateAdView(event, ad, cfg)
        } else {
            AdsManager.getInstance().adCallback?.onNativeAdLoaded(ad)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        NativeAdManager.loadInProgress = false
        cfg?.nativeContainer?.visibility = View.GONE
        callback?.invoke(false, null)
        AdsManager.getInstance().adCallback?.onNativeAdFailed()
    }

    override fun onAdImpression() {
        NativeAdManager.cachedAd = null
        AdsManager.getInstance().adCallback?.onNativeAdShown()
    }

    override fun onAdClicked() {
        AnalyticsLogger.logAnalyticsEvent(this, "admob_ad_click_native_" + event.lowercase(Locale.ROOT))
    }
}
