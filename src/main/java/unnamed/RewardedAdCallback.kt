/*
 * Reacts to a rewarded ad's full-screen events by logging them, updating the shared showing flag
 * and ad holder, closing any open loading dialog and passing an event name to onResult. Dismissal
 * reports its name only while the reward flag is still false, while failure and impression always
 * report theirs.
 */
package unnamed

import android.util.Log
import com.obbetor.wifianalyzer.ui.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Calendar
import kotlin.jvm.internal.Ref

class RewardedAdCallback(
    private val rewardedFlag: Ref.BooleanRef,
    private val onResult: (String) -> Unit,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {

        Log.d(
            "rewarded_ad_log",
            "Rewarded Ad was dismissed."
        )

        if (!rewardedFlag.element) {
            onResult.invoke("on_rewarded_dismissed")
        }

        Calendar.getInstance().timeInMillis

        InterstitialAdManager.isShowingAd = false
        RewardedAdHolder.rewardedAd = null

        val paused = MainActivity.paused

        // An IllegalArgumentException from dismissing is ignored, and the dialog reference is
        // cleared only when the dialog was showing.
        try {
            AnalyticsLogger.loadingDialog?.let {
                if (it.isShowing) {
                    AnalyticsLogger.loadingDialog?.dismiss()
                    AnalyticsLogger.loadingDialog = null
                }
            }
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onAdFailedToShowFullScreenContent(e: AdError) {

        Log.d("rewarded_ad_log", "Rewarded Ad failed to show.")

        try {
            AnalyticsLogger.loadingDialog?.let {
                if (it.isShowing) {
                    AnalyticsLogger.loadingDialog?.dismiss()

                    AnalyticsLogger.loadingDialog = null
                }
            }
        } catch (e: IllegalArgumentException) {
        }

        RewardedAdHolder.rewardedAd = null
        InterstitialAdManager.isShowingAd = false

        val paused = MainActivity.paused

        onResult("on_rewarded_failed_to_show")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("rewarded_ad_log", "Rewarded Ad showed fullscreen content.")

        val paused = MainActivity.paused

        // Marks an ad as showing, and the dismiss and failure paths set it back to false.
        InterstitialAdManager.isShowingAd = true
        onResult("on_rewarded_impression")
    }
}
