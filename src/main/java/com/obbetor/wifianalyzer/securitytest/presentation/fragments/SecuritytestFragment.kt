package com.obbetor.wifianalyzer.securitytest.presentation.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.obbetor.wifianalyzer.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AdLayoutStyle
import unnamed.AdLoaderHandle
import unnamed.AdSettings
import unnamed.AdsManager
import unnamed.BaseFragment
import unnamed.BillingUtils
import unnamed.FragmentSecuritytestBinding
import unnamed.LocationSettingsResolver
import unnamed.NativeAdBinder
import unnamed.NativeAdCallback
import unnamed.NativeAdConfig
import unnamed.NativeAdManager
import unnamed.logAnalyticsEvent
import unnamed.setDebouncedClickListener

/**
 * Registered as the ad manager's native-ad callback in onResume and unregistered in onAdDismissed.
 */
class SecuritytestFragment : BaseFragment(7), NativeAdCallback {

    /**
     * Inflated on first access and kept for the fragment's whole lifetime, so every onCreateView
     * returns the same root view.
     */
    private val binding: FragmentSecuritytestBinding by lazy {
        FragmentSecuritytestBinding.inflate(layoutInflater)
    }
    private val viewModel: SecurityViewModel by viewModels()
    private var isScanAnimating = false
    lateinit var mNavController: NavController
    private var hasScanStarted = false
    private var backPressCallback: OnBackPressedCallback? = null
    private var wifiInfo: WifiInfo? = null
    private var adLoader: AdLoaderHandle? = null
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null


    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        // A style of 0 means no native ad on this screen. A style of 2 picks FIVE_A and any other
        // value picks SEVEN_B.
        if (AdSettings.nativeAdStyle == 0) {
            binding.nativeAdView.isVisible = false
            return
        }
        activity?.let { adcontext ->
            NativeAdBinder.bindNativeAd(
                adcontext,
                "security_test",
                nativeAd,
                NativeAdConfig(
                    binding.nativeAdView,
                    binding.nativeAdView.getAdContainer(),
                    if (AdSettings.nativeAdStyle == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                    AdSettings.nativeAdId,
                    adcontext.getColor(R.color.primary_ad_color),
                    adcontext.getColor(R.color.text_color),
                    adcontext.getColor(R.color.text_color),
                    Color.parseColor(AdSettings.nativeCtaColor)
                )
            )
        }
    }


    override fun onAdFailed() {
        binding.nativeAdView.isVisible = false
    }


    override fun onAdDismissed() {
        // Clears the callback so no further ads reach this fragment until onResume registers it
        // again.
        AdsManager.getInstance().let { ads ->
            ads.nativeAdCallback = null
        }
    }


    /**
     * Must only be called while attached. Without a context the chain yields null and the !!
     * throws.
     */
    fun isGpsEnabled(): Boolean {
        return context?.getSystemService(LocationManager::class.java)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!
    }

    /**
     * Asks for high-accuracy location every 30 s, or at most every 5 s. LocationSettingsResolver
     * handles the outcome against the given activity. Any exception is swallowed, so a failure
     * leaves settings as they are without notice.
     */
    fun checkLocationSettings(activity: Activity) {
        try {
            val locationRequest = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                setInterval(30000)
                setFastestInterval(5000)
            }
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)

            // Uses requireActivity rather than the parameter. It throws when detached, and the
            // surrounding catch absorbs that.
            val client = LocationServices.getSettingsClient(requireActivity())
            val task = client.checkLocationSettings(builder.build())
            task.addOnCompleteListener(LocationSettingsResolver(activity))
        } catch (e: Exception) {
        }
    }


    private fun onScanResultShown() {
        logAnalyticsEvent("wifi_security_scan_result_shown")
        // Runs on the view lifecycle, so it is cancelled when the view is destroyed. The status
        // text changes only once security info exists.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (viewModel.getSecurityInfoFlow().value.isNotEmpty()) {
                binding.statusText.text =
                    getString(com.obbetor.wifianalyzer.R.string.completescan)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu runs. That method clears the menu, so this screen shows
        // no action items.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mNavController = findNavController()
        logAnalyticsEvent("security_test_screen")
        val model = viewModel
        // The scope comes from the view model, so this refresh outlives the view. onViewCreated
        // triggers a second refresh on the main thread.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.refreshData()
        }
        binding.scanProgress.progress = 0

        /***********Ads********/
        activity?.let { context ->

            if (!BillingUtils.isPremium) {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
                    // A null capability set means there is no active network, and the ad slot is
                    // hidden.
                    getNetworkCapabilities(activeNetwork)?.apply {
                        if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ) || hasTransport(
                                NetworkCapabilities.TRANSPORT_ETHERNET
                            )
                        ) {
                            // Loads only for non-premium users on a wifi, cellular or ethernet
                            // connection with ads enabled. Every other path hides the slot.
                            if (AdSettings.nativeAdStyle != 0) {

                                val config = NativeAdConfig(
                                    binding.nativeAdView,
                                    binding.nativeAdView.getAdContainer(),
                                    if (AdSettings.nativeAdStyle == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                                    AdSettings.nativeAdId,
                                    context.getColor(R.color.primary_ad_color),
                                    context.getColor(R.color.text_color),
                                    context.getColor(R.color.text_color),
                                    Color.parseColor(AdSettings.nativeCtaColor)
                                )
                                NativeAdManager(context).loadWithStyle(
                                    "security_test_screen",
                                    config
                                ) { nativeAd ->
                                    if (isAdded) {
                                        // The ad can arrive after the fragment is detached, so it
                                        // is bound only while still added.
                                        NativeAdBinder.bindNativeAd(
                                            context,
                                            "security_test_screen",
                                            nativeAd,
                                            config
                                        )
                                    }
                                }

                            } else {
                                binding.nativeAdView.isVisible = false
                            }
                        } else {
                            binding.nativeAdView.isVisible = false
                        }
                    } ?: run {
                        binding.nativeAdView.isVisible = false
                    }
                }

            } else {
                binding.nativeAdView.isVisible = false
            }
        }



        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops scanning and removes the back callback. The callback is bound to the activity's
        // lifecycle and would otherwise keep popping after this view is gone.
        viewModel.isActive = false
        backPressCallback?.let {
            backPressCallback?.remove()
            backPressCallback = null
        }

    }

    override fun onPause() {
        binding.scanProgress.progress = 0
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // Once connected, leave this screen. The destination check keeps the pop from removing a
        // different screen that is on top.
        if (viewModel.connectionFlow.value) {
            findNavController().currentBackStackEntry?.let {
                if (it.destination.id == R.id.securitytestFragment) {
                    mNavController.popBackStack()
                }
            }
        }
        this.activity?.invalidateOptionsMenu()
        // Either fine or coarse permission is enough to check GPS. Without either, the GPS prompt
        // is skipped.
        if (context?.let {
                ContextCompat.checkSelfPermission(
                    it, Manifest.permission.ACCESS_FINE_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            if (!isGpsEnabled()) {
                val myActivity = requireActivity()
                CoroutineScope(Dispatchers.Main).launch {
                    checkLocationSettings(myActivity)
                }
            }
        }

        // Every resume resets the status and progress, whatever the scan state was before pausing.
        binding.statusText.text = getString(com.obbetor.wifianalyzer.R.string.scanwifi)
        binding.scanProgress.progress = 0
        AdsManager.getInstance().let { ads ->
            ads.nativeAdCallback = this
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getActivity() != null) {
            binding.backButton.setOnClickListener { onScanResultShown() }
            if (getActivity() != null) {
                // Always enabled. Going back stops the text animation loop and the scan before
                // popping.
                backPressCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        isScanAnimating = false
                        viewModel.isActive = false
                        mNavController.popBackStack()
                    }
                }
            }
            activity?.let { activity ->
                activity.onBackPressedDispatcher.addCallback(activity, backPressCallback!!)
            }
            viewModel.refreshData()
            binding.scanProgress.progress = 0
            // Initial layout shows only the status text. The scanning, time, completion and result
            // views stay hidden.
            binding.completedView.isGone = true
            binding.scanningText.isGone = true
            binding.statusText.isVisible = true
            binding.timeText.isGone = true
            binding.resultButton.isGone = true


            lifecycleScope.launchWhenCreated {
                viewModel.isActive = false
            }


            // Caches the latest WifiInfo for the analysis triggered when a scan is stopped.
            lifecycleScope.launch {
                // These collectors use the fragment's lifecycleScope, so they run until the
                // fragment itself is destroyed, not just its view.
                viewModel.wifiStateFlow.collect { info ->
                    wifiInfo = info
                }
            }

            context?.let { context ->
                fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.zero_to_full)
                fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.full_to_zero)
                binding.scanningText.animation = fadeInAnimation
                binding.scanningText.animation = fadeOutAnimation
                binding.scanningText.startAnimation(fadeInAnimation)
            }
            binding.startScanButton.setDebouncedClickListener(activity) {
                // Enters the scanning layout: only the scanning text stays visible, and the view
                // model is marked active.
                viewModel.isActive = true
                isScanAnimating = true
                binding.startScanButton.isGone = true
                binding.scanningText.isVisible = true
                binding.statusText.isGone = true
                binding.timeText.isGone = true
                binding.resultButton.isGone = true
            }

            // The fade-in and fade-out animations start each other when they end, looping while
            // isScanAnimating is true. Clearing the flag ends the loop after the current pass.
            fadeInAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (isScanAnimating) {
                        binding.scanningText.startAnimation(fadeOutAnimation)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            fadeOutAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (isScanAnimating) {
                        binding.scanningText.startAnimation(fadeInAnimation)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            binding.infoIcon.setDebouncedClickListener(activity) {
            }
            binding.scanningText.setDebouncedClickListener(activity) {
                // Tapping the scanning text stops a running scan and shows the time and result
                // controls.
                if (isScanAnimating) {
                    isScanAnimating = false
                    binding.scanningText.clearAnimation()

                    binding.startScanButton.isVisible = true
                    binding.scanningText.isGone = true
                    binding.statusText.isVisible = true
                    binding.timeText.isVisible = true
                    binding.resultButton.isVisible = true


                    viewModel.isActive = false
                    // Analysis is skipped if no WifiInfo has been emitted yet.
                    wifiInfo?.let { viewModel.analyzeNetwork(it, "ScanResult") }
                }
            }


            lifecycleScope.launch {
                viewModel.timeElapsed.collect { time ->
                    binding.timeText.text = time
                }
            }

            lifecycleScope.launch {
                viewModel.getSecurityInfoFlow().collect { securityInfo ->
                    if (securityInfo.isNotEmpty() && viewModel.vulnerabilityFlow.value.isNotEmpty()) {

                        binding.statusText.text =
                            getString(com.obbetor.wifianalyzer.R.string.completescan)
                        binding.scanProgress.progress = 0
                        binding.completedView.isVisible = true
                        binding.scanningText.isGone = true
                        binding.statusText.isVisible = true
                        binding.timeText.isGone = true
                        binding.resultButton.isVisible = true

                    }
                }
            }


            binding.resultButton.setOnClickListener {
                onScanResultShown()

            }


            lifecycleScope.launch {
                viewModel.progressFlow.collect {
                    binding.scanProgress.progress = it
                }
            }

            lifecycleScope.launch {
                viewModel.getScanResultsFlow().collect { results ->
                    hasScanStarted = results.isNotEmpty()
                }
            }

            lifecycleScope.launch {
                viewModel.vulnerabilityFlow.collect { vulnerabilityInfo ->
                    if (vulnerabilityInfo.isNotEmpty()) {
                        // Only ever shows the button. An empty list never hides it here.
                        binding.resultButton.isVisible = true
                    }
                }
            }

            lifecycleScope.launch {
                viewModel.connectionFlow.collect { isConnected ->
                    if (isConnected) {
                        // A connection stops the animation loop. onResume then pops this screen.
                        isScanAnimating = false
                    }
                }
            }


            binding.resultButton.setDebouncedClickListener(activity) {
                onScanResultShown()
            }
        }
    }

    companion object {
        /**
         * Process-wide, shared by every instance of this fragment.
         */
        var isScanRunning = false
        var isResultShown = false
    }
}
