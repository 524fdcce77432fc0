/*
 * Runs the Wi-Fi security test screen: it shows the connected network's SSID, starts an analysis
 * in SecurityViewModel when the start button is tapped, and turns the view model's StateFlows into
 * progress, per-check rows with tick or cross animations, elapsed time and a final verdict.
 * Collectors launched in onViewCreated on the view lifecycle scope write each flow into the
 * binding. The button handlers toggle isScanAnimating and viewModel.isActive, and clearing
 * isActive cancels the running analysis job. The result controls navigate to the result fragment
 * with two values: whether the verdict list has exactly one entry, and that first entry. A native
 * ad is requested in onCreateView when no purchase exists and the active network has Wi-Fi,
 * cellular or Ethernet transport. onResume asks for location settings when location permission is
 * granted but GPS is off.
 */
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
import android.net.wifi.WifiManager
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

import com.obbetor.wifianalyzer.databinding.FragmentSecuritytestBinding
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.securitytest.data.repo.SecurityTestRepoImp
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.airbnb.lottie.LottieAnimationView
import com.obbetor.wifianalyzer.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.BaseFragment
import unnamed.BillingUtils
import unnamed.LocationSettingsResolver
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ScreenRemoteConfig
import unnamed.logAnalyticsEvent
import unnamed.setDebouncedClickListener

/**
 * Registered as the ad manager's native-ad callback in onResume and unregistered in onPause and
 * onNativeAdShown.
 */
class SecuritytestFragment : BaseFragment(7), NativeAdCallback {

    /**
     * Lazy on the fragment, not on the view: one binding is inflated per fragment instance, and
     * onCreateView returns the same root each time the view is recreated, so the views keep
     * whatever state earlier passes left on them.
     */
    val binding: FragmentSecuritytestBinding by lazy {
        FragmentSecuritytestBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this fragment, so the analysis state survives view recreation while the fragment
     * stays on the back stack.
     */
    private val viewModel: SecurityViewModel by viewModels()
    /**
     * While true, the fade-in and fade-out listeners keep restarting each other on the stop
     * button. The start button sets it. Stop, back press, a finished result and a true connection
     * flow clear it, and the pulse then ends after its current animation.
     */
    private var isScanAnimating = false
    lateinit var mNavController: NavController
    /**
     * True whenever the latest scan-results list has at least one entry.
     */
    private var hasScanStarted = false
    /**
     * Created in onViewCreated and removed and nulled in onDestroyView, so a recreated view does
     * not leave an older callback registered behind it.
     */
    private var backPressCallback: OnBackPressedCallback? = null
    /**
     * Latest value from wifiStateFlow; the start button does nothing until this is non-null.
     */
    private var wifiInfo: WifiInfo? = null
    private var adLoader: NativeAdManager? = null
    lateinit var mSettings: MySettings
    lateinit var mWifiManager: WifiManager
    /**
     * Loaded in onViewCreated and null before that; both animations are reused for every pulse of
     * the stop button.
     */
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null


    /**
     * Ad style 0 hides the container and skips rendering. Style 2 renders with FIVE_A and any
     * other value with SEVEN_B, using the hosting activity as context.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        if (nativeAdStyle == 0) {
            binding.nativeAdContainer.isVisible = false
            return
        }
        // If the fragment is no longer attached to an activity, the loaded ad is dropped and the
        // view is left unchanged.
        activity?.let { adcontext ->
            NativeAdManager(adcontext).populateAdView(
                "security_test",
                nativeAd,
                AdConfigurations(
                    nativeContainer = binding.nativeAdContainer,
                    adMobContainer = binding.nativeAdContainer.adFrame,
                    adLayout = if (nativeAdStyle == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                    adId = adcontext.getString(R.string.inner_native_banner),
                    containerColor = adcontext.getColor(R.color.primary_ad_color),
                    titleFontColor = adcontext.getColor(R.color.text_color),
                    bodyFontColor = adcontext.getColor(R.color.text_color),
                    CTABackgroundColor = Color.parseColor(ScreenRemoteConfig.nativeCtaColor)
                )
            )
        }
    }


    /**
     * Hides the container so no empty ad frame stays on screen.
     */
    override fun onNativeAdFailed() {
        binding.nativeAdContainer.isVisible = false
    }


    /**
     * Clears the callback without checking who holds it, so later loads reach this screen only
     * after onResume registers it again.
     */
    override fun onNativeAdShown() {
        AdsManager.getInstance().let { ads ->
            ads.nativeAdCallback = null
        }
    }


    /**
     * Reads whether the GPS provider is enabled through the platform LocationManager.
     */
    fun isGpsEnabled(): Boolean {
        return context?.getSystemService(LocationManager::class.java)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!
    }

    /**
     * Asks Play services whether the current location settings satisfy a high-accuracy request
     * with a 30 s interval and a 5 s fastest interval. The completion goes to
     * LocationSettingsResolver with the given activity and 1, and any exception thrown while
     * building or sending the request is swallowed.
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

            val client = LocationServices.getSettingsClient(requireActivity())
            val task = client.checkLocationSettings(builder.build())
            task.addOnCompleteListener(LocationSettingsResolver(activity, 1))
        } catch (e: Exception) {
        }
    }


    /**
     * Reads the flows' current values once instead of collecting them, so a tap before the
     * analysis has produced anything only logs the analytics event.
     */
    private fun onScanResultShown() {
        logAnalyticsEvent("wifi_security_scan_result_shown")
        // Runs on the view lifecycle, so it is cancelled when the view is destroyed. The status
        // text changes, and the result screen opens, only once security info exists.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (viewModel.getSecurityInfoFlow().value.isNotEmpty()) {
                binding.txtScanstatus.text =
                    getString(com.obbetor.wifianalyzer.R.string.completescan)
                val verdict = viewModel.vulnerabilityFlow.value
                // The destination check stops a repeated tap from navigating again once the result
                // screen is current, since the action would not resolve from that destination.
                if (verdict.isNotEmpty() && findNavController().currentDestination?.id == R.id.securitytestFragment) {
                    isResultShown = true
                    // The first argument is true only for a one-entry verdict list, and the second
                    // is its first entry; a three-entry list passes false and the first entry.
                    // Indexing is guarded by the non-empty check above.
                    findNavController().navigate(
                        SecuritytestFragmentDirections.actionSecuritytestFragmentToSecurityResultFragment(
                            verdict.size == 1, verdict[0]
                        )
                    )
                }
            }
        }

    }

    /** Shows the row of a finished check with its tick (passed) or cross (failed). */
    private fun showCheckRow(result: String) {
        // Each result is a key, an equals sign and an outcome. For example, a key equal to
        // CHECK_DNS_HIJACKING followed by =true shows the DNS hijacking row with a tick. A key
        // that matches none of the five constants falls to the phishing row.
        val (row, icon) = when (result.substringBefore('=')) {
            SecurityTestRepoImp.CHECK_ENCRYPTION -> binding.llEncryption to binding.imgSuccessEncryption
            SecurityTestRepoImp.CHECK_ABNORMAL -> binding.llAbnormal to binding.imgSuccessAbnormal
            SecurityTestRepoImp.CHECK_DNS_HIJACKING -> binding.llDnshijacking to binding.imgSuccessDnshihacking
            SecurityTestRepoImp.CHECK_TAMPERED_PAGES -> binding.llTamperedpages to binding.imgSuccessTamperedpages
            SecurityTestRepoImp.CHECK_SSL_PINNING -> binding.llSslpinning to binding.imgSuccessSslpinning
            else -> binding.llPhishingwifi to binding.imgSuccessPhishingwifi
        }
        // The collector passes the whole list on every emission, so skipping rows already shown
        // keeps earlier checks from replaying their animation; hideCheckRows resets this for a new
        // scan.
        if (row.isVisible) return
        row.isVisible = true
        // Only an outcome exactly equal to true counts as passed; any other text plays the cross.
        showCheckResult(icon, result.substringAfter('=') == "true")
    }


    /**
     * Swaps the Lottie animation on every call, so the same icon view can show a tick in one scan
     * and a cross in the next.
     */
    private fun showCheckResult(icon: LottieAnimationView, passed: Boolean) {
        icon.setAnimation(if (passed) R.raw.test_success else R.raw.test_cross)
        icon.playAnimation()
    }

    /**
     * Called when a scan starts, so that the visibility check in showCheckRow lets every row
     * appear and animate again.
     */
    private fun hideCheckRows() {
        binding.llEncryption.isGone = true
        binding.llAbnormal.isGone = true
        binding.llDnshijacking.isGone = true
        binding.llTamperedpages.isGone = true
        binding.llSslpinning.isGone = true
        binding.llPhishingwifi.isGone = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The menu flag makes the framework call onPrepareOptionsMenu, which empties the menu; the
        // next line also turns off the up arrow on the host's support action bar.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Captured on each view creation and used later by the back-press callback and by onResume
        // to pop this screen.
        mNavController = findNavController()
        logAnalyticsEvent("security_test_screen")
        val model = viewModel
        // The refresh runs in the background on the view model's scope; onViewCreated also calls
        // refreshData directly.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.refreshData()
        }
        // Progress is reset to zero on each view creation, because the binding outlives the view.
        binding.progressCircular.progress = 0

        /***********Ads********/
        activity?.let { context ->

            if (!BillingUtils.hasPurchases) {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
                    // Buyers never get an ad. Otherwise an ad is requested only when the active
                    // network has Wi-Fi, cellular or Ethernet transport, and every other branch
                    // hides the ad container.
                    getNetworkCapabilities(activeNetwork)?.apply {
                        if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ) || hasTransport(
                                NetworkCapabilities.TRANSPORT_ETHERNET
                            )
                        ) {
                            // Same style mapping as onNativeAdLoaded: 2 gives FIVE_A, any other
                            // non-zero value gives SEVEN_B, and 0 hides the container.
                            if (nativeAdStyle != 0) {

                                val config = AdConfigurations(
                                    nativeContainer = binding.nativeAdContainer,
                                    adMobContainer = binding.nativeAdContainer.adFrame,
                                    adLayout = if (nativeAdStyle == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                                    adId = context.getString(R.string.inner_native_banner),
                                    containerColor = context.getColor(R.color.primary_ad_color),
                                    titleFontColor = context.getColor(R.color.text_color),
                                    bodyFontColor = context.getColor(R.color.text_color),
                                    CTABackgroundColor = Color.parseColor(ScreenRemoteConfig.nativeCtaColor)
                                )
                                // The result is rendered only if the fragment is still added and
                                // an ad arrived, so a late response after leaving the screen is
                                // ignored.
                                NativeAdManager(context).showNativeAd(
                                    "security_test_screen",
                                    config
                                ) { _, nativeAd ->
                                    if (isAdded && nativeAd != null) {
                                        NativeAdManager(context).populateAdView(
                                            "security_test_screen",
                                            nativeAd,
                                            config
                                        )
                                    }
                                }

                            } else {
                                binding.nativeAdContainer.isVisible = false
                            }
                        } else {
                            binding.nativeAdContainer.isVisible = false
                        }
                    } ?: run {
                        // No capabilities for the active network, such as when none is connected,
                        // also hides the ad space.
                        binding.nativeAdContainer.isVisible = false
                    }
                }

            } else {
                binding.nativeAdContainer.isVisible = false
            }
        }



        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing isActive cancels any running analysis job when the view goes away. The
        // back-press callback is bound to the activity's lifecycle, so it has to be removed here
        // explicitly.
        viewModel.isActive = false
        backPressCallback?.let {
            backPressCallback?.remove()
            backPressCallback = null
        }

    }

    override fun onPause() {
        binding.progressCircular.progress = 0
        // The identity check clears the ad callback only while it still points at this fragment,
        // so a callback another screen registered in the meantime is left alone.
        AdsManager.getInstance().let { ads ->
            if (ads.nativeAdCallback === this) ads.nativeAdCallback = null
        }
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item, so no menu entries show on this screen; onCreate turned on the
        // options menu so that this call happens.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // When connectionFlow is true and this fragment is still the current back-stack entry, the
        // screen pops itself; the rest of this method still runs afterwards.
        if (viewModel.connectionFlow.value) {
            findNavController().currentBackStackEntry?.let {
                if (it.destination.id == R.id.securitytestFragment) {
                    mNavController.popBackStack()
                }
            }
        }
        this.activity?.invalidateOptionsMenu()
        // Either fine or coarse location permission is enough; with neither granted, no location
        // prompt is made.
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
                // The settings check runs in a new main-thread coroutine, with the activity
                // captured before the launch.
                CoroutineScope(Dispatchers.Main).launch {
                    checkLocationSettings(myActivity)
                }
            }
        }

        // Status text and progress are reset on every resume, and this fragment then becomes the
        // ad manager's native-ad callback.
        binding.txtScanstatus.text = getString(com.obbetor.wifianalyzer.R.string.scanwifi)
        binding.progressCircular.progress = 0
        AdsManager.getInstance().let { ads ->
            ads.nativeAdCallback = this
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All of the view setup is skipped if the fragment has no activity.
        if (getActivity() != null) {
            binding.txtHotspotName.setOnClickListener { onScanResultShown() }
            if (getActivity() != null) {
                // Back press stops the pulse, cancels the analysis through isActive and pops the
                // nav stack instead of the default back handling.
                backPressCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        isScanAnimating = false
                        viewModel.isActive = false
                        mNavController.popBackStack()
                    }
                }
            }
            // Registered with the activity as lifecycle owner, so it outlives the view unless
            // onDestroyView removes it.
            activity?.let { activity ->
                activity.onBackPressedDispatcher.addCallback(activity, backPressCallback!!)
            }
            // Initial state: the scan-status text is shown, while the status icon, stop button,
            // verdict text and test-again button are hidden.
            viewModel.refreshData()
            binding.progressCircular.progress = 0
            binding.imgStatus.isGone = true
            binding.containerBtnStop.isGone = true
            binding.txtScanstatus.isVisible = true
            binding.txtStatus.isGone = true
            binding.testAgainBtn.isGone = true


            // Once the fragment is at least CREATED, isActive is cleared, which cancels any
            // analysis job the view model still holds.
            lifecycleScope.launchWhenCreated {
                viewModel.isActive = false
            }


            // Caches the latest WifiInfo for the analysis a scan starts.
            viewLifecycleOwner.lifecycleScope.launch {
                // These collectors use the view's lifecycleScope, so they stop when the view is
                // destroyed.
                viewModel.wifiStateFlow.collect { info ->
                    wifiInfo = info
                    // WifiInfo.getSSID wraps a UTF-8 name in double quotes, so a returned
                    // "HomeNet" is shown as HomeNet.
                    info?.let { binding.txtHotspotName.text = it.ssid.replace("\"", "") }
                }
            }

            context?.let { context ->
                fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.zero_to_full)
                fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.full_to_zero)
                binding.containerBtnStop.animation = fadeInAnimation
                binding.containerBtnStop.animation = fadeOutAnimation
                binding.containerBtnStop.startAnimation(fadeInAnimation)
            }
            binding.startTestBtn.setDebouncedClickListener(activity) {
                // Without a cached WifiInfo the tap is ignored. Otherwise isScanAnimating is set
                // before the fade-in starts, so its end listener continues the pulse, and the
                // check rows are hidden so each result animates anew.
                val info = wifiInfo ?: return@setDebouncedClickListener
                viewModel.isActive = true
                isScanAnimating = true
                binding.startTestBtn.isGone = true
                binding.containerBtnStop.isVisible = true
                binding.txtScanstatus.isGone = true
                binding.txtStatus.isGone = true
                binding.testAgainBtn.isGone = true
                binding.imgStatus.isGone = true
                hideCheckRows()
                binding.containerBtnStop.startAnimation(fadeInAnimation)
                // Starts the analysis with the cached WifiInfo and the source label ScanResult;
                // the view model cancels any analysis it already has running.
                viewModel.analyzeNetwork(info, "ScanResult")
            }

            // Fade-in and fade-out each start the other when they end. This gives a pulse that
            // stops at the end of the current animation once isScanAnimating is false.
            fadeInAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (isScanAnimating) {
                        binding.containerBtnStop.startAnimation(fadeOutAnimation)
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
                        binding.containerBtnStop.startAnimation(fadeInAnimation)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            binding.imageView2.setDebouncedClickListener(activity) {
            }
            binding.containerBtnStop.setDebouncedClickListener(activity) {
                // Stop acts only while the pulse runs: clearAnimation ends the current fade at
                // once, and the idle controls come back.
                if (isScanAnimating) {
                    isScanAnimating = false
                    binding.containerBtnStop.clearAnimation()

                    binding.startTestBtn.isVisible = true
                    binding.containerBtnStop.isGone = true
                    binding.txtScanstatus.isVisible = true
                    binding.txtStatus.isVisible = true
                    binding.testAgainBtn.isVisible = true


                    // Clearing the flag stops the running analysis.
                    viewModel.isActive = false
                }
            }


            viewLifecycleOwner.lifecycleScope.launch {
                // Each elapsed-time emission replaces the text of txtStatus.
                viewModel.timeElapsed.collect { time ->
                    binding.txtStatus.text = time
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Finishing needs both lists to be non-empty. It is triggered by a security-info
                // emission, and the verdict list is read as it stands at that moment.
                viewModel.getSecurityInfoFlow().collect { securityInfo ->
                    if (securityInfo.isNotEmpty() && viewModel.vulnerabilityFlow.value.isNotEmpty()) {

                        binding.txtScanstatus.text =
                            getString(com.obbetor.wifianalyzer.R.string.completescan)
                        binding.progressCircular.progress = 0
                        isScanAnimating = false
                        binding.startTestBtn.isVisible = true
                        // One verdict entry alone means no check failed.
                        val secured = viewModel.vulnerabilityFlow.value.size == 1
                        // Tick for a one-entry verdict list, cross otherwise.
                        binding.imgStatus.setImageResource(if (secured) R.drawable.ic_security_status_tick else R.drawable.ic_security_status_cross)
                        binding.txtStatus.text = viewModel.vulnerabilityFlow.value.firstOrNull()
                        binding.imgStatus.isVisible = true
                        binding.containerBtnStop.isGone = true
                        binding.txtScanstatus.isVisible = true
                        binding.txtStatus.isGone = true
                        binding.testAgainBtn.isVisible = true

                    }
                }
            }


            // Tapping this button opens the result screen through onScanResultShown rather than
            // starting a new scan.
            binding.testAgainBtn.setOnClickListener {
                onScanResultShown()

            }


            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.progressFlow.collect {
                    binding.progressCircular.progress = it
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission is the full results list; showCheckRow skips rows already visible,
                // so only new checks animate.
                viewModel.getScanResultsFlow().collect { results ->
                    hasScanStarted = results.isNotEmpty()
                    results.forEach { showCheckRow(it) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // The result button appears as soon as any verdict exists, even before the
                // security-info collector has finished the screen.
                viewModel.vulnerabilityFlow.collect { vulnerabilityInfo ->
                    if (vulnerabilityInfo.isNotEmpty()) {
                        binding.testAgainBtn.isVisible = true
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // A true connection flow only stops the pulse; the buttons and texts are left as
                // they are.
                viewModel.connectionFlow.collect { isConnected ->
                    if (isConnected) {
                        isScanAnimating = false
                    }
                }
            }


            // The same button also gets a debounced listener that calls onScanResultShown.
            binding.testAgainBtn.setDebouncedClickListener(activity) {
                onScanResultShown()
            }
        }
    }

    /** The tools screens' native ad type from remote config: 0 off, 2 FIVE_A, else SEVEN_B. */
    private val nativeAdStyle: Int get() = ScreenRemoteConfig.nativeAdType

    /**
     * Companion fields are shared by every instance for the life of the process; isResultShown is
     * set just before navigating to the result screen.
     */
    companion object {
        var isScanRunning = false
        var isResultShown = false
    }
}
