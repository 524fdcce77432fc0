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
import unnamed.AdConfig
import unnamed.AdRequestHelper
import unnamed.AnalyticsLogger
import unnamed.BaseFragment
import unnamed.DebouncedClickListener
import unnamed.ErrorUtils
import unnamed.FragmentCallbacks
import unnamed.FragmentSignalStrengthBinding
import unnamed.NativeAdConfig
import unnamed.NativeAdHelper
import unnamed.NativeAdLayout
import unnamed.NativeAdLoader
import unnamed.PermissionHelper
import unnamed.PremiumState
import unnamed.ViewUtils
import unnamed.WifiListenerRegistry

class SignalsStrengthFragment : BaseFragment(8),
    FragmentCallbacks {

    private val viewModel: SignalsStrengthViewModel by viewModels()
    lateinit var binding: FragmentSignalStrengthBinding

    var backCallback: OnBackPressedCallback? = null

    var wifiInfo: WifiInfo? = null
    var adRequestHelper: AdRequestHelper? = null


    var isPercentageLogged = false
    var signalPercent: Double? = 0.0
    var signalLevel: Int = 0

    fun updateSignalInfo(info: WifiInfo) {
        val ssid = info.ssid
        // WifiInfo.getSSID wraps UTF-8 names in double quotes. They are stripped for display.
        val cleanSSID = ssid.replace("\"", "")


        binding.txtHotspotName.text = cleanSSID


        // 40 signal levels scaled to a 0-100 percentage
        val level = WifiManager.calculateSignalLevel(info.rssi, 40)
        // calculateSignalLevel with 40 levels returns 0..39, so the percent tops out at 39 * 2.5 =
        // 97.5; level 20 gives 50.0.
        signalPercent = level * 2.5

        // Only the first reading after opening, or after test again clears the flag, moves the
        // gauge. Later readings still refresh the SSID and signalPercent but leave the gauge
        // alone.
        if (!isPercentageLogged) {
            isPercentageLogged = true

            Log.i("percentage_val_check", "Per Out: $info")
            binding.testAgainBtn.visibility = View.GONE

            lifecycleScope.launch(Dispatchers.IO) {
                // Kept so the test again button can replay the last reading without waiting for a
                // new one.
                wifiInfo = info
                withContext(Dispatchers.Main) {
                    // Gauge values are set on the main thread. A null percent falls back to 0.
                    binding.gauge.highValue = (signalPercent ?: 0.0).toFloat()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is needed for onPrepareOptionsMenu to be called, where the menu is cleared so this
        // screen shows no menu items.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.d(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = getLayoutInflater().inflate(R.layout.fragment_signal_strength, null, false)

        // A missing child is reported with its resource name, and onCreateView returns null
        // instead of building the binding.
        fun missingView(id: Int): View? {
            ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        // Some lookups keep no result and only check that the view exists.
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
        // The root must be a ConstraintLayout, and the arguments follow the binding's constructor
        // order.
        binding = FragmentSignalStrengthBinding(
            (view as ConstraintLayout),
            backArrow,
            completeTick,
            containerGauge,
            gauge,
            nativeAdContainer,
            nativeAdContainer1,
            statusTv,
            testAgainBtn,
            txtChannel,
            txtFrequency,
            txtHotspotName,
            txtIpaddress,
            txtLinkspeed,
            txtMacaddress,
            txtStrength,
            txtStrengthPercent
        )

        AnalyticsLogger.logEvent(this, "wifi_signals_open")
        AnalyticsLogger.logEvent(this, "signals_strength_fragments")

        // Placement 1 uses nativeAdContainer and any other value uses nativeAdContainer1. Exactly
        // one is visible until the ad decision below.
        if (AdConfig.nativeAdPlacement == 1) {


            binding.nativeAdContainer.visibility = View.VISIBLE
            binding.nativeAdContainer1.visibility = View.GONE

        } else {

            binding.nativeAdContainer1.visibility = View.VISIBLE
            binding.nativeAdContainer.visibility = View.GONE

        }

        activity?.let { ctx ->
            var isHomeCallback = false
            // For premium users the network check is skipped, so isHomeCallback stays false and
            // both containers are hidden.
            if (!PremiumState.isPremium) {

                val connectivityManager =
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                // Any Wi-Fi, cellular or ethernet transport counts. With no active network,
                // capabilities is null and the result is false.
                isHomeCallback = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            }

            // nativeAdType 0 turns ads off. Type 2 picks FIVE_A and any other non-zero type picks
            // SEVEN_B.
            if (isHomeCallback && AdConfig.nativeAdType != 0) {
                Log.d("native_ad_log", "ifhomecalls")

                // This uses the same placement rule as above, so the ad fills the container that
                // was made visible.
                val (adView, adContainer) = if (AdConfig.nativeAdPlacement == 1) binding.nativeAdContainer to (binding.nativeAdContainer.getAdContainer()) else binding.nativeAdContainer1 to (binding.nativeAdContainer1.getAdContainer())

                // Color.parseColor throws IllegalArgumentException if the configured background is
                // not a valid colour string.
                NativeAdLoader(ctx).loadNativeAd(
                    "Signals_Strength_Screen",
                    NativeAdConfig(
                        adView,
                        adContainer,
                        if (AdConfig.nativeAdType == 2) NativeAdLayout.FIVE_A else NativeAdLayout.SEVEN_B,
                        AdConfig.nativeAdId,
                        ctx.getColor(R.color.primary_ad_color),
                        ctx.getColor(R.color.text_color),
                        ctx.getColor(R.color.text_color),
                        Color.parseColor(AdConfig.nativeAdBackgroundColor)
                    )
                ) {}

            } else {

                Log.d("native_ad_log", "elsehomecalls")


                binding.nativeAdContainer.visibility = View.GONE
                binding.nativeAdContainer1.visibility = View.GONE

            }

        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback?.remove()
        backCallback = null

    }

    override fun onNativeAdLoaded(ad: NativeAd) {

        // The type is checked again because it may be 0 by the time the ad arrives.
        if (AdConfig.nativeAdType == 0) {
            binding.nativeAdContainer.visibility = View.GONE
            binding.nativeAdContainer1.visibility = View.GONE
            return
        } else {
            // If the fragment is detached, the ad is ignored.
            val ctx = activity ?: return
            val (adView, adContainer) = if (AdConfig.nativeAdPlacement == 1) binding.nativeAdContainer to (binding.nativeAdContainer.getAdContainer()) else binding.nativeAdContainer1 to (binding.nativeAdContainer1.getAdContainer())

            NativeAdHelper.showNativeAd(
                ctx, "signal_strength", ad,
                NativeAdConfig(
                    adView,
                    adContainer,
                    if (AdConfig.nativeAdType == 2) NativeAdLayout.FIVE_A else NativeAdLayout.SEVEN_B,
                    AdConfig.nativeAdId,
                    ctx.getColor(R.color.primary_ad_color),
                    ctx.getColor(R.color.text_color),
                    ctx.getColor(R.color.text_color),
                    Color.parseColor(AdConfig.nativeAdBackgroundColor)
                )
            )
        }


    }

    override fun onNativeAdFailed() {

        binding.nativeAdContainer.visibility = View.GONE
        binding.nativeAdContainer1.visibility = View.GONE
    }

    override fun onWifiListenerRemoved() {
        WifiListenerRegistry.get().listener = null

    }

    override fun onResume() {
        super.onResume()
        // The listener is registered again on resume only when both fine and coarse location are
        // granted. With no context the comparison is false and nothing is registered.
        if (context?.let {
                PermissionHelper.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED
        ) {
            if (PermissionHelper.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                WifiListenerRegistry.get().listener = this
            }


        }
    }



    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        AnalyticsLogger.logEvent(this, "wifi_signal_strength_result_shown")
        val provider = viewModel.repository.wifiInfoProvider
        // provider.start runs in a standalone scope, so it is not cancelled with the fragment. The
        // wifiInfo flow is taken right away and does not wait for start to finish.
        CoroutineScope(Dispatchers.IO).launch {
            provider.start()
        }
        viewModel.wifiInfo = provider.wifiInfo

        WifiListenerRegistry.get().listener = this

        binding.backArrow.setOnClickListener {
            findNavController().popBackStack()
        }


        // The label follows the gauge's highValue on each gauge event, truncated by toInt, so 97.5
        // shows as "97%".
        binding.gauge.setOnEventListener { gauge, _ ->
            binding.txtStrengthpercent.text = "${gauge.highValue.toInt()}%"
        }
        binding.testAgainBtn.setOnClickListener(
            DebouncedClickListener(600L) {
                // Clearing the flag before replaying makes updateSignalInfo move the gauge again.
                // The 600 ms debounce drops repeated taps inside that window.
                isPercentageLogged = false
                wifiInfo?.let { info -> updateSignalInfo(info) }
            }

        )
        lifecycleScope.launch {
            viewModel.wifiInfo.collect { info ->
                info?.let { updateSignalInfo(it) }
            }

        }

        // The callback is built under the same activity check that guards its registration below,
        // which is what keeps the !! from failing.
        if (activity != null) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        }
        activity?.let {
            // Registered with the activity as lifecycle owner, so the callback lives as long as
            // the activity. onDestroyView removes it so it cannot pop the back stack for a view
            // that is gone.
            it.onBackPressedDispatcher.addCallback(
                it,
                backCallback!!
            )
        }

    }

    companion object {
        const val defaultValue = 0
    }
}
