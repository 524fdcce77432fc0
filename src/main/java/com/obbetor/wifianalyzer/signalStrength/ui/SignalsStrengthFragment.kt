/*
 * Shows details and a strength gauge for the current Wi-Fi connection, and places a native ad on
 * the screen. The view model's repository supplies a Wi-Fi info provider, which is started when
 * the view is created and stopped when it is destroyed; every emitted WifiInfo goes through
 * updateSignalInfo, which refreshes the text fields. The gauge and status label are set only once
 * per test, until the test-again button clears isPercentageLogged. For ads, the fragment registers
 * itself as the app-wide nativeAdListener, and remote config settings pick the container, the
 * layout and whether an ad is shown.
 */
package com.obbetor.wifianalyzer.signalStrength.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.signalStrength.SignalsStrengthViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.evvebex.gauges.library.ScArcGauge
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import com.obbetor.wifianalyzer.databinding.FragmentSignalStrengthBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.helpers.MySettings
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AnalyticsLogger
import unnamed.BaseFragment
import unnamed.BillingUtils
import unnamed.DebouncedClickListener
import unnamed.ErrorReporter
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ScreenRemoteConfig
import unnamed.ViewUtils

/**
 * Implements NativeAdCallback so that ads loaded elsewhere in the app can be handed to this screen
 * while it is the registered listener.
 */
class SignalsStrengthFragment : BaseFragment(8),
    NativeAdCallback {

    private val viewModel: SignalsStrengthViewModel by viewModels()
    /**
     * Assigned in onCreateView only after every required child view is found, so it must not be
     * read before onCreateView has returned a view.
     */
    lateinit var binding: FragmentSignalStrengthBinding

    /**
     * Created in onViewCreated and removed in onDestroyView, so a destroyed view leaves no back
     * handler attached to the activity.
     */
    var backCallback: OnBackPressedCallback? = null

    /**
     * The last WifiInfo shown; the test-again button replays it without waiting for a new
     * emission.
     */
    var wifiInfo: WifiInfo? = null
    var adRequestHelper: NativeAdManager? = null

    lateinit var mSettings: MySettings


    /**
     * Guards the gauge and status update so it runs once per test, while the text fields still
     * refresh on every emission.
     */
    var isPercentageLogged = false
    /**
     * Holds the last computed percentage; readers fall back to 0.0 when it is null.
     */
    var signalPercent: Double? = 0.0
    var signalLevel: Int = 0

    fun updateSignalInfo(info: WifiInfo) {
        wifiInfo = info
        val ssid = info.ssid
        // WifiInfo.getSSID wraps UTF-8 names in double quotes, so "\"HomeNet\"" is shown as
        // HomeNet.
        val cleanSSID = ssid.replace("\"", "")


        binding.txtHotspotName.text = cleanSSID
        binding.txtStrength.text = "${info.rssi} ${getString(R.string.dBm)}"
        val ip = info.ipAddress
        // ipAddress holds the lowest octet in its lowest byte, so each octet is masked out from
        // the low end: 0x0101A8C0 becomes 192.168.1.1.
        binding.txtIpaddress.text = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        binding.txtMacaddress.text = info.bssid
        binding.txtLinkspeed.text = "${info.linkSpeed} ${WifiInfo.LINK_SPEED_UNITS}"
        binding.txtFrequency.text = "${info.frequency} ${getString(R.string.mHz)}"
        // Converts the frequency with channelOf, which gives 0 for a frequency outside the known
        // bands.
        binding.txtChannel.text = channelOf(info.frequency).toString()


        // 40 signal levels scaled to a 0-100 percentage
        val level = WifiManager.calculateSignalLevel(info.rssi, 40)
        // The level runs from 0 to 39, so the percentage runs from 0 to 97.5; level 30 gives 75.0.
        signalPercent = level * 2.5

        // The flag is set before the UI work is launched, so further emissions in the same test
        // skip this block.
        if (!isPercentageLogged) {
            isPercentageLogged = true

            Log.i("percentage_val_check", "Per Out: $info")
            // Hides the result markers first; they reappear only after the gauge value and label
            // have been set.
            binding.testAgainBtn.visibility = View.GONE
            binding.completeTick.visibility = View.GONE

            // The UI writes run inside withContext(Dispatchers.Main), because views may only be
            // touched on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    // Setting highValue also fires the gauge's event listener, which copies the
                    // value into the percentage text.
                    binding.gauge.highValue = (signalPercent ?: 0.0).toFloat()
                    binding.statusTv.text = getString(strengthLabel(signalPercent ?: 0.0))
                    binding.completeTick.visibility = View.VISIBLE
                    binding.testAgainBtn.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Turning on the options menu makes onPrepareOptionsMenu run, where the menu is cleared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the toolbar's up arrow, since the layout supplies its own back arrow.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so it is not attached here; the caller attaches
        // the returned root.
        val view: View = getLayoutInflater().inflate(R.layout.fragment_signal_strength, null, false)

        // Reports the missing ID through ErrorReporter and returns null, so the fragment ends up
        // with no view.
        fun missingView(id: Int): View? {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        // Each lookup returns from onCreateView as soon as a required child is absent, so the
        // binding below is created only when all of them exist.
        ViewUtils.findChildViewById(R.id.appBar, view) as AppBarLayout? ?: return missingView(R.id.appBar)
        val backArrow = ViewUtils.findChildViewById(R.id.backArrow, view) as ImageView?
            ?: return missingView(R.id.backArrow)
        val completeTick = ViewUtils.findChildViewById(R.id.complete_tick, view) as ImageView?
            ?: return missingView(R.id.complete_tick)
        ViewUtils.findChildViewById(R.id.container_details, view) as LinearLayout?
            ?: return missingView(R.id.container_details)
        val containerGauge = ViewUtils.findChildViewById(R.id.container_gauge, view) as FrameLayout?
            ?: return missingView(R.id.container_gauge)
        ViewUtils.findChildViewById(R.id.container_name, view) as LinearLayout?
            ?: return missingView(R.id.container_name)
        val gauge = ViewUtils.findChildViewById(R.id.gauge, view) as ScArcGauge?
            ?: return missingView(R.id.gauge)
        val nativeAdContainer = ViewUtils.findChildViewById(R.id.nativeAdContainer, view) as NativeAdView?
            ?: return missingView(R.id.nativeAdContainer)
        val nativeAdContainer1 = ViewUtils.findChildViewById(R.id.nativeAdContainer1, view) as NativeAdView?
            ?: return missingView(R.id.nativeAdContainer1)
        ViewUtils.findChildViewById(R.id.scrollView2, view) as ScrollView?
            ?: return missingView(R.id.scrollView2)
        val statusTv = ViewUtils.findChildViewById(R.id.status_tv, view) as TextView?
            ?: return missingView(R.id.status_tv)
        val testAgainBtn = ViewUtils.findChildViewById(R.id.test_again_btn, view) as TextView?
            ?: return missingView(R.id.test_again_btn)
        val txtChannel = ViewUtils.findChildViewById(R.id.txt_channel, view) as TextView?
            ?: return missingView(R.id.txt_channel)
        val txtFrequency = ViewUtils.findChildViewById(R.id.txt_frequency, view) as TextView?
            ?: return missingView(R.id.txt_frequency)
        val txtHotspotName = ViewUtils.findChildViewById(R.id.txt_hotspot_name, view) as TextView?
            ?: return missingView(R.id.txt_hotspot_name)
        val txtIpaddress = ViewUtils.findChildViewById(R.id.txt_ipaddress, view) as TextView?
            ?: return missingView(R.id.txt_ipaddress)
        val txtLinkspeed = ViewUtils.findChildViewById(R.id.txt_linkspeed, view) as TextView?
            ?: return missingView(R.id.txt_linkspeed)
        val txtMacaddress = ViewUtils.findChildViewById(R.id.txt_macaddress, view) as TextView?
            ?: return missingView(R.id.txt_macaddress)
        val txtStrength = ViewUtils.findChildViewById(R.id.txt_strength, view) as TextView?
            ?: return missingView(R.id.txt_strength)
        val txtStrengthPercent = ViewUtils.findChildViewById(R.id.txt_strengthpercent, view) as TextView?
            ?: return missingView(R.id.txt_strengthpercent)
        // Binding happens after every check has passed.
        binding = FragmentSignalStrengthBinding.bind(view)

        AnalyticsLogger.logEvent(this, "wifi_signals_open")
        AnalyticsLogger.logEvent(this, "signals_strength_fragments")

        // Placement 1 uses the first ad container; any other value uses the second.
        if (AdConfig.nativeAdPlacement == 1) {


            binding.nativeAdContainer.visibility = View.VISIBLE
            binding.nativeAdContainer1.visibility = View.GONE

        } else {

            binding.nativeAdContainer1.visibility = View.VISIBLE
            binding.nativeAdContainer.visibility = View.GONE

        }

        // Ad loading needs the activity as its context; with no activity, only the placement
        // visibility above applies.
        activity?.let { ctx ->
            var isHomeCallback = false
            // Users with purchases never get an ad request, and both containers are hidden in the
            // else branch.
            if (!BillingUtils.hasPurchases) {

                val connectivityManager =
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                // True only when the active network has Wi-Fi, cellular or Ethernet transport; no
                // active network or no capabilities leaves it false.
                isHomeCallback = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            }

            // Type 0 turns native ads off; otherwise type 2 picks FIVE_A and any other value picks
            // SEVEN_B.
            if (isHomeCallback && AdConfig.nativeAdType != 0) {
                Log.d("native_ad_log", "ifhomecalls")

                // Chooses the visible NativeAdView and its inner adFrame with the same placement
                // rule used above.
                val (adView, adContainer) = if (AdConfig.nativeAdPlacement == 1) binding.nativeAdContainer to (binding.nativeAdContainer.adFrame) else binding.nativeAdContainer1 to (binding.nativeAdContainer1.adFrame)

                // The result callback ignores both of its arguments, so the container's visibility
                // is left to the NativeAdCallback methods.
                NativeAdManager(ctx).showNativeAd(
                    "Signals_Strength_Screen",
                    AdConfigurations(
                        nativeContainer = adView,
                        adMobContainer = adContainer,
                        adLayout = if (AdConfig.nativeAdType == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                        adId = AdConfig.nativeAdId,
                        containerColor = ctx.getColor(R.color.primary_ad_color),
                        titleFontColor = ctx.getColor(R.color.text_color),
                        bodyFontColor = ctx.getColor(R.color.text_color),
                        CTABackgroundColor = Color.parseColor(AdConfig.nativeAdBackgroundColor)
                    )
                ) { _, _ -> }

            } else {

                Log.d("native_ad_log", "elsehomecalls")


                binding.nativeAdContainer.visibility = View.GONE
                binding.nativeAdContainer1.visibility = View.GONE

            }

        }
        return binding.root
    }

    /**
     * Stops the Wi-Fi provider started in onViewCreated, so it does not keep running after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backCallback?.remove()
        backCallback = null
        viewModel.repository.wifiInfoProvider.stop()
        // Clears the app-wide listener only when it still points at this fragment, so a listener
        // set by another screen is left in place.
        if (BaseApp.instance.nativeAdListener === this) {
            BaseApp.instance.nativeAdListener = null
        }

    }

    /**
     * Called through the app-wide listener when an ad arrives; it fills whichever container the
     * placement rule selects.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {

        // If remote config now says type 0, the ad is dropped and both containers are hidden.
        if (AdConfig.nativeAdType == 0) {
            binding.nativeAdContainer.visibility = View.GONE
            binding.nativeAdContainer1.visibility = View.GONE
            return
        } else {
            // Returns without showing the ad when the fragment has no activity.
            val ctx = activity ?: return
            val (adView, adContainer) = if (AdConfig.nativeAdPlacement == 1) binding.nativeAdContainer to (binding.nativeAdContainer.adFrame) else binding.nativeAdContainer1 to (binding.nativeAdContainer1.adFrame)

            NativeAdManager(ctx).populateAdView(
                "signal_strength", ad,
                AdConfigurations(
                    nativeContainer = adView,
                    adMobContainer = adContainer,
                    adLayout = if (AdConfig.nativeAdType == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                    adId = AdConfig.nativeAdId,
                    containerColor = ctx.getColor(R.color.primary_ad_color),
                    titleFontColor = ctx.getColor(R.color.text_color),
                    bodyFontColor = ctx.getColor(R.color.text_color),
                    CTABackgroundColor = Color.parseColor(AdConfig.nativeAdBackgroundColor)
                )
            )
        }


    }

    /**
     * Hides both containers, so a failed load leaves no empty ad space.
     */
    override fun onNativeAdFailed() {

        binding.nativeAdContainer.visibility = View.GONE
        binding.nativeAdContainer1.visibility = View.GONE
    }

    /**
     * Unregisters once an ad is shown, so later loads do not reach this screen.
     */
    override fun onNativeAdShown() {
        BaseApp.instance.nativeAdListener = null

    }

    override fun onResume() {
        super.onResume()
        // With a null context the comparison is false, so the listener is not set.
        if (context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED
        ) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                // The fragment registers as listener again only when both fine and coarse location
                // are granted.
                BaseApp.instance.nativeAdListener = this
            }


        }
    }



    /**
     * Clears every item so that this screen shows no options menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        AnalyticsLogger.logEvent(this, "wifi_signal_strength_result_shown")
        val provider = viewModel.repository.wifiInfoProvider
        // start runs on the IO dispatcher in a new scope that is not tied to the view.
        CoroutineScope(Dispatchers.IO).launch {
            provider.start()
        }
        // The view model keeps the provider's stream, which the collector below observes.
        viewModel.wifiInfo = provider.wifiInfo

        // Registers for ads at once; onResume registers again only when location permissions are
        // granted.
        BaseApp.instance.nativeAdListener = this

        binding.backArrow.setOnClickListener {
            findNavController().popBackStack()
        }


        // Shows the gauge value as a whole percent, truncated, so 97.5 is shown as 97%.
        binding.gauge.setOnEventListener { gauge, _ ->
            binding.txtStrengthpercent.text = "${gauge.highValue.toInt()}%"
        }
        // The listener is debounced to 600 ms, so rapid taps trigger at most one rerun. It clears
        // the flag and reruns with the stored info, which redraws the gauge.
        binding.testAgainBtn.setOnClickListener(
            DebouncedClickListener(600L) {
                isPercentageLogged = false
                wifiInfo?.let { info -> updateSignalInfo(info) }
            }

        )
        // Collection uses the view's lifecycle scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.wifiInfo.collect { info ->
                info?.let { updateSignalInfo(it) }
            }

        }

        // The callback is created only while an activity is attached; the addCallback call below
        // runs under the same condition.
        if (activity != null) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        }
        // Uses the activity as the lifecycle owner for the callback, and onDestroyView removes it
        // explicitly.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(
                it,
                backCallback!!
            )
        }

    }

    /** The tools screens' native ad settings from remote config. */
    private object AdConfig {
        /**
         * Each getter reads ScreenRemoteConfig on every access, so every check sees the current
         * remote value.
         */
        val nativeAdPlacement: Int get() = ScreenRemoteConfig.nativeAdPlacement
        val nativeAdType: Int get() = ScreenRemoteConfig.nativeAdType
        /**
         * The ad unit ID comes from a string resource, not from remote config.
         */
        val nativeAdId: String get() = BaseApp.instance.getString(R.string.inner_native_banner)
        val nativeAdBackgroundColor: String get() = ScreenRemoteConfig.nativeCtaColor
    }

    companion object {
        const val defaultValue = 0

        /** The Wi-Fi channel of a frequency in MHz (2.4, 5 and 6 GHz bands); 0 when unknown. */
        @JvmStatic
        fun channelOf(frequency: Int): Int = when {
            // Channel 14 sits at 2484 MHz, away from the 5 MHz grid, so it is matched on its own.
            frequency == 2484 -> 14
            // Integer division on a 5 MHz grid: 2437 gives (2437 - 2407) / 5 = 6.
            frequency in 2412..2472 -> (frequency - 2407) / 5
            // 5180 gives (5180 - 5000) / 5 = 36.
            frequency in 5160..5885 -> (frequency - 5000) / 5
            // The 6 GHz band counts from 5950, so 5955 gives channel 1.
            frequency in 5955..7115 -> (frequency - 5950) / 5
            else -> 0
        }

        /** The words for a signal strength in percent. */
        @JvmStatic
        fun strengthLabel(percent: Double): Int = when {
            // Branches are checked from the top and each threshold includes its lower bound, so
            // 75.0 gives strongsignals and 20.0 gives weaksignals.
            percent >= 80 -> R.string.verystrongsignals
            percent >= 60 -> R.string.strongsignals
            percent >= 40 -> R.string.signalsstrengthisgood
            percent >= 20 -> R.string.weaksignals
            else -> R.string.veryweaksignals
        }
    }
}
