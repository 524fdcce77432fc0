package unnamed

import android.util.Log
import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen
import com.obbetor.wifianalyzer.R

/**
 * Deferred action whose work is selected by [kind] and applied to [payload]: 12 starts the purchase
 * of the plan picker's selected plan. The other kinds of the first version (library, ad SDK and
 * serialization internals, and app cases written against other versions of their screens that no
 * caller builds) are left out; any other kind does nothing.
 */
class SwitchTask(val kind: Int, val payload: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            12 -> {
                val premiumScreen = payload as FragmentPremiumScreen
                // Plan 2 logs the yearly event, and every other plan logs the free-trial event.
                if (premiumScreen.trialState == 2) {
                    AnalyticsLogger.logEvent(premiumScreen, "premium_yearly_continue_click")
                } else {
                    AnalyticsLogger.logEvent(premiumScreen, "premium_start_free_trial_click")
                }
                Log.d(
                    "TAG",
                    "checkGoogleSignInStatus: $ ::::::: isNetworkAvailable :" + InterstitialAdManager.isNetworkAvailable(premiumScreen.requireActivity())
                )
                // The purchase starts only when the activity is still present and a network is
                // available. Otherwise, a snackbar shows the no-connection message.
                premiumScreen.activity?.let {
                    if (InterstitialAdManager.isNetworkAvailable(it)) {
                        val priceFormat = BillingUtils.priceFormat
                        BillingUtils.launchPurchaseFlow(it, premiumScreen.trialState)
                    } else {
                        Log.d("TAG", "checkGoogleSignInStatus : 4 ")
                        premiumScreen.activity?.resources?.getString(R.string.no_internet_connection)
                            ?.let { message ->
                                com.google.android.material.snackbar.Snackbar.make(
                                    premiumScreen.binding!!.rootLayout, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
                                ).show()
                            }
                    }
                }
                Unit
            }
            else -> null
        }
    }
}
