/*
 * Runs one of many small zero-argument actions on a single captured object, chosen by an integer
 * id, so one Function0 class can serve as many different callbacks. Each branch casts value to the
 * type it expects, so the caller must pair id and value correctly, and a mismatch throws
 * ClassCastException. The result type depends on the branch: a view binding or null, Unit after a
 * side effect, a Boolean flag, a SharedPrefs wrapper, or a newly built network callback. No state
 * is kept between calls, so every invoke repeats its work and builds new objects.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.pingtest.PingResultFragment
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment
import com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel
import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumBlackFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumWeeklySliderFragment
import com.obbetor.wifianalyzer.ui.scan_wifi.QRScanningFragment
import com.obbetor.wifianalyzer.ui.setting.SettingFragment
import com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentPingResultBinding
import java.util.Objects

/**
 * Runs one of several small actions, chosen by [id], on [value]. The ids of the library code that
 * had been merged into this class (0, 1, 4, 5, 8, 11 to 19, 21, 25, 26) are left out, and so is id 2,
 * the permission screen's binding, which that screen now inflates itself, and id 9, the DAO of
 * PurchaseDatabase_Impl, a database that nothing opens and that stays out of the build.
 */
class DispatchingLambda(
    val id: Int,
    val value: Any,
) : Function0<Any?> {
    /**
     * Returns the result of the branch for id; the caller must know which result type that id
     * yields and cast it.
     */
    override fun invoke(): Any? {
        return when (id) {
            // Inflates the ping result layout and binds it; the result is a
            // FragmentPingResultBinding, or null after a failure is reported.
            3 -> {
                val it = value as PingResultFragment
                // Inflated with no parent and not attached, so the fragment decides later where
                // the root view goes.
                val view = it.layoutInflater.inflate(R.layout.fragment_ping_result, null, false)
                // Id of the first required child that could not be found
                var missingId = R.id.appBar
                // Every required child is looked up in order, and the first null lookup ends the
                // block with null. Several lookups only check that the view exists and are not
                // kept in the binding. A view found with the wrong class throws ClassCastException
                // instead of returning null.
                val binding = run bind@{
                    ViewLookup.findChildViewById(R.id.appBar, view) as AppBarLayout? ?: return@bind null
                    // missingId is moved forward before each lookup, so when a lookup fails it
                    // names the view that failed. For example, if backArrow is found but btn_back
                    // is not, missingId is still R.id.btn_back when the block returns null.
                    missingId = R.id.backArrow
                    val backArrow = ViewLookup.findChildViewById(R.id.backArrow, view) as ImageView? ?: return@bind null
                    missingId = R.id.btn_back
                    val btnBack = ViewLookup.findChildViewById(R.id.btn_back, view) as ImageView? ?: return@bind null
                    missingId = R.id.btn_start_stop
                    val btnStartStop = ViewLookup.findChildViewById(R.id.btn_start_stop, view) as View? ?: return@bind null
                    missingId = R.id.constraintLayout10
                    ViewLookup.findChildViewById(R.id.constraintLayout10, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout11
                    ViewLookup.findChildViewById(R.id.constraintLayout11, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout12
                    ViewLookup.findChildViewById(R.id.constraintLayout12, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout7
                    ViewLookup.findChildViewById(R.id.constraintLayout7, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout8
                    ViewLookup.findChildViewById(R.id.constraintLayout8, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout9
                    ViewLookup.findChildViewById(R.id.constraintLayout9, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.container_error
                    val containerError =
                        ViewLookup.findChildViewById(R.id.container_error, view) as RelativeLayout? ?: return@bind null
                    missingId = R.id.error_message
                    ViewLookup.findChildViewById(R.id.error_message, view) as TextView? ?: return@bind null
                    missingId = R.id.graph_container
                    ViewLookup.findChildViewById(R.id.graph_container, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.graph_view
                    val graphView = ViewLookup.findChildViewById(R.id.graph_view, view) as LineChart? ?: return@bind null
                    missingId = R.id.imageView6
                    ViewLookup.findChildViewById(R.id.imageView6, view) as ImageView? ?: return@bind null
                    missingId = R.id.img_error
                    val imgError = ViewLookup.findChildViewById(R.id.img_error, view) as ImageView? ?: return@bind null
                    missingId = R.id.nativeAdContainer
                    val nativeAdContainer =
                        ViewLookup.findChildViewById(R.id.nativeAdContainer, view) as NativeAdView? ?: return@bind null
                    missingId = R.id.play_icon
                    val playIcon = ViewLookup.findChildViewById(R.id.play_icon, view) as ImageView? ?: return@bind null
                    missingId = R.id.play_progress
                    val playProgress =
                        ViewLookup.findChildViewById(R.id.play_progress, view) as CircularProgressIndicator? ?: return@bind null
                    missingId = R.id.textView20
                    ViewLookup.findChildViewById(R.id.textView20, view) as TextView? ?: return@bind null
                    missingId = R.id.textView3
                    ViewLookup.findChildViewById(R.id.textView3, view) as TextView? ?: return@bind null
                    missingId = R.id.textView33
                    ViewLookup.findChildViewById(R.id.textView33, view) as TextView? ?: return@bind null
                    missingId = R.id.textView4
                    ViewLookup.findChildViewById(R.id.textView4, view) as TextView? ?: return@bind null
                    missingId = R.id.textView5
                    ViewLookup.findChildViewById(R.id.textView5, view) as TextView? ?: return@bind null
                    missingId = R.id.textView6
                    ViewLookup.findChildViewById(R.id.textView6, view) as TextView? ?: return@bind null
                    missingId = R.id.textView7
                    ViewLookup.findChildViewById(R.id.textView7, view) as TextView? ?: return@bind null
                    missingId = R.id.toolbar
                    ViewLookup.findChildViewById(R.id.toolbar, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.tv_average
                    val tvAverage = ViewLookup.findChildViewById(R.id.tv_average, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_maximum
                    val tvMaximum = ViewLookup.findChildViewById(R.id.tv_maximum, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_minimum
                    val tvMinimum = ViewLookup.findChildViewById(R.id.tv_minimum, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_packet_loss
                    val tvPacketLoss = ViewLookup.findChildViewById(R.id.tv_packet_loss, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_play
                    val tvPlay = ViewLookup.findChildViewById(R.id.tv_play, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_std_dev
                    val tvStdDev = ViewLookup.findChildViewById(R.id.tv_std_dev, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_target_host
                    val tvTargetHost = ViewLookup.findChildViewById(R.id.tv_target_host, view) as TextView? ?: return@bind null
                    // The root itself must be a ConstraintLayout or this cast throws. Only the
                    // views passed here are reachable through the binding.
                    FragmentPingResultBinding(
                        view as ConstraintLayout,
                        backArrow,
                        btnBack,
                        btnStartStop,
                        containerError,
                        graphView,
                        imgError,
                        nativeAdContainer,
                        playIcon,
                        playProgress,
                        tvAverage,
                        tvMaximum,
                        tvMinimum,
                        tvPacketLoss,
                        tvPlay,
                        tvStdDev,
                        tvTargetHost,
                    )
                }
                // A non-null binding means every lookup succeeded, and it becomes the result of
                // invoke.
                if (binding != null) {
                    return binding
                }
                // getResourceName turns the numeric id into its full resource name, so the message
                // shows a readable name such as the entry btn_back instead of a number.
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                // Reached only if ErrorReporter.fail returns normally; the caller then gets null
                // instead of a binding.
                null
            }

            // Logs the free-trial click and then starts the purchase flow, in that order.
            6 -> {
                val it = value as PremiumBlackFragment
                it.logAnalyticsEvent("premium_start_free_trial_click")
                it.startPurchase()
                Unit
            }

            // The event name depends on trialEnabled, but the purchase starts in both cases.
            7 -> {
                val it = value as PremiumWeeklySliderFragment
                it.logAnalyticsEvent(
                    when {
                        // With trialEnabled false the weekly-continue event is logged. With it
                        // true the same free-trial event as id 6 is logged.
                        !it.trialEnabled -> "premium_weekly_continue_click"
                        else -> "premium_start_free_trial_click"
                    },
                )
                it.startPurchase()
                Unit
            }

            // Yields a Boolean telling whether the scanner was opened from the launcher shortcut.
            10 -> {
                val arguments = (value as QRScanningFragment).arguments
                // False when the fragment has no arguments bundle, and also when the key is
                // absent, because getBoolean then returns false.
                arguments != null && arguments.getBoolean("isFromLauncherShortcut")
            }

            // Builds SharedPrefs from the host activity; requireActivity throws
            // IllegalStateException if the fragment is not attached.
            20 -> {
                val fragment: Fragment = value as SettingFragment
                SharedPrefs(Objects.requireNonNull(fragment.requireActivity()))
            }

            // Each call returns a new callback bound to this view model, not a shared instance.
            22 -> {
                val it = value as ShowPasswordViewModel
                NetworkStateCallback(it)
            }

            // Re-runs the signal test only when a usable connection exists; otherwise it leaves
            // the screen.
            23 -> {
                val it = value as SignalsStrengthFragment
                it.logAnalyticsEvent("signal_strength_test_again")
                val context = it.requireContext()
                // "wifi" and "connectivity" are the string values of Context.WIFI_SERVICE and
                // Context.CONNECTIVITY_SERVICE.
                val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
                // The Wi-Fi radio must be on even when the active network turns out to be
                // cellular.
                if (wifiManager.isWifiEnabled) {
                    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                    // activeNetwork is null when the device has no default network, and that case
                    // falls through to leaving the screen.
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        // Either transport passes. For example, Wi-Fi switched on while the data
                        // comes over cellular still counts as usable.
                        if (capabilities != null &&
                            (
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                )
                        ) {
                            // The flag is cleared before the new reading starts.
                            it.isPercentageLogged = false
                            val wifiInfo = it.wifiInfo
                            // With no stored wifiInfo the screen is not reset or refreshed, yet
                            // the branch still returns without leaving the screen.
                            if (wifiInfo != null) {
                                it.binding.apply {
                                    // The placeholders clear the old readings until
                                    // updateSignalInfo fills in new values.
                                    txtChannel.setText("___")
                                    txtFrequency.setText("___")
                                    txtLinkspeed.setText("___")
                                    txtIpaddress.setText("___")
                                    txtStrength.setText("___")
                                    statusTv.setText("___")
                                    txtStrengthpercent.setText(" ")
                                    // Hides the completion tick and shows the gauge again for the
                                    // new measurement.
                                    completeTick.setVisibility(View.GONE)
                                    gauge.setVisibility(View.VISIBLE)
                                }
                                it.updateSignalInfo(wifiInfo)
                            }
                            // Returning here skips the navigation below, so the screen stays open.
                            return Unit
                        }
                    }
                }
                // No usable connection: leave the signal strength screen
                val backStackEntry = it.findNavController().currentBackStackEntry
                // The check on the current destination means a late call pops nothing when another
                // screen is already showing.
                if (backStackEntry != null && backStackEntry.destination.id == R.id.signalsStrengthFragment) {
                    // Pops back to mainFragment and keeps it on the stack, because inclusive is
                    // false.
                    it.findNavController().popBackStack(R.id.mainFragment, false)
                }
                Unit
            }

            // Returns a new MultiPurposeNetworkCallback built with selector 4 and this view model.
            24 -> {
                val it = value as SpeedtestViewModel
                MultiPurposeNetworkCallback(4, it)
            }

            // Same construction as id 20, taken from the networks fragment's activity.
            27 -> {
                val fragment: Fragment = value as WIFINetworksFragment
                SharedPrefs(Objects.requireNonNull(fragment.requireActivity()))
            }

            // Returns a new WifiNetworkCallback bound to this view model on each call.
            28 -> {
                val it = value as WhoIsUsingWifiViewModel
                WifiNetworkCallback(it)
            }

            else -> {
                // The details screen's network callback (WifiDetailViewModel.networkCallback).
                val it = value as WifiDetailViewModel
                // Any id not matched above lands here, so an unexpected id with a value that is
                // not a WifiDetailViewModel throws ClassCastException.
                WifiDetailNetworkCallback(it)
            }
        }
    }
}
