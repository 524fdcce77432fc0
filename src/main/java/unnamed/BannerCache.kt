package unnamed

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdView
import com.obbetor.wifianalyzer.Ads.bannerAds.BannerAdView

/**
 * The home screens' banner, loaded once and kept so MainActivity can put it back when the home or
 * Wi-Fi list screen returns. A banner that fails to load hides its view and is not kept.
 */
object BannerCache {
    var adView: AdView? = null
    var isLoaded = false
    var isLoading = false

    /** Set while the banner must stay off screen; MainActivity then leaves it out. */
    var suppressed = false

    @JvmStatic
    fun load(activity: Activity, adUnitId: String, bannerView: BannerAdView, placement: String) {
        if (isLoading || isLoaded) return
        isLoading = true
        var loading: AdView? = null
        loading = BannerAdLoader.loadBanner(activity, adUnitId, bannerView, placement, {
            isLoading = false
            isLoaded = true
            adView = loading
        }) {
            isLoading = false
            bannerView.visibility = View.GONE
        }
        if (loading == null) isLoading = false
    }
}
