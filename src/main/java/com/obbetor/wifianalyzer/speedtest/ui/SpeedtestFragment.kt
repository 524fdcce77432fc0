/*
 * Runs the speed test screen on top of SpeedtestViewModel. onViewCreated sets up the gauge and
 * wires the buttons and the back handler. It then collects the view model's flows while the view
 * is at least STARTED, so that readings fill the text fields and move the gauge, and a stored
 * result replaces the running panel. The binding exists only from onCreateView until
 * onDestroyView, so every function that touches views returns early once it is null. onResume
 * sends the user away if location permission is missing. The first run starts by itself, and
 * restartTest clears the old readings before asking the view model for a new run.
 */
package com.obbetor.wifianalyzer.speedtest.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.github.anastr.speedviewlib.components.Section
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentSpeedtestBinding
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel
import com.obbetor.wifianalyzer.speedtest.data.dataholder.SpeedTestData
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BackPressCallback
import unnamed.BaseFragment
import unnamed.SpeedtestCallback
import unnamed.SpeedtestFragmentAction
import unnamed.logAnalyticsEvent

/**
 * Speed test screen: shows the connected network, measures ping, jitter and packet loss, then
 * download and upload speed on the gauge, and grades the result.
 */
class SpeedtestFragment : BaseFragment(9) {

    /**
     * Filled by field injection when the fragment is attached. Because it is lateinit, reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSettings: MySettings

    /**
     * Nullable because it is set in onCreateView and cleared in onDestroyView, so the fragment
     * does not hold views after they are destroyed.
     */
    var binding: FragmentSpeedtestBinding? = null
    /**
     * viewModels() scopes the view model to this fragment, so a running test and its result
     * outlive a view recreation. The auto-start check at the end of onViewCreated depends on this.
     */
    val viewModel: SpeedtestViewModel by viewModels()
    /**
     * Kept so that onDestroyView can remove the same callback it registered.
     */
    var backCallback: BackPressCallback? = null

    /** Gauge animation time of each reading, in ms. */
    private val gaugeMoveTime = 1000L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSpeedtestBinding.inflate(inflater, container, false)
        logAnalyticsEvent("speed_test_opened")
        // No ad is cached for this screen, so its container stays hidden.
        binding!!.nativeAdContainer.visibility = View.GONE
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Both fine and coarse location must be granted. Losing either one sends the user to the
        // permission screen.
        val context = requireContext()
        // Missing either permission counts as no permission.
        val hasLocationPermission = (ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
        if (!hasLocationPermission) {
            // Acts only while this screen is the current destination. A resume that comes after
            // navigation has already moved on therefore does not pop and navigate a second time.
            if (findNavController().currentDestination?.id == R.id.speedtestFragment) {
                // Pops mainFragment inclusively, removing it and this screen above it, so that
                // back from the permission screen does not lead here.
                getNavController().popBackStack(R.id.mainFragment, true)
                getNavController().navigate(R.id.permissionFragment, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy shadows the nullable field, so the rest of the setup runs only when a
        // view exists.
        val binding = binding ?: return
        binding.imgError.setImageResource(R.drawable.ic_error_network)

        binding.speedView.maxSpeed = 100.0f
        // Ticks and the section bounds are fractions of the 0–100 range.
        binding.speedView.ticks = listOf(0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f)
        // Replaces any default sections with one section over the whole range (0.0 to 1.0), in the
        // secondary colour, 50 wide, with round ends.
        binding.speedView.clearSections()
        binding.speedView.addSections(
            listOf(Section(0.0f, 1.0f, ContextCompat.getColor(requireContext(), R.color.secondary), 50.0f, Section.Style.ROUND))
        )
        // The readings are shown in txtSpeeddownload and txtSpeedupload, not on the gauge.
        binding.speedView.unitTextSize = 0f
        binding.speedView.speedTextSize = 0f

        binding.testAgainBtn.setOnClickListener { SpeedtestFragmentAction(this, 1).invoke() }
        binding.btnRetry.setOnClickListener { SpeedtestFragmentAction(this, 0).invoke() }

        activity?.let {
            // Registered with viewLifecycleOwner so that it stops when the view is destroyed. It
            // is added only when the fragment has an activity.
            backCallback = BackPressCallback(this, 19)
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on stop and started again on start, so no view is updated in
            // the background, and each collector picks up the current values again when the screen
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector runs in its own child coroutine, so they all receive values side
                // by side instead of the first one blocking the rest.
                launch {
                    viewModel.wifiStateFlow.value.collect { SpeedtestCallback(this@SpeedtestFragment, 3).invoke(it) }
                }
                launch {
                    // A ping value is written only when latencyFlow's current value is true.
                    // Before that, txtPing keeps what restartTest cleared it to.
                    viewModel.pingFlow.value.collect { ping ->
                        if (viewModel.latencyFlow.value.value) binding.txtPing.text = "$ping ms"
                    }
                }
                launch {
                    // When the latency phase is marked done, ping, jitter and packet loss are
                    // written together from the flows' current values; packet loss is already
                    // text.
                    viewModel.latencyFlow.value.collect { done ->
                        if (done) {
                            binding.txtPing.text = "${viewModel.pingFlow.value.value} ms"
                            binding.txtJitter.text = "${viewModel.jitterFlow.value.value} ms"
                            binding.txtLoss.text = viewModel.packetLossFlow.value.value
                        }
                    }
                }
                launch {
                    // Zero readings are skipped, so after a reset the "0.0" set by restartTest
                    // stays until the first positive value arrives.
                    viewModel.downloadSpeedFlow.collect { speed ->
                        if (speed > 0) showSpeed(speed, true)
                    }
                }
                launch {
                    viewModel.uploadSpeedFlow.collect { speed ->
                        if (speed > 0) showSpeed(speed, false)
                    }
                }
                launch {
                    // Only a running state is handled here: it hides the result, the error and the
                    // retry button. The switch back is made by showResult.
                    viewModel.getSpeedTestState().collect { running ->
                        if (running) {
                            binding.groupFinished.visibility = View.GONE
                            binding.containerError.visibility = View.GONE
                            binding.testAgainBtn.visibility = View.GONE
                            binding.groupStarted.visibility = View.VISIBLE
                        }
                    }
                }
                launch {
                    // A null result is ignored. Because collection restarts on STARTED, a stored
                    // result is shown again when the screen comes back.
                    viewModel.resultFlow.value.collect { result -> result?.let { showResult(it) } }
                }
            }
        }

        // The first run starts as soon as the screen is shown.
        if (viewModel.resultFlow.value.value == null && !viewModel.getSpeedTestState().value) {
            // Runs only when there is no result and no run in progress, so recreating the view
            // does not start a second run.
            proceed()
        }
    }

    private fun showSpeed(speed: Double, download: Boolean) {
        val binding = binding ?: return
        // "#.##" gives at most two decimals and drops trailing zeros, for example 3.14159 becomes
        // "3.14", 7.5 stays "7.5" and 12.0 becomes "12".
        val text = DecimalFormat("#.##").format(speed)
        if (download) binding.txtSpeeddownload.text = text else binding.txtSpeedupload.text = text
        // Download and upload share one gauge, so upload readings move the needle from wherever
        // the last download reading left it, over gaugeMoveTime ms.
        binding.speedView.speedTo(speed.toFloat(), gaugeMoveTime)
    }

    /**
     * Shows the result panel graded by the download speed: 20 or more is excellent, 10 up to 20
     * great, below 10 bad. A failed run shows the error container instead.
     */
    fun showResult(result: SpeedTestData) {
        val binding = binding ?: return
        binding.groupStarted.visibility = View.GONE
        // The gauge returns to 0 on both success and error.
        binding.speedView.speedTo(0f, gaugeMoveTime)
        if (result.mError) {
            binding.groupFinished.visibility = View.GONE
            binding.containerError.visibility = View.VISIBLE
            // A failed run stops here, before any reading or grade is written.
            return
        }
        binding.containerError.visibility = View.GONE
        binding.groupFinished.visibility = View.VISIBLE
        binding.testAgainBtn.visibility = View.VISIBLE
        binding.txtSpeeddownload.text = DecimalFormat("#.##").format(result.mDownloadSpeed)
        binding.txtSpeedupload.text = DecimalFormat("#.##").format(result.mUploadSpeed)
        // Only the download speed grades the run. For example, 15.3 Mbit/s is at least 10 but
        // below 20, so it gets the great label in blue.
        val (label, color) = gradeOf(result.mDownloadSpeed)
        binding.txtSpeedtype.text = getString(label)
        binding.txtSpeedtype.setTextColor(color)
        // The download figure takes the grade colour as well as the label.
        binding.txtSpeeddownload.setTextColor(color)
        binding.imgTestSuccess.playAnimation()
    }

    /**
     * True for any stored result, including a failed one.
     */
    fun isResultShown(): Boolean = viewModel.resultFlow.value.value != null

    /** Starts a run, first resetting the readings left from the previous one. */
    fun restartTest() {
        // The fields are reset only when a view exists, but the run below starts either way.
        binding?.run {
            testAgainBtn.visibility = View.GONE
            txtSpeedupload.text = "0.0"
            txtSpeeddownload.text = "0.0"
            txtPing.text = ""
            txtJitter.text = ""
            txtLoss.text = ""
        }
        viewModel.startSpeedTest()
    }

    /**
     * Starts a run the same way restartTest does.
     */
    fun proceed() {
        restartTest()
    }

    fun getNavController(): NavController = findNavController()

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed here as well as through the view lifecycle, and set to null so that it no longer
        // references this fragment.
        backCallback?.remove()
        backCallback = null
        binding = null
    }

    companion object {
        /** The label and colour that grade a download speed in Mbit/s. */
        @JvmStatic
        fun gradeOf(downloadSpeed: Double): Pair<Int, Int> = when {
            // The bounds are inclusive: 20.0 is excellent, 19.99 and 10.0 are great, and 9.99 is
            // bad. The pair holds a string resource id and a colour int.
            downloadSpeed >= 20.0 -> R.string.txt_speed_excellent to Color.parseColor("#00BC3F")
            downloadSpeed >= 10.0 -> R.string.txt_speed_great to Color.parseColor("#2297D7")
            else -> R.string.txt_speed_bad to Color.parseColor("#D85252")
        }
    }
}
