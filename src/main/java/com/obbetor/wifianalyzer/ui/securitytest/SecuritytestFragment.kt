/*
 * Runs a staged Wi-Fi security check screen whose start button resets the view model, calls
 * runSecurityTests and launches a coroutine. That coroutine checks GPS, reveals six result rows
 * one by one and then shows a secured or insecure verdict read from viewModel.wpsEnabled. All
 * click handlers and the pulsing start-button animation are attached only after ActivityEvents
 * delivers event 1 in onViewCreated. onResume sends the user to the permission screen or the
 * location-settings dialog when location access is missing. State shared across these paths is the
 * single lazily inflated binding, testJob (cancelled by the stop button) and the companion flags,
 * which outlive any one fragment instance.
 */
package com.obbetor.wifianalyzer.ui.securitytest

import ads.ActivityEvents
import ads.NativeAdLoader
import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.obbetor.wifianalyzer.R
import databinding.FragmentSecuritytestBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.LocationSettingsHandler
import network.NetworkChecker
import utils.setSafeClickListener
import wifi.WifiScanner

class SecuritytestFragment() : BaseFragment() {
    var isAdLoaded = false
    /**
     * Loaded in the event handler and chained through listeners so each animation starts the
     * other, giving the start button an endless zoom in and out.
     */
    private var zoomInAnimation: Animation? = null
    private var zoomOutAnimation: Animation? = null

    private var wifiInfo: WifiInfo? = null
    /**
     * Inflated on first access, which is onCreateView, and the same instance is returned
     * afterwards, so the test coroutine and every click handler write to one view tree.
     */
    private val binding: FragmentSecuritytestBinding by lazy {
        FragmentSecuritytestBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreateView; onResume and the click handlers read it and so rely on
     * onCreateView having run first.
     */
    private lateinit var navController: NavController

    private val viewModel: SecurityViewModel by viewModels()
    private var wifiScanner: WifiScanner? = null

    /**
     * Companion fields belong to the class rather than the instance, so their values survive the
     * fragment being recreated and are seen by every instance in the process.
     */
    companion object {
        var isTestRunning = false
        var isPermissionRequested = false
    }

    /**
     * Runs inside testJob on lifecycleScope, and every delay is a suspension point where a cancel
     * from the stop button ends the flow. With GPS on, the delays add up to 6 × 50 + 500 + 500 +
     * 1500 = 2800 ms before the verdict text appears.
     */
    private suspend fun runSecurityTestFlow() {
        // With GPS off, the start button and an empty ring are restored, then after 200 ms the
        // settings dialog is requested and the flow returns before any row is shown.
        if (isLocationEnabled()) {
            viewModel.wepSupported.value = false
        }else{
            Log.i("finish_log_check", "testFinished: ")
            binding.startBtnParent.visibility = View.VISIBLE
            binding.startTestBtn.visibility = View.VISIBLE
            binding.progressCircular.progress = 0
            delay(200)
            activity?.requestLocationSettings()
            return
        }
        delay(50)
        // Rows appear 50 ms apart in the same order in which the start and stop handlers hide
        // them.
        binding.llEncryption.visibility = View.VISIBLE
        binding.imgSuccessEncryption.playAnimation() // play the animation on the LottieAnimationView
        delay(50)
        binding.llAbnormal.visibility = View.VISIBLE
        binding.imgSuccessAbnormal.playAnimation() // play the animation on the LottieAnimationView
        delay(50)
        binding.llDnshijacking.visibility = View.VISIBLE
        binding.imgSuccessDnshihacking.playAnimation() // play the animation on the LottieAnimationView
        delay(50)
        binding.llTamperedpages.visibility = View.VISIBLE
        binding.imgSuccessTamperedpages.playAnimation() // play the animation on the LottieAnimationView
        delay(50)
        binding.llSslpinning.visibility = View.VISIBLE
        binding.imgSuccessSslpinning.playAnimation() // play the animation on the LottieAnimationView
        delay(50)
        binding.llPhishingwifi.visibility = View.VISIBLE
        binding.imgSuccessPhishingwifi.playAnimation() // play the animation on the LottieAnimationView
        binding.containerBtnStop.visibility = View.GONE
        delay(500)
        binding.imgStatus.visibility = View.VISIBLE
        // The message is chosen before the remaining delays, from the same flag that later picks
        // the icon; the non-null assertion throws if the view model holds no value yet.
        val finalMessage = if (viewModel.wpsEnabled.value!!) getString(
            R.string.wifi_secured
        ) else getString(R.string.wifi_insecured)
        // The ring shows 100 for the 500 ms delay below and is then set back to 0 before the final
        // 1500 ms wait.
        binding.progressCircular.progress = 100
        binding.imageView2.setColorFilter(
            ContextCompat.getColor(
                activity!!, R.color.border_green
            )
        )
        delay(500)
        // A tick drawable is chosen when wpsEnabled is true and a cross when it is false;
        // context?.let skips the icon change if the fragment has no context.
        if (viewModel.wpsEnabled.value!!) {
            CoroutineScope(Dispatchers.IO).launch { }
            context?.let {
                binding.imgStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_security_status_tick
                    )
                )
            }
            binding.progressCircular.progressTintList
        } else {
            CoroutineScope(Dispatchers.IO).launch { }
            context?.let {
                binding.imgStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_security_status_cross
                    )
                )
            }
        }
        binding.progressCircular.progress = 0
        delay(1500)
        // After the last delay the test-again button takes the place of the stop container, and
        // txtStatus replaces txtScanstatus to show the verdict.
        binding.containerBtnStop.visibility = View.GONE
        binding.testAgainBtn.visibility = View.VISIBLE
        activity?.let { ActivityEvents.subscribe(it) { } }

        binding.txtScanstatus.visibility = View.GONE
        binding.txtStatus.visibility = View.VISIBLE
        binding.txtStatus.text = finalMessage
    }

    private var isTestStarted = false
    private var testJob: Job? = null

    // ✅ Location check
    fun isLocationEnabled(): Boolean {
        val locationManager =
            context?.let { ContextCompat.getSystemService(it, LocationManager::class.java) } as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    // ✅ Location settings popup
    fun FragmentActivity.requestLocationSettings() {
        try {
            // Describes the location settings the device must satisfy, with a 30 s interval and a
            // 5 s fastest interval; setAlwaysShow(true) asks Play services to show its resolution
            // dialog.
            val locationRequest = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 30000
                fastestInterval = 5000
            }

            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                .setAlwaysShow(true)

            val task: Task<LocationSettingsResponse> = LocationServices.getSettingsClient(
                requireActivity()
            ).checkLocationSettings(builder.build())
            task.addOnCompleteListener(LocationSettingsHandler(this, 1))
        } catch (e: Exception) {
        }
    }

    /**
     * Starts the view model's Wi-Fi monitor each time a view is created and loads a native ad only
     * when NetworkChecker reports a connection; otherwise the ad container is hidden.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        navController = findNavController()
        logScreenEvent("security_scan_opened")
        (activity as? MainActivity)?.setScreenName("security_test_fragment")
        viewModel.startWifiMonitor()
        binding.progressCircular.progress = 0

        activity?.let {
            if (NetworkChecker(it).isConnected()) {
                val adLoader = NativeAdLoader(it)
                // Both ad containers become visible only in onAdLoaded, so a failed load leaves
                // them as the layout defines them.
                adLoader.loadWithConsent(
                    binding.nativeContainerDownload,
                    binding.admobNativeContainerWifi,
                    resources.getString(R.string.inner_native_banner),
                    "#E75F64",
                    onAdLoaded = {
                        binding.nativeContainerDownload.visibility = View.VISIBLE
                        binding.admobNativeContainerWifi.visibility = View.VISIBLE
                    })
            } else binding.nativeContainerDownload.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Three checks run in order: pop this screen if the view model reports a scan in progress,
     * then redirect when location permission is missing, otherwise request the GPS dialog if GPS
     * is off. The scan label and the ring are reset last.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isScanning.value) {
            if (findNavController().currentDestination?.id == R.id.securitytestFragment) {
                navController.popBackStack()
            }
        }
        // The redirect needs both permissions missing: with coarse granted and fine denied, the
        // second operand is false and the user stays here. `!= false` makes a null context count
        // as not granted for the fine permission.
        if (context?.let {
                ContextCompat.checkSelfPermission(
                    it, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            } != false && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (findNavController().currentDestination?.id == R.id.securitytestFragment) {
                // The inclusive pop removes this fragment before navigating, so it is not left
                // beneath the permission screen on the back stack.
                navController.popBackStack(R.id.securitytestFragment, true)
                navController.navigate(
                    R.id.permissionFragment,
                    null,
                )
            }
        } else if (!isLocationEnabled()) {
            val fragmentActivity = requireActivity()
            // The activity is captured before launching, and the settings request then runs from a
            // Main-dispatcher coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                fragmentActivity.requestLocationSettings()
            }
        }
        binding.txtScanstatus.text = "Scan WiFi"
        binding.progressCircular.progress = 0
    }

    /**
     * Shows the scanning label and disables the stop container for 200 ms, so taps on it during
     * that window are ignored.
     */
    private suspend fun performWifiScan() {
        binding.txtScanstatus.text = "Scanning WiFi"
        binding.containerBtnStop.isEnabled = false
        delay(200)
        binding.containerBtnStop.isEnabled = true
    }

    private fun logScreenEvent(s: String) {
        (activity as? MainActivity)?.logEvent(s)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // The ring is reset before the fragment pauses, matching the reset at the end of onResume.
        binding.progressCircular.progress = 0
        super.onPause()
    }

    /**
     * Nothing below runs until ActivityEvents delivers event 1, so until then none of these
     * buttons has a listener from this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {

            // The event is cast straight to Int, so a non-Int event throws ClassCastException in
            // this callback.
            ActivityEvents.subscribe(it) { event ->
                if (event as Int == 1) {
                    // Each delivery of event 1 resets the view model, hides the start controls and
                    // text, and installs the listeners anew.
                    viewModel.resetState()
                    binding.progressCircular.progress = 0
                    binding.startBtnParent.visibility = View.GONE
                    binding.startTestBtn.visibility = View.GONE
                    binding.txtScanstatus.visibility = View.VISIBLE
                    binding.txtStatus.visibility = View.GONE
                    binding.containerBtnStop.visibility = View.GONE
                    lifecycleScope.launchWhenResumed { }
                    lifecycleScope.launch { }
                    context?.let { ctx ->
                        zoomInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.zero_to_full)
                        zoomOutAnimation = AnimationUtils.loadAnimation(ctx, R.anim.full_to_zero)
                        binding.startTestBtn.animation = zoomInAnimation
                        binding.startTestBtn.animation = zoomOutAnimation
                        binding.startTestBtn.startAnimation(zoomInAnimation)
                    }
                    // Restores the initial layout, hiding all six rows, the verdict icon and the
                    // texts and showing the start button again.
                    binding.testAgainBtn.setSafeClickListener(activity) {
                        viewModel.resetState()
                        binding.progressCircular.progress = 0
                        binding.startBtnParent.visibility = View.VISIBLE
                        binding.startTestBtn.visibility = View.VISIBLE
                        binding.containerBtnStop.visibility = View.GONE
                        binding.testAgainBtn.visibility = View.GONE
                        binding.txtScanstatus.visibility = View.GONE
                        binding.txtStatus.visibility = View.GONE
                        binding.txtHotspotName.visibility = View.GONE
                        binding.llEncryption.visibility = View.GONE
                        binding.llAbnormal.visibility = View.GONE
                        binding.llDnshijacking.visibility = View.GONE
                        binding.llTamperedpages.visibility = View.GONE
                        binding.llSslpinning.visibility = View.GONE
                        binding.llPhishingwifi.visibility = View.GONE
                        binding.imgStatus.visibility = View.GONE
                        binding.startTestBtn.visibility = View.VISIBLE
                    }

                    // End of zoom-in starts zoom-out and vice versa; this code sets no condition
                    // that ends the loop.
                    zoomInAnimation?.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {
                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            binding.startTestBtn.startAnimation(zoomOutAnimation)
                        }

                        override fun onAnimationRepeat(p0: Animation?) {
                        }
                    })
                    zoomOutAnimation?.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {
                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            binding.startTestBtn.startAnimation(zoomInAnimation)
                        }

                        override fun onAnimationRepeat(p0: Animation?) {
                        }
                    })

                    binding.imgStatus.setSafeClickListener(activity) {}

                    // The permission check runs only while isPermissionRequested is false. If
                    // either permission is missing, the handler pops back to this fragment, opens
                    // the permission screen, sets the flag so later taps skip the check, and then
                    // continues with the rest of the tap.
                    binding.startTestBtn.setSafeClickListener(activity) {
                        if (!isPermissionRequested) {
                            if (ActivityCompat.checkSelfPermission(
                                    requireActivity(),
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                                    requireActivity(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                navController.popBackStack(R.id.securitytestFragment, false)
                                navController.navigate(R.id.permissionFragment)
                                isPermissionRequested = true
                            }
                        }
                        // Taps are ignored while the shared isTestRunning flag is set; the stop
                        // handler clears it.
                        if (isTestRunning) {
                            return@setSafeClickListener
                        }
                        binding.progressCircular.progress = 0

                        logScreenEvent("security_test_started")
                        // resetState runs before runSecurityTests so the view model's results
                        // start from their defaults, and runSecurityTestFlow later reads
                        // wpsEnabled from them.
                        viewModel.resetState()
                        viewModel.runSecurityTests()
                        // Hide the result rows of the previous run
                        binding.llEncryption.visibility = View.GONE
                        binding.llAbnormal.visibility = View.GONE
                        binding.llDnshijacking.visibility = View.GONE
                        binding.llTamperedpages.visibility = View.GONE
                        binding.llSslpinning.visibility = View.GONE
                        binding.llPhishingwifi.visibility = View.GONE

                        binding.startBtnParent.visibility = View.VISIBLE
                        binding.startTestBtn.visibility = View.GONE
                        binding.containerBtnStop.visibility = View.VISIBLE
                        binding.testAgainBtn.visibility = View.GONE

                        binding.txtScanstatus.visibility = View.GONE
                        binding.txtStatus.visibility = View.GONE

                        binding.imgStatus.visibility = View.GONE
                        // The job is kept so the stop handler can cancel the running flow.
                        testJob = lifecycleScope.launch {
                            runSecurityTestFlow()
                        }
                    }
                    lifecycleScope.launch { }
                    lifecycleScope.launch { }
                    lifecycleScope.launch { }
                    lifecycleScope.launch { }
                    lifecycleScope.launch { }
                    lifecycleScope.launch { }
                    // Cancelling testJob ends runSecurityTestFlow at its next delay, and stopTest
                    // is then called on the view model. The screen returns to its start state with
                    // both text views visible and the label set to "Scanwifi".
                    binding.containerBtnStop.setSafeClickListener(activity) {
                        logScreenEvent("security_test_stopped")
                        isTestStarted = false
                        isTestRunning = false
                        testJob?.cancel()
                        viewModel.stopTest()
                        binding.startBtnParent.visibility = View.VISIBLE
                        binding.startTestBtn.visibility = View.VISIBLE
                        binding.containerBtnStop.visibility = View.GONE
                        binding.testAgainBtn.visibility = View.GONE
                        binding.txtScanstatus.visibility = View.VISIBLE
                        binding.txtStatus.visibility = View.VISIBLE
                        binding.llEncryption.visibility = View.GONE
                        binding.llAbnormal.visibility = View.GONE
                        binding.llDnshijacking.visibility = View.GONE
                        binding.llTamperedpages.visibility = View.GONE
                        binding.llSslpinning.visibility = View.GONE
                        binding.llPhishingwifi.visibility = View.GONE
                        binding.imgStatus.visibility = View.GONE
                        binding.txtScanstatus.text = "Scanwifi"
                        binding.progressCircular.progress = 0
                    }
                }
            }
        }
    }
}
