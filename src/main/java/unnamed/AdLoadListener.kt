package unnamed

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Keeps the interstitial InterstitialAdManager loaded (or clears it on failure), ends the load
 * and tells onLoaded whether an ad is now ready.
 */
class AdLoadListener(private val onLoaded: (Boolean) -> Unit) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        Log.d("interstitial_ad_log", "Ad is loaded.")
        InterstitialAdManager.interstitialAd = ad
        InterstitialAdManager.isAdLoading = false
        onLoaded(true)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("interstitial_ad_log", "Ad failed to load due to: " + loadAdError.message)
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isAdLoading = false
        onLoaded(false)
    }
}
