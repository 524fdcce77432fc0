/*
 * Handles events from the interstitial ad shown after a rewarded ad fails to show. A network error
 * is only logged, and a failed show toasts an internet warning. Dismissal reveals the password
 * through the fragment. Any other event string is ignored, so the password stays hidden.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.utils.logD

class InterstitialAdCallback(
    private val fragment: ShowPassWordFragment,
    private val fragmentActivity: FragmentActivity
) : (String) -> Unit {
    override fun invoke(callback: String) {
        when (callback) {
            "network_error" -> {
                Log.i("rewardedCheck", "showInterAd: NETWORK ERROR")
            }

            "on_failed_to_show" -> {
                Toast.makeText(
                    fragmentActivity,
                    fragment.getString(R.string.some_thing_wants_wrong_please_check_your_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

            "on_dismissed" -> {
                fragment.logD("debug dialog 4 Inter")
                fragment.showPassword()
            }
        }
    }
}
