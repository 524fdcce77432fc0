package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.obbetor.wifianalyzer.ui.MainActivity
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows InterstitialAdManager's loaded interstitial over the activity after the loading dialog
 * has been up for a moment (nothing is shown while the app is paused; the ad stays for later).
 * onResult hears "on_impression", "on_dismissed" or "on_failed_to_show". The capping clock starts
 * at the impression; at dismissal the screen waiting for it is told (dismissCallback, and adState
 * asks for its location permission) and the next ad is loaded.
 */
object InterstitialShowTask {
    @JvmStatic
    fun show(activity: Activity, placement: String?, onResult: (String) -> Unit, adUnitId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(600)
            val ad = InterstitialAdManager.interstitialAd
            if (ad == null || MainActivity.paused) {
                hideLoadingDialog()
                return@launch
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    InterstitialAdManager.isShowingAd = true
                }

                override fun onAdImpression() {
                    InterstitialAdManager.interstitialAd = null
                    InterstitialAdManager.lastShowTime = Calendar.getInstance().timeInMillis
                    if (!placement.isNullOrEmpty()) {
                        AnalyticsLogger.logAnalyticsEvent(this, placement + "_inter_impression")
                    }
                    hideLoadingDialog()
                    onResult("on_impression")
                }

                override fun onAdDismissedFullScreenContent() {
                    InterstitialAdManager.isShowingAd = false
                    InterstitialAdManager.interstitialAd = null
                    InterstitialAdManager.lastShowTime = Calendar.getInstance().timeInMillis
                    Log.d("interstitial_ad_log", "onAdDismissedFullScreenContent")
                    InterstitialAdManager.loadInterstitialAd(activity, adUnitId, placement)
                    onResult("on_dismissed")
                    InterstitialAdManager.dismissCallback?.onAdDismissed()
                    InterstitialAdManager.adState?.requestLocationPermission()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    InterstitialAdManager.isShowingAd = false
                    InterstitialAdManager.interstitialAd = null
                    Log.d("interstitial_ad_log", "onAdFailedToShowFullScreenContent: " + adError.message)
                    hideLoadingDialog()
                    onResult("on_failed_to_show")
                }
            }
            InterstitialAdManager.isShowingAd = true
            ad.show(activity)
        }
    }

    private fun hideLoadingDialog() {
        // A dialog whose window went with its activity throws on dismiss; it is dropped anyway.
        try {
            AnalyticsLogger.loadingDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
        }
        AnalyticsLogger.loadingDialog = null
    }
}
