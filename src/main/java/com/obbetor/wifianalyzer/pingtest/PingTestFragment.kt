/*
 * Lets the user enter a host, or see stored servers, and opens the ping result screen with that
 * host, while showing at most one native ad slot chosen by remote config. onCreate picks the
 * visible slot. onViewCreated registers the back callback, requests an ad, wires the input and
 * panel buttons, and observes the server table. The shared ad manager calls back into
 * onNativeAdLoaded, onNativeAdFailed and onNativeAdShown. pingAddress is shared by the keyboard
 * Done action and the Run button, and ivNetworkStatus.isSelected decides whether the back arrow
 * leaves the screen or returns to the input panel.
 */
package com.obbetor.wifianalyzer.pingtest

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.data.DatabaseHelper
import com.obbetor.wifianalyzer.databinding.FragmentPingTestBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AppPreferences
import unnamed.BackPressCallback
import unnamed.BaseFragment
import unnamed.BillingUtils
import unnamed.ScreenRemoteConfig
import unnamed.DebugLog
import unnamed.NativeAdCallback
import unnamed.AnalyticsLogger
import unnamed.NativeAdManager
import unnamed.SpinnerServerAdapter
import unnamed.setDebouncedClickListener

/**
 * The fragment sets itself as the shared ad manager's nativeAdListener, so the ad results arrive
 * through the three NativeAdCallback overrides below.
 */
class PingTestFragment : BaseFragment(6), NativeAdCallback {
    /**
     * Created in onViewCreated and released in onDestroyView, so each view instance gets its own
     * callback and none outlives the view.
     */
    var backCallback: BackPressCallback? = null

    lateinit var firstAdHolder: NativeAdView

    lateinit var secondAdHolder: NativeAdView

    lateinit var imageHolder: AppPreferences

    lateinit var db: DatabaseHelper

    lateinit var appViewModel: AppViewModel

    /**
     * Kotlin lazy inflates once per fragment instance, and onCreate already reads it. So
     * onCreateView returns the same root View every time it runs, not a fresh inflation.
     */
    val binding by lazy { FragmentPingTestBinding.inflate(layoutInflater) }

    /**
     * A single adapter instance is attached to rvServers and fed by the server-table observer.
     */
    val serverAdapter by lazy { SpinnerServerAdapter() }

    var pingAddress = ""
    /**
     * The window token comes from the currently focused view. When nothing has focus, a new
     * unattached View is used instead. The input field's focus is cleared afterwards.
     */
    fun hideKeyboard() {
        val imm = this.activity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (this@PingTestFragment.activity?.currentFocus
                ?: View(this@PingTestFragment.activity)).windowToken, 0
        )
        binding.etPingAddress.clearFocus() // Remove focus from EditText
    }

    /**
     * Any exception during dismissal or navigation is caught and ignored, so a failed navigation
     * leaves the user on this screen.
     */
    fun navigateToPingResult(pingIp: String) {
        try {
            // Close any open dialog before leaving the screen
            try {
                // The loading dialog is shared through AnalyticsLogger, so it is dismissed and its
                // reference nulled before leaving. An IllegalArgumentException from dismiss is
                // ignored.
                val dialog = AnalyticsLogger.loadingDialog
                if (dialog != null && dialog.isShowing) {
                    AnalyticsLogger.loadingDialog?.dismiss()
                    AnalyticsLogger.loadingDialog = null
                }
            } catch (e: IllegalArgumentException) {
            }
            val bundle = Bundle()
            bundle.putString("ping_ip", pingIp)
            // Navigation only runs while the current destination is the ping test screen. A second
            // tap that arrives after the first navigation has moved on does nothing.
            if (findNavController().currentDestination?.id == R.id.frg_ping_test) {
                findNavController().navigate(R.id.frg_ping_test_result, bundle, null)
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets onPrepareOptionsMenu run, and that method clears every menu item while this
        // fragment is shown.
        setHasOptionsMenu(true)
        // All three slots start hidden and at most one is shown. Slot 2, for example, shows only
        // nativeAdSlot2, while a value outside 1..3 leaves all three hidden.
        binding.nativeAdSlot1.isVisible = false
        binding.nativeAdSlot2.isVisible = false
        binding.nativeAdSlot3.isVisible = false

        when (ScreenRemoteConfig.nativeAdSlot) {
            1 -> {
                binding.nativeAdSlot1.isVisible = true
            }

            2 -> {
                binding.nativeAdSlot2.isVisible = true
            }

            3 -> {
                binding.nativeAdSlot3.isVisible = true
            }
        }
        (activity as AppCompatActivity).supportActionBar?.apply {
            // Hides the Up arrow in the activity's action bar.
            setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the back handler from the dispatcher when the view goes away.
        backCallback?.remove()
        backCallback = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * Connectivity is re-read on every resume, so the no-internet layout follows changes made
     * while the app was in the background.
     */
    override fun onResume() {
        super.onResume()

        val context = context
        var hasInternetConnection = false
        if (context != null) {
            // Wi-Fi must be switched on before any network is checked. With Wi-Fi off and mobile
            // data active, hasInternetConnection stays false and the no-internet layout is shown.
            val isWifiEnabled = (context.applicationContext.getSystemService(
                Context.WIFI_SERVICE) as WifiManager).isWifiEnabled

            if (isWifiEnabled) {
                val connectivityManager = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                hasInternetConnection = connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)?.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    }
                } ?: false
            }
        }

        // The no-internet layout stays visible unless Wi-Fi is on and a Wi-Fi or cellular network is active
        binding.layoutNoInternet.isVisible = !hasInternetConnection

        // Re-registers on every resume because onNativeAdShown clears the listener.
        val adManager = BaseApp.getAdManager
        adManager.nativeAdListener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logAnalyticsEvent(this, "ping_test_screen")

        val adManager = BaseApp.getAdManager
        adManager.nativeAdListener = this

        binding.btnClose.setOnClickListener {
            AnalyticsLogger.logAnalyticsEvent(this@PingTestFragment, "ping_close_clicked")
            this@PingTestFragment.activity?.finish()
        }

        if (activity != null) {
            // The callback is added to the dispatcher with the activity as its lifecycle owner.
            // The `!!` relies on the callback having just been created in the same
            // activity-present case.
            backCallback = BackPressCallback(this, 13)

        }

        activity?.let { fragmentActivity ->
            val dispatcher = fragmentActivity.onBackPressedDispatcher
            dispatcher.addCallback(fragmentActivity, backCallback!!)
        }
        // Sets the starting status icon. isSelected is left as it is here, and the back arrow
        // reads it to decide whether to finish the activity.
        binding.ivNetworkStatus.setImageResource(R.drawable.ic_error_network)

        DebugLog.log(this, "debugnative ping 0")

        activity?.let { ac ->
            var isConnected = false
            // Users with purchases skip the check, so isConnected stays false and the else branch
            // hides every slot. Unlike onResume, this check also accepts Ethernet and does not
            // require Wi-Fi to be on.
            if (!BillingUtils.hasPurchases) {
                // Check for an active internet connection
                val connectivityManager =
                    ac.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                isConnected = capabilities?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            }

            // An ad is requested only when a network is active and the style is non-zero. Style 0
            // goes to the else branch and hides all slots.
            if (isConnected && ScreenRemoteConfig.nativeAdStyle != 0) {
                // Pick the ad view for the configured slot
                val (activeBinding, adContainer) = when (ScreenRemoteConfig.nativeAdSlot) {
                    1 -> Pair(binding.nativeAdSlot1, binding.nativeAdSlot1.adFrame)
                    2 -> Pair(binding.nativeAdSlot2, binding.nativeAdSlot2.adFrame)
                    3 -> Pair(binding.nativeAdSlot3, binding.nativeAdSlot3.adFrame)
                    else -> Pair(null, null)
                }

                val adConfig = if (activeBinding != null && adContainer != null) {
                    // Style 2 selects FIVE_A and any other non-zero style selects SEVEN_B.
                    val adLayout = if (ScreenRemoteConfig.nativeAdStyle == 2) {
                        AdLayoutStyle.FIVE_A
                    } else {
                      AdLayoutStyle.SEVEN_B
                    }

                    // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour. Any other
                    // remote string throws IllegalArgumentException.
                    AdConfigurations(
                        nativeContainer = activeBinding,
                        adMobContainer = adContainer,
                        adLayout = adLayout,
                        adId = ac.getString(R.string.inner_native_banner),
                        titleFontColor = ac.getColor(R.color.primary_ad_color),
                        bodyFontColor = ac.getColor(R.color.text_color),
                        containerColor = Color.TRANSPARENT,
                        CTABackgroundColor = Color.parseColor(ScreenRemoteConfig.nativeAdButtonColor)
                    )
                } else null

                // Then start ad loading
                DebugLog.log(this, "debugnative ping 1 listener = ${BaseApp.getAdManager.nativeAdListener}")
                val nativeAdManager = NativeAdManager(ac)
                // The completion lambda ignores both of its arguments.
                nativeAdManager.showNativeAd("ping_test_screen", adConfig) { _, _ ->

                }

            } else {
                Log.d("native_ad_log", "elsehomecalls")
                // GONE removes the slots from layout, not just from sight.
                binding.nativeAdSlot1.visibility = View.GONE
                binding.nativeAdSlot2.visibility = View.GONE
                binding.nativeAdSlot3.visibility = View.GONE
            }
        }

        // Register a menu provider tied to the view lifecycle
        activity?.let { activity ->
            val menuProvider = object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menu.clear()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning false leaves menu selections unconsumed.
                    return false
                }
            }
            activity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.DESTROYED)
        }

        binding.apply {
            // Only IME_ACTION_DONE is handled, and it returns true to consume the event. Other
            // actions return false so default handling goes on. Unlike Run, this path logs no
            // analytics event.
            etPingAddress.setOnEditorActionListener(
                TextView.OnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {

                        val inputText = binding.etPingAddress.text.toString().trim()
                        pingAddress = if (inputText.isNotEmpty()) {
                            inputText
                        } else {
                            pingAddress
                        }
                        binding.etPingAddress.clearFocus()
                        hideKeyboard()
                        navigateToPingResult(pingAddress)
                        true
                    } else {
                        false
                    }
                }
            )

            // Attaches the shared adapter; its contents come from the observer at the end of this
            // block.
            rvServers.adapter = serverAdapter

            // The debounced listener guards against rapid repeat taps that would trigger
            // navigation more than once.
            tvRunNow.setDebouncedClickListener {
                AnalyticsLogger.logAnalyticsEvent(this@PingTestFragment, "ping_run_now_clicked")

                hideKeyboard()

                val inputText = binding.etPingAddress.text.toString().trim()
                pingAddress = if (inputText.isNotEmpty()) {
                    inputText
                } else {
                    pingAddress
                }
                navigateToPingResult(pingAddress)
            }


            ivInfo.setDebouncedClickListener {
                AnalyticsLogger.logAnalyticsEvent(this@PingTestFragment, "ping_info_clicked")

                // The three panels clPing, clPingInfo and clPingResult are toggled together so
                // exactly one is visible after each handler.
                binding.clPing.isVisible = false
                binding.clPingInfo.isVisible = true
                binding.clPingResult.isVisible = false
            }



            ivInfoBack.setDebouncedClickListener {
                AnalyticsLogger.logAnalyticsEvent(this@PingTestFragment, "ping_info_back_clicked")

                binding.clPing.isVisible = true
                binding.clPingInfo.isVisible = false
                binding.clPingResult.isVisible = false
            }



            ivStop.setDebouncedClickListener {
                AnalyticsLogger.logAnalyticsEvent(this@PingTestFragment, "ping_stop_clicked")

                // Shows the result panel and deselects the status icon, so a later back-arrow tap
                // finishes the activity.
                binding.clPing.isVisible = false
                binding.clPingInfo.isVisible = false
                binding.clPingResult.isVisible = true
                binding.ivNetworkStatus.isSelected = false
            }

            ivCopy.setDebouncedClickListener {}
            ivShare.setDebouncedClickListener {}


            ivBack.setDebouncedClickListener {
                AnalyticsLogger.logAnalyticsEvent(this@PingTestFragment, "ping_back_arrow_clicked")

                // When the icon is not selected, back leaves the activity. Otherwise it restores
                // the input panel.
                if (!binding.ivNetworkStatus.isSelected) {
                    activity?.finish()
                } else {
                    binding.clPing.isVisible = true
                    binding.clPingInfo.isVisible = false
                    binding.clPingResult.isVisible = false
                }
            }

            // db is lateinit and must be assigned before onViewCreated runs, or Kotlin throws
            // UninitializedPropertyAccessException. Each emission rebuilds the entire list from
            // the current table rows.
            db.getServerDao().getAllServer().observe(viewLifecycleOwner) { servers ->

                val serversAddresses = mutableListOf<PingModel>()

                servers.forEach { s ->
                    var string = s.serverIp
                    if (string.startsWith("http://")) {
                        string = string.removePrefix("http://")
                    } else if (string.startsWith("https://")) {
                        string = string.removePrefix("https://")
                    }

                    // Check if the remaining string contains "www."
                    if (string.startsWith("www.")) {
                        string = string.removePrefix("www.")
                    }

                    // Remove "/" if it's the last character
                    if (string.endsWith("/")) {
                        string = string.dropLast(1)
                    }
                    // Every entry gets null and the fixed label "Google" as its first two
                    // arguments, whatever the stored server is.
                    serversAddresses.add(PingModel(null, "Google", string))

                }

                // A fresh list instance is submitted on each emission.
                serverAdapter.submitList(serversAddresses.toMutableList())
            }
        }


    }

    override fun onNativeAdFailed() {
        // Hides every slot so a failed load leaves no empty ad space.
        binding.nativeAdSlot1.isVisible = false
        binding.nativeAdSlot2.isVisible = false
        binding.nativeAdSlot3.visibility = View.GONE
    }

    override fun onNativeAdShown() {
        // Unregisters after display, so later ad events are not delivered here until onResume
        // registers again.
        BaseApp.getAdManager.nativeAdListener = null
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Style 0 means no ad, so a loaded ad is discarded and all slots are hidden.
        if (ScreenRemoteConfig.nativeAdStyle == 0) {
            binding.nativeAdSlot1.isVisible = false
            binding.nativeAdSlot2.isVisible = false
            binding.nativeAdSlot3.isVisible = false
            return
        }
        DebugLog.log(this, "debugnative ping 8 ${nativeAd}")

        // Ensure the activity is valid before proceeding
        activity?.let { ac ->
            val (activeBinding, adContainer) = when (ScreenRemoteConfig.nativeAdSlot) {
                1 -> Pair(binding.nativeAdSlot1, binding.nativeAdSlot1.adFrame)
                2 -> Pair(binding.nativeAdSlot2, binding.nativeAdSlot2.adFrame)
                3 -> Pair(binding.nativeAdSlot3, binding.nativeAdSlot3.adFrame)
                else -> Pair(null, null)
            }

            // Check if both the active binding and its container are valid
            if (activeBinding != null && adContainer != null) {
                val showStars = ScreenRemoteConfig.nativeAdStars
                // Uses the same style-to-layout rule as the request: style 2 gives FIVE_A, and
                // anything else gives SEVEN_B.
                val layoutRes = if(ScreenRemoteConfig.nativeAdStyle == 2){
                     AdLayoutStyle.FIVE_A
                } else {
                    AdLayoutStyle.SEVEN_B
                }
                val headlineColor = ac.getColor(R.color.primary_ad_color)
                val bodyColor = ac.getColor(R.color.text_color)
                val backgroundColor = Color.TRANSPARENT
                val buttonColor = Color.parseColor(ScreenRemoteConfig.nativeAdButtonColor)

                // Create the AdConfigurations object
                val adConfig = AdConfigurations(
                    nativeContainer = activeBinding,
                    adMobContainer = adContainer,
                    adLayout = layoutRes,
                    adId = ac.getString(R.string.inner_native_banner),
                    titleFontColor = headlineColor,
                    bodyFontColor = bodyColor,
                    containerColor = backgroundColor,
                    CTABackgroundColor = buttonColor
                )
                DebugLog.log(this, "nativeAdPopulated")

                val adManager = NativeAdManager(ac)
                // Fills the chosen slot with the already-loaded ad under the "ping_test" key.
                adManager.populateAdView("ping_test", nativeAd, adConfig)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
