/*
 * Runs a network speed test screen. It shows download and upload speeds on a gauge and in text,
 * rates the download result, and shows ping, jitter and loss for the active connection.
 * onCreateView inflates the binding and places a cached native ad. onResume sends the user to the
 * permission screen when location access is missing, and onViewCreated connects the view model
 * flows and LiveData to the views once the ads manager reports ready. The fragment only displays
 * the view model's streams and calls speedTestTask and pingLatency to start work, with
 * resetSpeedtest restarting a run from the pending task and both retry buttons.
 */
package com.obbetor.wifianalyzer.ui.speedtest

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.obbetor.wifianalyzer.ui.MainActivity
import com.github.anastr.speedviewlib.components.Section
import ads.AdsManager
import ads.NativeAdLoader
import base.BaseFragment
import databinding.SpeedtestBinding
import extensions.setOnClickAction
import task.PendingTask
import java.text.DecimalFormat
import com.obbetor.wifianalyzer.R

class SpeedtestFragment : BaseFragment() {
    /**
     * Nullable so the views can be reached with safe calls; onCreateView assigns it before
     * onViewCreated reads it.
     */
    var binding: SpeedtestBinding? = null
    val viewModel by viewModels<SpeedtestViewModel>()
    lateinit var mNavController: NavController
    lateinit var mContext: Context
    var adLoader: NativeAdLoader? = null
    /**
     * These hold the last formatted values sent to the gauge, so a repeated reading with the same
     * text does not restart the needle animation.
     */
    var lastDownloadSpeed = ""
    var lastUploadSpeed = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mContext = requireContext()
        binding = SpeedtestBinding.inflate(inflater, container, false)

        mNavController = findNavController(this)

        (activity as? MainActivity)?.logEvent("speed_test_opened")
        (activity as? MainActivity)?.run { logScreenView("speed_test_fragment") }
        // A previously loaded ad is shown now, and a new one is requested below for a later visit.
        // Without a cached ad the container is hidden so no empty space remains.
        if (NativeAdLoader.nativeAd != null) {
            // Safe call avoids NPE
            activity?.let { activity ->
                if (activity is MainActivity) {
                    // The loader is reused across calls and only created when the host is
                    // MainActivity. With another host adLoader stays null and nothing is shown.
                    adLoader =
                        adLoader ?: NativeAdLoader(activity)
                }
                adLoader?.showNativeAd(
                    binding!!.layoutNativeAds.parentNativeContainer,
                    binding!!.layoutNativeAds.admobNativeContainer,
                    112,
                    "Inner"
                )
            }

        } else {

            binding!!.layoutNativeAds.parentNativeContainer.visibility = View.GONE
        }
        NativeAdLoader.loadNativeAd(requireContext(), requireContext().getString(R.string.data_usage_native), "Inner")
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Both fine and coarse location must be granted, so either one missing counts as no
        // permission.
        val hasLocationPermission = (ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
        if (!hasLocationPermission) {
            // The redirect only happens while this fragment is the current destination, so a
            // resume after it has left the screen does not navigate again. popBackStack with
            // inclusive true removes mainFragment and everything above it before opening
            // permissionFragment.
            val currentDes = findNavController(this).currentDestination
            if (currentDes?.id == R.id.speedtestFragment) {
                mNavController.popBackStack(R.id.mainFragment, true)
                mNavController.navigate(R.id.permissionFragment, null)
            }
        }
    }

    /**
     * Assigned inside a started-state coroutine in onViewCreated. Its runTime is read by the speed
     * collectors as the gauge animation duration, so it must be assigned before the first nonzero
     * speed arrives, because reading an unassigned lateinit throws.
     */
    lateinit var pendingTask: PendingTask

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        binding?.imgError?.setImageResource(R.drawable.ic_error_network)

        // The gauge ranges from 0 to 100, and the ticks are fractions of that range, so 0.5 marks
        // 50. One section spans the whole range in a single colour.
        binding?.speedView?.maxSpeed = 100.0f
        binding?.speedView?.ticks = listOf(0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f)
        binding?.speedView?.clearSections()
        binding?.speedView?.addSections(
            listOf(Section(0.0f, 1.0f, ContextCompat.getColor(mContext, R.color.secondary), 50.0f, Section.Style.ROUND))
        )

        // Zero text sizes hide the gauge's own number and unit, and the values appear in the
        // separate text views instead.
        binding?.speedView?.unitTextSize = 0f
        binding?.speedView?.speedTextSize = 0f

        activity?.let {
            // Observers and buttons are connected only when the callback reports exactly one; for
            // any other count the screen stays unconnected.
            AdsManager.onReady(it) { adsCount ->
                if (adsCount == 1) {
                    binding?.testAgainBtn?.visibility = View.GONE
                    lifecycleScope.launchWhenStarted {
                        // Creates the task that triggers resetSpeedtest, and every later speed
                        // update reads its runTime.
                        pendingTask = PendingTask(0L, 3000L) { resetSpeedtest() }
                        isGpsEnabled()
                    }
                    binding?.btnRetry?.setOnClickAction(activity) { resetSpeedtest() }

                    binding?.testAgainBtn?.setOnClickAction(activity) { resetSpeedtest() }
                    lifecycleScope.launchWhenStarted {  //download current-speed
                        viewModel.currentDownloadSpeed.collect {
                            if (it.milli > 0) {
                                // Divides by 1024 twice and keeps at most one decimal, so 5242880
                                // becomes 5 and shows as "5". Zero and negative readings are
                                // skipped, so the gauge is not sent back to zero.
                                val downloadSpeed = DecimalFormat("#.#").format((it.milli / 1024) / 1024)
                                if (downloadSpeed != lastDownloadSpeed) {
                                    binding?.txtSpeeddownload?.text =
                                        downloadSpeed
                                    // The needle gets the text parsed back to a float, so the
                                    // gauge shows the rounded value.
                                    binding?.speedView?.speedTo(downloadSpeed.toFloat(), (pendingTask.runTime))
                                    lastDownloadSpeed = downloadSpeed
                                }
                            }
                        }
                    }
                    lifecycleScope.launchWhenStarted {  //upload current-speed
                        viewModel.currentUploadSpeed.collect {
                            if (it.milli > 0) {
                                val uploadSpeed = DecimalFormat("#.#").format((it.milli / 1024) / 1024)
                                if (uploadSpeed != lastUploadSpeed) {
                                    binding?.txtSpeedupload?.text =
                                        uploadSpeed

                                    // Upload drives the same gauge as download, so whichever
                                    // stream emits last sets the needle.
                                    binding?.speedView?.speedTo(uploadSpeed.toFloat(), pendingTask.runTime)
                                    lastUploadSpeed = uploadSpeed
                                }
                            }
                        }
                    }
                    lifecycleScope.launchWhenStarted {  //download-speed
                        viewModel.downSpeed.collect {
                            // Zero means no result yet and is ignored. At 20 or more the rating is
                            // excellent, from 10 up to 20 great, and below 10 bad; for example,
                            // 15.3 falls in the middle band, and the rating text and the download
                            // figure take that band's colour.
                            if (it!= 0.0f) {
                                if (it >= 20.0f) {
                                    binding?.txtSpeedtype?.text = getString(R.string.txt_speed_excellent)
                                    binding?.txtSpeedtype?.setTextColor(Color.parseColor("#00BC3F"))
                                    binding?.txtSpeeddownload?.setTextColor(Color.parseColor("#00BC3F"))
                                } else if (it >= 10.0f && it < 20.0f) {
                                    binding?.txtSpeedtype?.text = getString(R.string.txt_speed_great)
                                    binding?.txtSpeedtype?.setTextColor(Color.parseColor("#2297D7"))
                                    binding?.txtSpeeddownload?.setTextColor(Color.parseColor("#2297D7"))
                                } else if (it < 10.0f) {
                                    binding?.txtSpeedtype?.text = getString(R.string.txt_speed_bad)
                                    binding?.txtSpeedtype?.setTextColor(Color.parseColor("#D85252"))
                                    binding?.txtSpeeddownload?.setTextColor(Color.parseColor("#D85252"))
                                }
                            }
                        }
                    }
                    lifecycleScope.launchWhenStarted {  //complete-speed
                        viewModel.completeSpeed.collect {
                            // A nonzero final speed switches to the finished layout. Below 20 the
                            // error container is shown as well; otherwise the success animation
                            // plays.
                            if (it != 0.0f) {
                                binding?.groupStarted?.visibility = View.GONE
                                binding?.groupFinished?.visibility = View.VISIBLE
                                if (it < 20) {
                                    binding?.containerError?.visibility = View.VISIBLE
                                } else {
                                    binding?.imgTestSuccess?.playAnimation()
                                }
                            }
                        }
                    }
                    lifecycleScope.launchWhenStarted {  //complete-upload
                        viewModel.completeUpload.collect { }
                    }
                    lifecycleScope.launchWhenStarted {  //active-connection-getter
                        // Each connection name is displayed and stored under the pingHost key in
                        // default shared preferences, replacing the earlier value.
                        viewModel.activeConnection.collect {
                            binding?.txtHotspotName?.text = it
                            androidx.preference.PreferenceManager.getDefaultSharedPreferences(mContext)
                                .edit()
                                .putString("pingHost", it)
                                .apply()
                        }
                    }
                    lifecycleScope.launchWhenStarted { //active-connection-setter
                        // A true active state returns the screen to the in-progress layout and
                        // empties the ping, jitter and loss fields; each field ends empty because
                        // the dash is overwritten at once.
                        viewModel.getActiveState().collect {
                            if (it) {
                                binding?.groupFinished?.visibility = View.GONE
                                binding?.containerError?.visibility = View.GONE
                                binding?.groupStarted?.visibility = View.VISIBLE
                                binding?.txtJitter?.text = "-"
                                binding?.txtJitter?.text = ""
                                binding?.txtPing?.text = "-"
                                binding?.txtPing?.text = ""
                                binding?.txtLoss?.text = "-"
                                binding?.txtLoss?.text = ""
                            }
                        }
                    }
                    lifecycleScope.launchWhenStarted { //running-state
                        viewModel.getRunningState().collect {
                            if (it) {
                                binding?.groupFinished?.visibility = View.GONE
                                binding?.containerError?.visibility = View.GONE
                                binding?.groupStarted?.visibility = View.VISIBLE
                                binding?.txtJitter?.text = ""
                                binding?.txtPing?.text = ""
                                binding?.txtLoss?.text = ""
                                // Both speed texts are cleared only when both read exactly 100.0;
                                // any other pair, or text that is not a number, is kept.
                                if (binding?.txtSpeedupload?.text.toString()
                                        .toDoubleOrNull() == 100.0 && binding?.txtSpeeddownload?.text.toString()
                                        .toDoubleOrNull() == 100.0
                                ) {
                                    binding?.txtSpeedupload?.text = ""
                                    binding?.txtSpeeddownload?.text = ""
                                }

                            }
                        }
                    }
                    // Each LiveData observer is registered once, the first time the view reaches
                    // the started state.
                    lifecycleScope.launchWhenStarted {

                        // These observers are bound to viewLifecycleOwner, so they stop when the
                        // view is destroyed.
                        viewModel.pingLiveData.observe(viewLifecycleOwner) {
                            binding?.txtPing?.text = it
                        }
                    }
                    lifecycleScope.launchWhenStarted {

                        viewModel.jitterLiveData.observe(viewLifecycleOwner) {
                            binding?.txtJitter?.text = it
                        }
                    }
                    lifecycleScope.launchWhenStarted {

                        viewModel.lossLiveData.observe(viewLifecycleOwner) {
                            binding?.txtLoss?.text = it
                        }
                    }
                    lifecycleScope.launchWhenStarted {

                        // Any non-empty error message hides both result groups and shows only the
                        // error container; an empty string is ignored.
                        viewModel.getError().collect {
                            if (it.isNotEmpty()) {
                                binding?.groupStarted?.visibility = View.GONE
                                binding?.groupFinished?.visibility = View.GONE
                                binding?.containerError?.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Starts the latency measurement once the view reaches the started state.
                    lifecycleScope.launchWhenStarted {
                        viewModel.pingLatency()
                    }
                }

            }

        }

    }

    /**
     * Zeroes both speed texts, hides the retry button and asks the view model to start a new test.
     * It then sets the running and active states to false, so a later true emission resets the
     * layout again, shows the in-progress group and starts a fresh latency measurement.
     */
    private fun resetSpeedtest() {
        binding?.run {
            testAgainBtn.visibility = View.GONE
            txtSpeedupload.text = "0.0"
            txtSpeeddownload.text = "0.0"
        }
        viewModel.speedTestTask()
        viewModel.getRunningState().value = false
        viewModel.getActiveState().value = false
        binding?.groupStarted?.visibility = View.VISIBLE
        binding?.groupFinished?.visibility = View.GONE
        viewModel.pingLatency()


    }

    /**
     * The cast throws if the system returns no LocationManager; otherwise this reports whether the
     * GPS provider is enabled.
     */
    private fun isGpsEnabled(): Boolean {
        val manager =
            ContextCompat.getSystemService(mContext, LocationManager::class.java) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }



    override fun onPause() {
        super.onPause()


    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
