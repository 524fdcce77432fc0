package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.obbetor.wifianalyzer.Ads.bannerAds.BannerAdView

/**
 * Loads an anchored adaptive banner as wide as the screen into a BannerAdView. onLoaded runs once
 * the banner is in the view; onFailed gets false when it could not be loaded (the failed AdView is
 * destroyed). Nothing is loaded for premium users.
 */
object BannerAdLoader {
    @JvmStatic
    fun loadBanner(
        activity: Activity,
        adUnitId: String,
        bannerView: BannerAdView,
        placement: String,
        onLoaded: () -> Unit,
        onFailed: (Boolean) -> Unit
    ): AdView? {
        if (BillingUtils.hasPurchases) return null
        val metrics = activity.resources.displayMetrics
        val adView = AdView(activity)
        adView.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
        )
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(BannerAdListener(placement, bannerView, adView, onLoaded) { onFailed(false) })
        adView.loadAd(AdRequest.Builder().build())
        return adView
    }
}
