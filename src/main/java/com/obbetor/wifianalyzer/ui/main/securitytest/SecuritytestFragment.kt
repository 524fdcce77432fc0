/*
 * Runs the Wi-Fi security scan screen: it checks location access, animates the scan's result rows
 * and shows whether the network counts as secured. onResume sends the user to the permission
 * screen when neither fine nor coarse location is granted, and otherwise asks for location
 * settings if GPS is off. onViewCreated prepares the screen only after the interstitial callback
 * reports status 1, and it starts a looping pulse on the start button. finishTest is a suspend
 * function that reveals the results in timed steps from SecurityViewModel state, or falls back to
 * the start button and the location prompt when GPS is off.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest

import android.Manifest
import android.content.IntentSender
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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import ads.NativeAdLoader
import ads.showInterstitialAd
import com.obbetor.wifianalyzer.ui.MainActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.obbetor.wifianalyzer.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.SpeedtestBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.SecurityResult
import utils.setOnClickListener

@AndroidEntryPoint
class SecuritytestFragment : Fragment() {
    lateinit var mNavController: NavController
    private var hasRequestedPermission = false
    private var cachedResult: SecurityResult? = null
    private var wifiInfo: WifiInfo? = null
    private var zeroToFull: Animation? = null
    private var fullToZero: Animation? = null

    private var adShown = false

    /**
     * Lazy, so the binding is inflated once per fragment instance, and every later onCreateView
     * returns that same root view.
     */
    private val binding: SpeedtestBinding by lazy {
        SpeedtestBinding.inflate(layoutInflater)
    }
    private val viewModel: SecurityViewModel by viewModels()

    /**
     * Reveals the result rows only while GPS is on. The six rows appear 50 ms apart (300 ms), then
     * 500 ms pass before the status icon, another 500 ms after the ring turns green, and 1500 ms
     * before the test-again button, about 2.8 s in all. It must run on the main thread because it
     * touches views between delays.
     */
    suspend fun finishTest() {
        if (isGpsEnabled()) {
            // Clears the connected flag before any row is shown, so observers of the view model
            // see the scan as finished first.
            viewModel.connected.value = false
            delay(50L)
            binding.llEncryption.visibility = View.VISIBLE
            binding.imgSuccessEncryption.playAnimation()

            delay(50L)
            binding.llAbnormal.visibility = View.VISIBLE
            binding.imgSuccessAbnormal.playAnimation()

            delay(50L)
            binding.llDnshijacking.visibility = View.VISIBLE
            binding.imgSuccessDnshihacking.playAnimation()

            delay(50L)
            binding.llTamperedpages.visibility = View.VISIBLE
            binding.imgSuccessTamperedpages.playAnimation()

            delay(50L)
            binding.llSslpinning.visibility = View.VISIBLE
            binding.imgSuccessSslpinning.playAnimation()

            delay(50L)
            binding.llPhishingwifi.visibility = View.VISIBLE
            binding.imgSuccessPhishingwifi.playAnimation()
            binding.containerBtnStop.visibility = View.GONE

            delay(500L)
            binding.imgStatus.visibility = View.VISIBLE
            // Reads the label now, so the text shown at the end matches the enabled value read at
            // this point, even if it changes during the delays that follow.
            val txt = if (viewModel.enabled.value) {
                getString(R.string.wifi_secured)
            } else {
                getString(R.string.wifi_insecured)
            }

            binding.progressCircular.progress = 100
            binding.imageView2.setColorFilter(
                ContextCompat.getColor(activity!!, R.color.border_green)
            )
            delay(500L)

            // The tick or cross icon follows the same enabled value that picked the label text
            // above.
            if (viewModel.enabled.value) {
                CoroutineScope(Dispatchers.IO).launch {
                }
                context?.let {
                    binding.imgStatus.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.ic_security_status_tick)
                    )
                }
                binding.progressCircular.progressTintList
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                }
                context?.let {
                    binding.imgStatus.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.ic_security_status_cross)
                    )

                }
            }
            // The ring is reset to 0 after the result icon is set, leaving the icon and text as
            // the only result shown.
            binding.progressCircular.progress = 0
            delay(1500L)
            binding.containerBtnStop.visibility = View.GONE
            binding.testAgainBtn.visibility = View.VISIBLE

            activity?.let { showInterstitialAd(it) { } }
            binding.txtScanstatus.visibility = View.GONE
            binding.txtStatus.visibility = View.VISIBLE
            binding.txtStatus.text = txt
        } else {
            // GPS is off, so no result is shown. The start button comes back and the location
            // settings prompt follows after 200 ms.
            Log.i("finish_log_check", "testFinished: ")
            binding.startBtnParent.isVisible = true
            binding.startTestBtn.isVisible = true
            binding.progressCircular.progress = 0
            delay(200)
            activity?.let { requestLocationSettings(it) }
        }
    }

    /**
     * Needs the fragment to be attached: with no context the let yields null and the cast to
     * LocationManager throws.
     */
    private fun isGpsEnabled(): Boolean {
        val manager = context?.let {
            ContextCompat.getSystemService(it, LocationManager::class.java)
        } as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * Resolves the nav controller, logs the open event, tells MainActivity which screen is current
     * and loads the view model before the view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mNavController = findNavController()
        logEvent("security_scan_opened")
        (activity as? MainActivity)?.setCurrentFragment("security_test_fragment")

        viewModel.load()
        binding.progressCircular.progress = 0
        val nativeAds = binding.layoutNativeAds
        // A native ad is shown only if one is already cached on NativeAdLoader, and a loader is
        // created only when the host is MainActivity. Otherwise the ad container is hidden.
        if (NativeAdLoader.nativeAd != null) {
            activity?.let {
                if (it is MainActivity) {
                    if (nativeAdLoader == null) {
                        nativeAdLoader = NativeAdLoader(it)
                    }
                }
                nativeAdLoader?.showNativeAd(nativeAds.parentNativeContainer, nativeAds.admobNativeContainer, 112, "Inner")
            }
        } else {
            nativeAds.parentNativeContainer.visibility = View.GONE
        }

        // Requests an ad for the "Inner" placement on every view creation, whether or not one was
        // just shown.
        NativeAdLoader.loadNativeAd(
            requireContext(),
            requireContext().getString(R.string.data_usage_native),
            "Inner"
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If the view model is still loading when the screen resumes, this fragment is popped, but
        // only while it is the current destination.
        if (viewModel.loading.value) {
            if (findNavController().currentDestination?.id == R.id.securitytestFragment) {
                mNavController.popBackStack()
            }
        }

        val permissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val secondaryPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Only when neither fine nor coarse location is granted is this screen removed (inclusive
        // pop) and the permission screen opened. The destination check keeps a second resume from
        // navigating twice.
        if (!permissionGranted && !secondaryPermissionGranted) {
            if (findNavController().currentDestination?.id == R.id.securitytestFragment) {
                mNavController.popBackStack(R.id.securitytestFragment, true)
                mNavController.navigate(R.id.permissionFragment, null)
            }
        } else {
            if (!isGpsEnabled()) {
                val activity = requireActivity()
                // Launched on the main thread, because requestLocationSettings may start a
                // resolution dialog from the activity.
                CoroutineScope(Dispatchers.Main).launch {
                    requestLocationSettings(activity)
                }
            }
        }
        binding.txtScanstatus.text = getString(R.string.scanwifi)
        binding.progressCircular.progress = 0
    }

    /**
     * Asks Play services whether the device's location settings satisfy a high-accuracy request
     * (30 s interval, 5 s fastest). If they don't and the failure can be resolved, the system
     * dialog is started with request code 1. Every exception is swallowed, so a failure leaves the
     * screen unchanged.
     */
    private fun requestLocationSettings(activity: FragmentActivity) {
        try {
            val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(30_000)
                .setFastestInterval(5_000)

            val locationRequests = mutableListOf(locationRequest)

            val builder = LocationSettingsRequest.Builder()
                .addAllLocationRequests(locationRequests).setAlwaysShow(true)
            val client = LocationServices.getSettingsClient(requireActivity())
            val task = client.checkLocationSettings(builder.build())
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(activity, 1)
                    } catch (_: IntentSender.SendIntentException) {
                    }
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Switches the status text to scanning and disables the stop button for 200 ms, so a tap right
     * as the scan starts is ignored.
     */
    suspend fun showScanningState() {
        binding.txtScanstatus.text = getString(R.string.scanningwifi)
        binding.containerBtnStop.isEnabled = false
        delay(200L)
        binding.containerBtnStop.isEnabled = true
    }

    /**
     * Held on the companion, so these flags are shared by every instance of this fragment for the
     * life of the process, not reset with the view.
     */
    companion object {
        var initialized = false
        var resumedOnce = false
    }

    private fun logEvent(event: String) {
        (activity as? MainActivity)?.logEvent(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resets the progress ring before pausing, so the ring starts from 0 when the screen comes
     * back.
     */
    override fun onPause() {
        binding.progressCircular.progress = 0
        super.onPause()
    }

    /**
     * All setup runs inside the interstitial callback, and only when it reports status 1. For any
     * other status the buttons and status views keep their layout defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            showInterstitialAd(it) { status ->
                if (status == 1) {
                    // Resets the view model, then hides the start controls and shows the scan
                    // status text in place of the result text.
                    viewModel.reset()
                    binding.progressCircular.progress = 0
                    binding.startBtnParent.visibility = View.GONE
                    binding.startTestBtn.visibility = View.GONE

                    binding.txtScanstatus.visibility = View.VISIBLE
                    binding.txtStatus.visibility = View.GONE

                    binding.containerBtnStop.visibility = View.GONE
                    lifecycleScope.launchWhenCreated {
                    }
                    lifecycleScope.launch {
                    }


                    // Loads both animations only while a context exists, then starts the grow half
                    // of the pulse.
                    context?.let {
                        zeroToFull = AnimationUtils.loadAnimation(it, R.anim.zero_to_full)
                        fullToZero = AnimationUtils.loadAnimation(it, R.anim.full_to_zero)
                        binding.startTestBtn.setAnimation(zeroToFull)
                        binding.startTestBtn.setAnimation(fullToZero)
                        binding.startTestBtn.startAnimation(zeroToFull)
                    }
                    binding.testAgainBtn.setOnClickListener(activity) { }
                    // The two listeners restart each other on end, so the start button pulses grow
                    // then shrink without stopping while the view is alive.
                    zeroToFull?.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            binding.startTestBtn.startAnimation(fullToZero)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    fullToZero?.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            binding.startTestBtn.startAnimation(zeroToFull)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    binding.imgStatus.setOnClickListener(activity) { }
                    binding.startTestBtn.setOnClickListener(activity) { }
                    lifecycleScope.launch {
                    }
                    lifecycleScope.launch {
                    }
                    lifecycleScope.launch {
                    }
                    lifecycleScope.launch {
                    }
                    lifecycleScope.launch {
                    }
                    lifecycleScope.launch {
                    }

                    binding.containerBtnStop.setOnClickListener(activity) { }
                }
            }
        }
    }
}
