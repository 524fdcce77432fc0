/*
 * Shows the screen for the Wi-Fi network whose SSID arrives in the navigation arguments: four
 * debounced category containers, a background network scan and an optional native ad. Attaching
 * builds a component-aware context wrapper and injects the fields once; getContext and
 * onGetLayoutInflater then hand out that wrapper. onViewCreated wires the views, starts the scan
 * through WhoIsUsingWifiNewViewModel's scanner and launches the collecting coroutines, several of
 * them only while the view is started. onDestroyView unregisters the back callback that
 * onViewCreated registered, and loadNetworkAd and the NativeAdCallback methods decide whether the
 * ad container is filled or hidden.
 */
package com.obbetor.wifianalyzer.Whois.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiNewViewModel
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentWhoIsUsingWifiBinding
import com.obbetor.wifianalyzer.helpers.MySettings
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.BackPressCallback
import unnamed.BackgroundExecutor
import unnamed.BillingUtils
import unnamed.ClickActionListener
import unnamed.LambdaDispatcher
import unnamed.MutableStateFactory
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.NavControllerLookup
import unnamed.NavigationController
import unnamed.ScanState
import unnamed.ScannerTask
import unnamed.SuspendActionLambda
import unnamed.WhoIsAction
import unnamed.WhoIsAdRemoteConfig
import unnamed.WhoIsArgs
import unnamed.WhoIsCollectTask
import unnamed.WhoIsUiTask
import unnamed.logAnalyticsEvent
import unnamed.setDebouncedClickListener

class WhoIsUsingWifiFragment : Fragment(), NativeAdCallback, GeneratedComponentManager<Any>  {

    /**
     * The callback was registered with the activity as its lifecycle owner, so removing it here
     * stops back presses reaching this fragment once its view is gone. Clearing the field lets the
     * next onViewCreated register a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    /**
     * Both view models are scoped to this fragment and are built through the factory returned by
     * the defaultViewModelProviderFactory override below.
     */
    val viewModel by viewModels<WhoIsUsingWifiViewModel>()

    /**
     * These injected fields are set by inject() during onAttach; reading them before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repo: WhoisDeviceRepo

    @Inject
    lateinit var mWifiManager: WifiManager

    var currentSsid: String = ""

    val args by navArgs<WhoIsArgs>()

    var appContext: Context? = null
    var navController: NavigationController? = null

    /**
     * The binding is inflated on first access, which is in onCreateView, and kept for the
     * fragment's life. onViewCreated and the ad methods all work on views from that one inflation.
     */
    val binding by lazy {
        FragmentWhoIsUsingWifiBinding.inflate(layoutInflater)
    }

    var backPressedCallback: BackPressCallback? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var mSettings: MySettings

    /**
     * Returns null only when there is no host context and contextAttached is false. Otherwise it
     * creates the wrapper if needed and returns it, so callers such as requireContext get the
     * component-aware context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextAttached) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = MutableStateFactory.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    var contextWrapper: ContextWrapper? = null
    /**
     * Set from isFragmentGetContextFixDisabled. When true, getContext keeps returning the wrapper
     * even after the host context is gone.
     */
    var contextAttached: Boolean = false
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager written by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent(this, "wifi_connected_screen_result_shown")

        // Each container gets its own WhoIsAction, told apart by the index 1 to 4, behind a
        // debounced click listener tied to the host activity.
        val rlOne = binding.containerOnline
        getActivity()
        rlOne.setDebouncedClickListener(activity, WhoIsAction(this, 1))

        val rlTwo = binding.containerOffline
        getActivity()
        rlTwo.setDebouncedClickListener(activity, WhoIsAction(this, 2))

        val rlThree = binding.containerStranger
        getActivity()
        rlThree.setDebouncedClickListener(activity, WhoIsAction(this, 3))

        val rlFour = binding.containerKnown
        getActivity()
        rlFour.setDebouncedClickListener(activity, WhoIsAction(this, 4))

        currentSsid = args.ssid
        binding.txtHotspotName.text = currentSsid
        // Started with plain launch, so this collector keeps running whatever the start state,
        // unlike the launchWhenStarted collectors below.
        viewLifecycleOwner.lifecycleScope.launch(block = WhoIsCollectTask(this, null, 3))

        val model = newViewModel
        // A fresh ScanState replaces any earlier one before the scan task is submitted.
        model.scanState = ScanState()
        val scanner = model.scanner
        // The scan covers the network of the Wi-Fi connection.
        scanner.wifiManager = mWifiManager
        // The scan task runs on BackgroundExecutor, off the main thread. If submitting it throws,
        // the fragment carries on without it.
        val task = ScannerTask(17, scanner)
        try {
            BackgroundExecutor.execute(task)
        } catch (e: Exception) {
            // errors while starting the scan are ignored
        } catch (e: IllegalAccessError) {
            // errors while starting the scan are ignored
        }
        model.scanState = scanner.state.value

        viewLifecycleOwner.lifecycleScope.launch(block = WhoIsCollectTask(this, null, 4))
        // These five collectors and one UI task are suspended whenever the view lifecycle falls
        // below STARTED, and they resume when it returns.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(WhoIsCollectTask(this, null, 5))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(WhoIsUiTask(this, null, 1))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(WhoIsCollectTask(this, null, 6))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(WhoIsCollectTask(this, null, 0))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(WhoIsCollectTask(this, null, 1))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(WhoIsCollectTask(this, null, 2))

        // Runs on the main dispatcher for the whole view lifetime and is not paused by stop and
        // start.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = WhoIsUiTask(this, null, 0))

        binding.button.setOnClickListener(ClickActionListener(12, this))

        /** Back Pressed Dispatcher : start  */

        if (activity != null) {
            // The callback is created only when there is a host activity, and the non-null
            // assertion below relies on that same condition.
            backPressedCallback = BackPressCallback(this, 21)
        }
        val hostActivity = activity
        if (hostActivity != null) {
            val backDispatcher = hostActivity.onBackPressedDispatcher
            backDispatcher.addCallback(hostActivity, backPressedCallback!!)
        }

    }

    val newViewModel by viewModels<WhoIsUsingWifiNewViewModel>()

    // Field injection from the generated component
    fun inject() {
        // The flag limits injection to one run. The framework's onAttach(Context) also calls
        // onAttach(Activity), and both overrides call inject().
        if (!injected) {
            injected = true
            (generatedComponent() as WhoIsUsingWifiFragment_GeneratedInjector).injectWhoIsUsingWifiFragment(this)
        }
    }

    var flagSet: Boolean = false

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing on every prepare leaves this screen with no option items, including those
        // contributed by the activity.
        menu.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment would not receive onPrepareOptionsMenu, and the menu
        // would not be cleared.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireContext throws if the fragment is not attached; when attached it returns the
        // wrapper from the getContext override.
        appContext = requireContext()
        navController = NavControllerLookup.findController(this)
        logAnalyticsEvent(this, "connected_devices_screen")

        // The host must be an AppCompatActivity or this cast throws. When the host has an action
        // bar, its up arrow is turned off.
        val appCompatActivity = activity as AppCompatActivity
        val supportActionBar = appCompatActivity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, on the IO dispatcher within the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO, block = SuspendActionLambda(this, null, 27))
    }

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is created only once; later calls leave both the wrapper and the flag
            // unchanged.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val a = contextWrapper
        // A repeated attach must find the same activity behind the existing wrapper, or checkState
        // throws. A fragment retained across a new activity would fail at this point.
        Preconditions.checkState(a == null || FragmentComponentManager.findActivity(a) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureContextWrapper()
        inject()
    }

    var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater into the wrapper means views inflated for this fragment see the
        // component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    // Double-checked creation of the component manager
    override fun generatedComponent(): Any {
        // Only one thread creates the manager. The second null check inside the lock stops a
        // thread that waited there from replacing the manager another thread already set.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The ad is shown only when there are no purchases, the active network has Wi-Fi, cellular or
     * Ethernet transport, and the remote layout variant is non-zero. In every other case with an
     * activity, the container is hidden; with no activity, nothing changes.
     */
    fun loadNetworkAd() {
        activity?.let { activity ->
            if (!BillingUtils.hasPurchases) {
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: Network? = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && WhoIsAdRemoteConfig.adLayoutVariant != 0) {

                        // Variant 2 selects FIVE_A; any other non-zero value, for example 1 or 3,
                        // selects SEVEN_B.
                        val layoutStyle = when (WhoIsAdRemoteConfig.adLayoutVariant) {
                            2 -> AdLayoutStyle.FIVE_A
                            else -> AdLayoutStyle.SEVEN_B
                        }

                        // Color.parseColor throws IllegalArgumentException if the configured
                        // background string is not a colour it recognises.
                        NativeAdManager(activity).showNativeAd(
                            "who_is_using_wifi_screen",
                            AdConfigurations(
                                binding.nativeAdContainer,
                                binding.nativeAdContainer.adFrame,
                                layoutStyle,
                                WhoIsAdRemoteConfig.adUnitId,
                                activity.getColor(R.color.primary_ad_color),
                                activity.getColor(R.color.text_color),
                                activity.getColor(R.color.text_color),
                                Color.parseColor(WhoIsAdRemoteConfig.adBackgroundColor)
                            ), { loaded, ad -> LambdaDispatcher(26)(loaded, ad) }
                        )
                        // Returning here skips the hide below, so the hide runs only when one of
                        // the conditions above failed.
                        return
                    }
                }
            }
            binding.nativeAdContainer.visibility = View.GONE
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A variant of 0 hides the container even after an ad has loaded. Any other variant binds
        // the ad with the same layout choice and colours as loadNetworkAd.
        if (WhoIsAdRemoteConfig.adLayoutVariant == 0) {
            binding.nativeAdContainer.visibility = View.GONE
            return
        }
        // Without an activity, the loaded ad is not placed and the container is left as it is.
        activity?.let { act ->
            NativeAdManager(act).populateAdView("who_is_using", nativeAd, AdConfigurations(binding.nativeAdContainer, binding.nativeAdContainer.adFrame, when (WhoIsAdRemoteConfig.adLayoutVariant) {
                2 -> AdLayoutStyle.FIVE_A
                else -> AdLayoutStyle.SEVEN_B
            }, WhoIsAdRemoteConfig.adUnitId, act.getColor(R.color.primary_ad_color), act.getColor(R.color.text_color), act.getColor(R.color.text_color), Color.parseColor(WhoIsAdRemoteConfig.adBackgroundColor)))
        }
    }

    override fun onNativeAdFailed() {
        // A failed load leaves nothing to show, so the container is collapsed.
        binding.nativeAdContainer.visibility = View.GONE
    }

    override fun onNativeAdShown() {
        val app = BaseApp.instance
        app.adCallback = null
    }
}
