package com.obbetor.wifianalyzer.ui.showPassword

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.Ads.IS_PREMIUM
import com.obbetor.wifianalyzer.R

/**
 * Used when the rewarded ad fails to load; network errors and show failures both toast, and
 * dismissal or premium reveals the password.
 */
class InterstitialFallbackCallback(
    private val fragment: ShowPassWordFragment,
    private val fragmentActivity: FragmentActivity
) : (String) -> Unit {
    override fun invoke(callback: String) {
        // Other callback strings (no ad to show, capping) are ignored, so the password stays hidden.
        when (callback) {
            "network_error" -> {
                Log.i("rewardedCheck", "showInterAd: NETWORK ERROR")
                Toast.makeText(
                    fragmentActivity,
                    fragment.getString(R.string.some_thing_wants_wrong_please_check_your_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

            "on_failed_to_show" -> {
                Toast.makeText(
                    fragmentActivity,
                    fragment.getString(R.string.some_thing_wants_wrong_please_check_your_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

            "on_dismissed" -> {
                fragment.showPassword()
            }

            // A premium user gets no interstitial, and the password without one.
            IS_PREMIUM -> fragment.showPassword()
        }
    }
}
