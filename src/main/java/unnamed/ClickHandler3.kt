/*
 * Runs one of several screen actions on a view click, chosen by an integer kind fixed at
 * construction. target is the screen or list item, and argument is the dialog, binding or profile
 * it acts on. Kinds 0, 3, 4 and 7 log an analytics event before doing anything else. The premium
 * kinds either continue the splash flow or move on to a purchase, a gate or an interstitial, kind
 * 7 copies a saved wake-on-LAN profile into its form, and kind 8 handles the rate-us dialog. No
 * state is kept between clicks beyond the three constructor values.
 */
package unnamed

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.data.LanProfiles
import com.obbetor.wifianalyzer.generatePassword.GeneratePasswordFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment
import com.obbetor.wifianalyzer.ui.on_boarding_language.OnBoardingLanguageFragment
import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen
import com.obbetor.wifianalyzer.ui.setting.SettingFragment
import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.helpers.GlobalHelper
import com.google.android.material.snackbar.Snackbar

/**
 * Single click listener whose behaviour is chosen by kind. target and argument are cast to the
 * types each kind expects, so a mismatched pair fails with ClassCastException on click, not at
 * construction. The kinds of the ad SDK views that had been merged into this class (1, 2 and those
 * above 11) are left out, and so are 5, 6, 9, 10 and 11, which no caller builds and which were
 * written against other versions of their screens and bindings.
 */
class ClickHandler3(val kind: Int, val target: Any?, val argument: Any?) :
    View.OnClickListener {
    /**
     * Builds kind 7 with the item as target and the profile as argument; the Int parameter is
     * neither stored nor read.
     */
    constructor(item: WakeProfileItem, profile: LanProfiles, ignored: Int) : this(7, item, profile)

    override fun onClick(view: View) {
        val b1 = target
        val c = argument
        // Any kind not matched below falls through to the empty else branch, so the click does
        // nothing.
        when (kind) {
            0 -> {
                val premiumFragment = b1 as PremiumFragment
                // The argument must be a non-null Dialog here; unlike kind 4, a null argument
                // throws on this cast.
                val dialog = c as Dialog
                logAnalyticsEvent(
                    premiumFragment,
                    "premium_miss_trial_crossed"
                )
                dialog.dismiss()
                // The dialog is already dismissed at this point; the splash flag then picks the
                // exit, continuing the startup flow or showing the premium gate.
                if (premiumFragment.sharedPref.isFromSplash())
                    premiumFragment.continueFromSplash()
                else
                    premiumFragment.showPremiumGate()
            }

            3 -> {

                val premiumFragmentScreen = b1 as FragmentPremiumScreen
                val dialogPremiumTrialFreeBinding = c as DialogPremiumTrialFreeBinding

                logAnalyticsEvent(
                    premiumFragmentScreen,
                    "premium_trial_start_free_click"
                )
                // If the fragment has no activity, nothing happens after the analytics event: no
                // purchase and no snackbar.
                if (premiumFragmentScreen.activity != null) {
                    val context = premiumFragmentScreen.requireActivity()
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
                    // An active network is not enough on its own; the purchase flow starts only
                    // when its capabilities report Wi-Fi, cellular or Ethernet transport.
                    val network = connectivityManager.getActiveNetwork()
                    if (network != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_ETHERNET
                            ))
                        ) {
                            // Starts the purchase with the screen's current trialState and
                            // returns, so the no-connection message below is skipped.
                            BillingUtils.launchPurchaseFlow(
                                premiumFragmentScreen.requireActivity(),
                                premiumFragmentScreen.trialState
                            )
                            return
                        }
                    }

                    Log.d("TAG", "checkGoogleSignInStatus : 4 ")
                    // Reached when there is no active network, no capabilities, or none of the
                    // three transports; the message is anchored to the dialog binding's rootLayout
                    // so it appears over the trial dialog.
                    premiumFragmentScreen.activity?.resources?.getString(R.string.no_internet_connection)
                        ?.let {
                            Snackbar.make(
                                dialogPremiumTrialFreeBinding.rootLayout,
                                it,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                }

            }

            4 -> {
                val premiumFragmentScreen = b1 as FragmentPremiumScreen
                // Nullable cast: a null argument skips the dismiss, but the rest of the branch
                // still runs.
                val dialog = c as Dialog?
                logAnalyticsEvent(
                    premiumFragmentScreen,
                    "premium_miss_trial_crossed"
                )
                dialog?.dismiss()
                // Outside the splash flow, an interstitial is requested with a
                // PremiumDismissHandler for this screen; if the fragment has no activity, nothing
                // further happens.
                if (premiumFragmentScreen.sharedPref.isFromSplash())
                    premiumFragmentScreen.proceedFromSplash()
                else
                    premiumFragmentScreen.activity?.let {
                        InterstitialAdManager.showInterstitialAd(
                            it,
                            "premium",
                            PremiumDismissHandler(premiumFragmentScreen, 1), 10
                        )
                    }
            }

            7 -> {
                val wakeProfileItem = b1 as WakeProfileItem
                val profile = c as LanProfiles


                // The item's adapter is both the analytics source and the owner of the wake-on-LAN
                // fragment whose binding holds the form.
                val item = wakeProfileItem.adapter
                logAnalyticsEvent(item, "item_clicked_from_recent_wake_lan")
                val fragment = item.fragment

                val vm = fragment.binding
                vm.btnLocal.isChecked = profile.isFromLocal
                // The remote button is always set to the opposite of the local one.
                vm.btnRemote.isChecked = !profile.isFromLocal
                // The text fields are overwritten with the profile's values, replacing anything
                // already typed into the form.
                vm.etProfileName.setText(profile.profileName)
                vm.etMacAddress.setText(profile.macAddress)
                vm.etTargetNetwork.setText(profile.targetAddress)
                vm.etTargetUdp.setText(profile.targetUdp)
                // Closes the fragment's dialog after the form is filled; a null dialog is skipped.
                fragment.dialog?.dismiss()
            }

          8 -> {

                val fragment = b1 as SettingFragment
                val dialog = c as AlertDialog

                // A rating below 1, including an untouched bar at 0, is raised to 1 before the
                // decision below.
                if ((fragment.rateUsDialogBinding.ratingBar as RatingBar).rating < 1) {
                    (fragment.rateUsDialogBinding.ratingBar as RatingBar).rating = 1f
                }
                // The branch tests numStars, the bar's configured star count. For example, with
                // numStars 5 the URL opens whatever rating was picked, and only a bar with fewer
                // than one star closes without opening it.
                val ratingStars: Int = (fragment.rateUsDialogBinding.ratingBar as RatingBar).numStars

                if (ratingStars < 1) {
                    dialog.dismiss()
                } else {
                    // Opens GlobalHelper.URL_PLAYSTORE with ACTION_VIEW before dismissing; if no
                    // app handles the intent, startActivity throws and the dismiss is not reached.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(GlobalHelper.URL_PLAYSTORE)
                        )
                    )
                    dialog.dismiss()
                }
            }

            else -> {}
        }
    }
}
