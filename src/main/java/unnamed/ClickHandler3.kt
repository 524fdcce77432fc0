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
import com.obbetor.wifianalyzer.showPassword.ShowPasswordFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment
import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen
import com.obbetor.wifianalyzer.ui.setting.SettingFragment
import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.inmobi.media.hl
import com.ironsource.F8
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.helpers.GlobalHelper
import com.google.android.material.snackbar.Snackbar

/**
 * Single click listener whose behaviour is chosen by kind. target and argument are cast to the
 * types each kind expects, so a mismatched pair fails with ClassCastException on click, not at
 * construction.
 */
class ClickHandler3(val kind: Int, val target: Any?, val argument: Any?) :
    View.OnClickListener {
    /**
     * Wake-on-LAN row shortcut that always builds kind 7. The third argument is not used.
     */
    constructor(item: WakeProfileItem, profile: LanProfiles, ignored: Int) : this(7, item, profile)

    override fun onClick(view: View) {
        val b1 = target
        val c = argument
        when (kind) {
            0 -> {
                val premiumFragment = b1 as PremiumFragment
                val dialog = c as Dialog
                logAnalyticsEvent(
                    premiumFragment,
                    "premium_miss_trial_crossed"
                )
                // The dialog is dismissed before routing, whichever way the splash check goes.
                dialog.dismiss()
                if (premiumFragment.sharedPref.isFromSplash())
                    premiumFragment.continueFromSplash()
                else
                    premiumFragment.showPremiumGate()
            }

            1 -> {
                F8.b(b1 as F8, c as F8.b, view)
            }

            2 -> {
                FeedBackLinerLayout.b(b1 as FeedBackLinerLayout, c as RadioButton, view)
            }

            3 -> {

                val premiumFragmentScreen = b1 as FragmentPremiumScreen
                val dialogPremiumTrialFreeBinding = c as DialogPremiumTrialFreeBinding

                logAnalyticsEvent(
                    premiumFragmentScreen,
                    "premium_trial_start_free_click"
                )
                // With no attached activity only the click event is logged, and neither the
                // purchase flow nor the message follows.
                if (premiumFragmentScreen.activity != null) {
                    val context = premiumFragmentScreen.requireActivity()
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
                    val network = connectivityManager.getActiveNetwork()
                    if (network != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        // Only a network with Wi-Fi, cellular or Ethernet transport counts as
                        // online. Missing capabilities or any other transport falls through to the
                        // no-internet message.
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_ETHERNET
                            ))
                        ) {
                            BillingUtils.launchPurchaseFlow(
                                premiumFragmentScreen.requireActivity(),
                                premiumFragmentScreen.trialState
                            )
                            // Returning here keeps the no-internet message below from also showing
                            // after the purchase flow starts.
                            return
                        }
                    }

                    Log.d("TAG", "checkGoogleSignInStatus : 4 ")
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
                // Nullable cast, so a null dialog is accepted and nothing is dismissed.
                val dialog = c as Dialog?
                logAnalyticsEvent(
                    premiumFragmentScreen,
                    "premium_miss_trial_crossed"
                )
                dialog?.dismiss()
                if (premiumFragmentScreen.sharedPref.isFromSplash())
                    premiumFragmentScreen.proceedFromSplash()
                else
                    premiumFragmentScreen.activity?.let {
                        // Off the splash path an interstitial is requested, with
                        // PremiumDismissHandler as its callback. A detached fragment gets neither.
                        InterstitialAdManager.showInterstitialAd(
                            it,
                            "premium",
                            PremiumDismissHandler(premiumFragmentScreen, 1),
                            10
                        )
                    }
            }

            5 -> {
                val `this` = b1 as GeneratePasswordFragment
                val mg = c as GeneratePasswordBinding
                // A detached fragment shows no ad and never reaches the callback.
                `this`.activity?.let { safeActivity ->
                    InterstitialAdManager.showInterstitialAd(
                        safeActivity,
                        "generatepassword",
                        CallbackSwitch(3, mg, `this`)
                    )
                }

            }

            7 -> {
                val wakeProfileItem = b1 as WakeProfileItem
                val profile = c as LanProfiles


                val item = wakeProfileItem.adapter
                logAnalyticsEvent(item, "item_clicked_from_recent_wake_lan")
                val fragment = item.fragment

                val vm = fragment.binding
                vm.btnLocal.isChecked = profile.isFromLocal
                // The remote button is always set to the opposite of the local one.
                vm.btnRemote.isChecked = !profile.isFromLocal
                vm.etProfileName.setText(profile.profileName)
                vm.etMacAddress.setText(profile.macAddress)
                vm.etTargetNetwork.setText(profile.targetAddress)
                vm.etTargetUdp.setText(profile.targetUdp)
                // Fields are filled before the dialog closes. A null dialog is skipped.
                fragment.dialog?.dismiss()
            }

          8 -> {

                val fragment = b1 as SettingFragment
                val dialog = c as AlertDialog

                // A rating below 1 is raised to 1 before the star count is read.
                if ((fragment.rateUsDialogBinding.ratingBar as RatingBar).rating < 1) {
                    (fragment.rateUsDialogBinding.ratingBar as RatingBar).rating = 1f
                }
                val ratingStars: Int = (fragment.rateUsDialogBinding.ratingBar as RatingBar).numStars

                if (ratingStars < 1) {
                    dialog.dismiss()
                } else {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(GlobalHelper.URL_PLAYSTORE)
                        )
                    )
                    dialog.dismiss()
                }
            }

            9 -> {


                val showPasswordFragment = b1 as ShowPasswordFragment
                val tvPassword = (c as PasswordDialogBinding).passwordText as TextView


                // Hidden before the activity check, so the dialog closes even when the fragment is
                // detached and nothing is copied.
                showPasswordFragment.passwordDialog?.hide()
                val safeContext = showPasswordFragment.activity ?: return

                // Empty text copies nothing and shows the no-password toast instead.
                if (tvPassword.text.isNotEmpty()) {
                    val password = tvPassword.text.toString()

                    val clipboard =
                        safeContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    // "label" is only the clip's description. The copied content is the password
                    // text.
                    val clip = ClipData.newPlainText("label", password)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        safeContext,
                        showPasswordFragment.activity?.resources?.getString(R.string.password_copy_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        safeContext,
                        showPasswordFragment.activity?.resources?.getString(R.string.no_password),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }

            10 -> {
                val fragmentActivity = b1 as FragmentActivity
                val `this` = c as WifiListsFragment

                // No callback is passed, so nothing runs when the ad ends. The dialog is dismissed
                // right after the request.
                InterstitialAdManager.showInterstitialAd(
                    fragmentActivity,
                    "wifilist", null
                )

                `this`.dialog?.dismiss()
            }

            11 -> {

                val wifiListBinding = b1 as WifiListBinding
                val fragment = c as WifiListsFragment

                DebugLog.log(wifiListBinding, "debugLocationClick 1")

                // Defaults to 1 when unset. Above 2 the app details settings screen opens instead
                // of the system prompt, and logging happens only on the prompt path.
                val permissionCount =
                    fragment.preferences.prefs.getInt("location_count", 1)

                if (permissionCount > 2) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:" + fragment.activity?.packageName)
                    intent.data = uri
                    fragment.startActivity(intent)
                } else {
                    logAnalyticsEvent(
                        fragment,
                        "location_permission_displayed"
                    )
                    fragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }

            }

            else -> {
                // Every kind outside 0 to 11 lands here, so target and argument must then be hl
                // and Image.
                hl.a(b1 as hl, c as Image, view)
            }
        }
    }
}
