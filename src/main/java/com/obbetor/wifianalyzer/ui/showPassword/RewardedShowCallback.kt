/*
 * Logs each rewarded-ad display event. Dismissal or an impression reveals the password. If the ad
 * fails to show, it falls back to a forced interstitial handled by InterstitialAdCallback. Other
 * events change nothing.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.InterstitialHelperNew

class RewardedShowCallback(
    private val fragment: ShowPassWordFragment,
    private val fragmentActivity: FragmentActivity
) : (String) -> Unit {
    override fun invoke(callback: String) {
        Log.d("rewarded_ad_check", "callback: $callback")
        when (callback) {
            "on_rewarded_dismissed", "on_rewarded_impression" -> {
                fragment.showPassword()
            }

            "on_rewarded_failed_to_show" -> {
                Log.i(
                    "rewardedCheck", "rewarded ad loaded: REWARDED_AD_LOADED ->  REWARDED_AD_FAILED_TO_SHOW"
                )
                // the second parameter keeps its default value
                InterstitialHelperNew.showAndLoadInterstitial(
                    fragmentActivity,
                    force = true,
                    dismissCallback = InterstitialAdCallback(fragment, fragmentActivity)
                )
            }
        }
    }
}
