/*
 * Forwards a banner ad's lifecycle events to Logcat, analytics and the caller's callbacks,
 * building each event name by appending a suffix to placementName. When the ad loads, the listener
 * places the ad view into the banner's frame, hides the loading text and lets the banner wrap its
 * content, then calls onLoaded. When loading fails, it destroys the ad view and then calls
 * onFailed.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obbetor.wifianalyzer.Ads.bannerAds.BannerAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    val placementName: String,
    val bannerView: BannerAdView,
    val adView: AdView,
    val onLoaded: () -> Unit,
    val onFailed: () -> Unit
) : AdListener() {

    override fun onAdClicked() {
        AnalyticsLogger.logAnalyticsEvent(this, placementName + "_banner_clicked")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val msg = adError.message
        Log.d("banner_ad_log", "$placementName rect banner failed: $msg")
        // The ad view is destroyed before onFailed runs, so the callback receives control after
        // the view is already destroyed.
        adView.destroy()
        onFailed.invoke()
    }

    override fun onAdImpression() {
        AnalyticsLogger.logAnalyticsEvent(this, placementName + "_banner_displayed")
        Log.d("banner_ad_log", placementName + "_banner_impression")
    }

    override fun onAdLoaded() {
        Log.d("banner_ad_log", "$placementName rect banner loaded")
        AnalyticsLogger.logAnalyticsEvent(this, placementName + "_banner_loaded")

        // The ad view is added only while the frame has no children, so a repeated load event does
        // not add it a second time.
        if (bannerView.adFrame.childCount == 0) {
            bannerView.adFrame.addView(adView)
        }

        val textView = bannerView.loadingText
        textView.visibility = View.GONE

        val params = bannerView.layoutParams as ViewGroup.LayoutParams
        // WRAP_CONTENT lets the banner size itself to the loaded ad.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bannerView.layoutParams = params
        onLoaded.invoke()
    }
}
