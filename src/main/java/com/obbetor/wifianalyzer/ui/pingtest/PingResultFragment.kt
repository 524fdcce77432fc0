/*
 * Runs a repeated latency test against the host given in the "ping_ip" argument and shows it as a
 * live line chart with running statistics. Two coroutine loops share the isStopped flag.
 * startPingLoop adds a chart point from the view model after each stored delay. startPingTest
 * collects a fixed number of samples into pingResults and, for each one, launches refreshPingData
 * to recompute minimum, maximum, average, standard deviation and packet loss over the whole run so
 * far. The start/stop button flips the flag and, on restart, clears the results and relaunches
 * both loops, while destroying the view or fragment sets the flag so both loops end.
 */
package com.obbetor.wifianalyzer.ui.pingtest

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ads.NativeAdLoader
import base.BaseFragment
import com.obbetor.wifianalyzer.data.DatabaseHelper
import com.obbetor.wifianalyzer.ui.MainActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.obbetor.wifianalyzer.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import databinding.NativeAdBinding
import databinding.PingResultBinding
import extensions.setSafeClick
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkUtils
import preferences.PingPreferences
import viewmodel.AppViewModel

class PingResultFragment : BaseFragment() {
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * Attached to the ping coroutines; its handleException does nothing, so an exception there
     * ends that coroutine without any report.
     */
    private val exceptionHandler = CoroutineErrorHandler()
    /**
     * Must be assigned before onViewCreated runs, because both loops read samples from it.
     */
    lateinit var appViewModel: AppViewModel
    private var databaseHelper: DatabaseHelper? = null
    /**
     * Fallback value passed to sampleOrDefault by the chart loop.
     */
    private var latencySample: Double = 0.0
    private var deviationSample: Double = 0.0
    /**
     * Fallback value passed to sampleOrDefault when collecting samples into pingResults.
     */
    private var pingSample = 0.0
    private var pingPrefs: PingPreferences? = null
    /**
     * Read by both loops and set by the button and the destroy callbacks; each loop checks it only
     * at the top of a pass, so a stop takes effect after the current sample.
     */
    private var isStopped = false
    /**
     * Set on the final iteration of startPingTest, copied into that iteration's refresh, and
     * cleared again by that refresh.
     */
    private var isLastPing = false
    private var pendingMessage: String? = null
    private var pendingEntries = ArrayList<Any>()
    private var outputLog = ""
    private var targetHost = "8.8.8.8"
    /**
     * Every sample of the current run in order; startPingTest clears it, and each refreshPingData
     * call reads all of it, so the statistics cover the entire run so far.
     */
    private val pingResults = ArrayList<Double>()
    private var history = ArrayList<Any>()
    /**
     * The jobs are kept so that a restart can cancel the previous loop before launching a new one.
     */
    private var pingJob: Job? = null
    private var graphJob: Job? = null
    companion object {
        /**
         * Serves both as the sample index asked of the view model and as the index of the chart's
         * only data set.
         */
        const val DEFAULT_INDEX = 0
    }
    /**
     * Both overrides are needed: the key makes it findable in a coroutine context, and the handler
     * receives the uncaught exceptions.
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
    }

    /**
     * Inflated on first access and then kept for the life of this fragment object, so onCreateView
     * returns the same view every time.
     */
    private val binding: PingResultBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_ping_result, null, false)
        // Every view of the layout must be present, otherwise binding fails with the missing id
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnBack = findRequired<ImageView>(R.id.btn_back)
        val btnStartStop = findRequired<View>(R.id.btn_start_stop)
        // Views that are looked up but not stored are still checked for presence.
        findRequired<ConstraintLayout>(R.id.constraintLayout10)
        findRequired<ConstraintLayout>(R.id.constraintLayout11)
        findRequired<ConstraintLayout>(R.id.constraintLayout12)
        findRequired<ConstraintLayout>(R.id.constraintLayout7)
        findRequired<ConstraintLayout>(R.id.constraintLayout8)
        findRequired<ConstraintLayout>(R.id.constraintLayout9)
        val containerError = findRequired<RelativeLayout>(R.id.container_error)
        findRequired<TextView>(R.id.error_message)
        findRequired<ConstraintLayout>(R.id.graph_container)
        val graphView = findRequired<LineChart>(R.id.graph_view)
        findRequired<ImageView>(R.id.imageView6)
        val imgError = findRequired<ImageView>(R.id.img_error)
        val layoutNativeAds = NativeAdBinding.bind(findRequired(R.id.layout_native_ads))
        val playIcon = findRequired<ImageView>(R.id.play_icon)
        val playProgress = findRequired<CircularProgressIndicator>(R.id.play_progress)
        findRequired<TextView>(R.id.textView20)
        findRequired<TextView>(R.id.textView3)
        findRequired<TextView>(R.id.textView33)
        findRequired<TextView>(R.id.textView4)
        findRequired<TextView>(R.id.textView5)
        findRequired<TextView>(R.id.textView6)
        findRequired<TextView>(R.id.textView7)
        findRequired<ConstraintLayout>(R.id.toolbar)
        val tvAverage = findRequired<TextView>(R.id.tv_average)
        val tvMaximum = findRequired<TextView>(R.id.tv_maximum)
        val tvMinimum = findRequired<TextView>(R.id.tv_minimum)
        val tvPacketLoss = findRequired<TextView>(R.id.tv_packet_loss)
        val tvPlay = findRequired<TextView>(R.id.tv_play)
        val tvStdDev = findRequired<TextView>(R.id.tv_std_dev)
        val tvTargetHost = findRequired<TextView>(R.id.tv_target_host)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        PingResultBinding(
            view as ConstraintLayout,
            btnBack,
            btnStartStop,
            containerError,
            graphView,
            imgError,
            layoutNativeAds,
            playIcon,
            playProgress,
            tvAverage,
            tvMaximum,
            tvMinimum,
            tvPacketLoss,
            tvPlay,
            tvStdDev,
            tvTargetHost,
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.logScreen("oncreate_ping_frg")
        logEvent("oncreate_ping_frg")
        // Cleared so a recreated view runs both loops again after an earlier destroy set the flag.
        isStopped = false
        activity?.let {
            pingPrefs = PingPreferences(it)
        }
        binding.imgError.setImageResource(R.drawable.ic_error_network)
        targetHost = arguments?.getString("ping_ip").toString()
        // The chart is display only: touch, drag, scale and zoom are off, the x axis is hidden,
        // and the left axis starts at zero.
        binding.graphView.apply {
            description.isEnabled = false
            setTouchEnabled(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setPinchZoom(false)
            // An empty LineData is installed so that addEntry finds data and creates the single
            // "Ping" data set on the first point.
            val dataSets = LineData()
            dataSets.dataSets.forEach {
                it.notifyDataSetChanged()
            }
            data = dataSets
            legend.apply {
                form = Legend.LegendForm.LINE
                textColor = Color.parseColor("#696D6E")
                textSize = 11f
                xEntrySpace = 3f
            }
            xAxis.apply {
                textColor = Color.WHITE
                textSize = 8f
                setDrawAxisLine(true)
                setAvoidFirstLastClipping(true)
                isEnabled = false
            }
            axisLeft.apply {
                textColor = Color.parseColor("#696D6E")
                setDrawLabels(true)
                axisMinimum = 0f
            }
            axisRight.isEnabled = false
        }
        // The chart loop runs on an IO thread and switches to the main thread for each point; the
        // context is cast to the Hilt fragment wrapper type that startPingLoop takes.
        graphJob = CoroutineScope(Dispatchers.IO).launch {
            context?.let { startPingLoop(it as FragmentContextWrapper) }
        }
        binding.layoutNativeAds.run {
            // Ads load only when a shared loader instance exists; this fragment creates its own
            // loader at most once and only when hosted by MainActivity.
            if (NativeAdLoader.instance != null) {
                activity?.let {
                    if (it is MainActivity && nativeAdLoader == null) {
                        nativeAdLoader = NativeAdLoader(it)
                    }
                    nativeAdLoader?.load(parentNativeContainer, admobNativeContainer,
                        112,"Inner")
                }
            } else {
                binding.layoutNativeAds.parentNativeContainer.visibility = View.GONE
            }
        }
        NativeAdLoader.preload(requireContext(),requireContext().getString(R.string.data_usage_native),"Inner")
        binding.tvTargetHost.text = targetHost
        // The test starts as soon as the screen opens, with the button showing Stop.
        startPingTest()
        binding.btnStartStop.setSafeClick(activity) {
            // Stopping only sets the flag; both loops see it on their next pass, and the figures
            // already shown stay on screen.
            if (!isStopped) {
                logEvent("stop_ping_btn")
                isStopped = true
                binding.tvPlay.text = getString(R.string.start)
                binding.playIcon.setImageResource(R.drawable.play_arrow_ping)
            }
            else {
                // startPingTest runs before the flag is cleared, but its loop is launched on
                // Dispatchers.Main and is therefore posted, so its first check of isStopped runs
                // after this handler and sees false.
                logEvent("start_ping_btn")
                startPingTest()
                isStopped = false
                graphJob?.cancel()
                graphJob = CoroutineScope(Dispatchers.IO).launch {
                    context?.let { startPingLoop(it as FragmentContextWrapper) }
                }
            }
        }
        binding.btnBack.setSafeClick(activity) {
            logEvent("back_ping")
            activity?.onBackPressed()
        }
    }
    private suspend fun startPingLoop(context: FragmentContextWrapper) {
        // The delay is read once when the loop starts, with a default of 500 ms, so a changed
        // preference applies only after a restart.
        val delayTimeMillis = pingPrefs?.getSharedPreferences()?.getInt("my_ping_delay", 500)
        while (!isStopped) {
            val ping = appViewModel.sampleOrDefault(DEFAULT_INDEX, latencySample).toFloat()
            withContext(Dispatchers.Main) { addEntry(ping, context) }
            delayTimeMillis?.let { delay(it.toLong()) }
        }
    }
    private suspend fun addEntry(ping: Float, context: Context) {
        val data = binding.graphView.data ?: return
        // The data set is created on the first call, in the secondary color with smooth cubic
        // lines and no value labels, and is reused afterwards.
        var set: ILineDataSet? = data.getDataSetByIndex(DEFAULT_INDEX)
        if (set == null) {
            set = LineDataSet(ArrayList(), "Ping").apply {
                axisDependency = YAxis.AxisDependency.LEFT
                color = ContextCompat.getColor(context,R.color.secondary)
                setColor(ContextCompat.getColor(context,R.color.secondary))
                setCircleColor(
                    ContextCompat.getColor(context,R.color.secondary)
                )
                lineWidth = 2f
                circleRadius = 1f
               circleHoleColor = ContextCompat.getColor(context,R.color.secondary)
                valueTextSize = 9f
                setDrawValues(false)
                mode = LineDataSet.Mode.CUBIC_BEZIER
            }
            data.addDataSet(set)
        }
        // The x value is the entry count before adding, so points get x 0, 1, 2 and so on; the
        // 21st point gets x 20.
        data.addEntry(Entry(set.entryCount.toFloat(), ping), DEFAULT_INDEX)
        withContext(Dispatchers.Main) {
            data.notifyDataChanged()
        }
        withContext(Dispatchers.Main) {
            binding.graphView.apply {
                notifyDataSetChanged()
                // Only the last 20 x units stay visible, and the view scrolls to the newest point.
                setVisibleXRangeMaximum(20f)
                moveViewToX(data.entryCount.toFloat())
                binding.graphView.notifyDataSetChanged()
            }
        }
    }



    @SuppressLint("SetTextI18n")
    private fun startPingTest() {
        pingResults.clear()
        binding.tvPlay.text = getString(R.string.stop)
        binding.playIcon.setImageResource(R.drawable.stop_arrow_ping)
        // The defaults are 10 pings and 500 ms; both values are null only when no preferences
        // object was created.
        val packetCount = pingPrefs?.getSharedPreferences()?.getInt("my_no_of_ping", 10)
        val delayTimeMillis = pingPrefs?.getSharedPreferences()?.getInt("my_ping_delay", 500)
        // Any previous run is cancelled so that only one loop fills pingResults.
        pingJob?.cancel()
        pingJob = CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            packetCount?.let {
                // A maximum of count minus one lets progress i reach it on the last ping; with 10
                // pings, the maximum is 9.
                binding.playProgress.max = it - 1
            }
            // Five pings when no positive count is stored
            val lastIndex = if (packetCount != null && packetCount >= 1) packetCount - 1 else 5 - 1
            // Runs lastIndex + 1 passes; a stored count of 10 gives i from 0 to 9.
            for (i in 0..lastIndex) {
                if (isStopped) break
                // Waits the stored delay when it is above 100 ms and otherwise 100 ms; 500 gives
                // 500, while 50 or null give 100.
                delay(if ((delayTimeMillis ?: 0) > 100) (delayTimeMillis?.toLong() ?: 100) else 100)
                binding.playProgress.progress = i
                when (i) {
                    // Matches only when i equals the stored count minus one; in the five-ping
                    // fallback, the count is null or below 1, so this never matches.
                    packetCount?.minus(1) -> {
                        isLastPing = true
                        Log.i("tag_check_last", "in if --------------------------------->: ")
                    }
                }
                // Captured now so that the launched refresh uses this iteration's host and
                // last-ping state, even if the fields change before it runs.
                val target = targetHost
                val isPingComplete = isLastPing
                pingResults.add(appViewModel.sampleOrDefault(DEFAULT_INDEX, pingSample))
                // Each refresh is launched separately and recomputes over the whole list, so a
                // later refresh overwrites the figures of an earlier one.
                CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                    refreshPingData(this@PingResultFragment, target, isPingComplete)
                }
            }
        }
    }
    private suspend fun refreshPingData(context: PingResultFragment, target: String, isPingComplete: Boolean) {
        var hasTimeout = false
        var minRtt = Double.POSITIVE_INFINITY
        var maxRtt = Double.NEGATIVE_INFINITY
        var sumRtt = 0.0
        var sumRttSquared = 0.0
        var packetLossCount = 0
        var validCount = 0
        var isHostReachable = false
        // The reachable flag is set again for each element, so after the loop it is false only
        // when the list is empty or its last sample is -2.0; for [-2.0, 12.0] the host counts as
        // reachable.
        pingResults.forEach { rtt ->
            isHostReachable = true
            // -2.0 marks an unreachable host: it counts as lost, resets max and both sums to zero,
            // and clears the minimum and the count of answered samples.
            if (rtt == -2.0) {
                minRtt = Double.POSITIVE_INFINITY
                validCount = 0
                maxRtt = 0.0
                packetLossCount++
                sumRtt = 0.0
                sumRttSquared = 0.0
                isHostReachable = false
            } else {
                // A -1.0 sample counts as lost, and a single one anywhere in the run makes the
                // four timing fields show "--".
                if (rtt == -1.0) {
                    packetLossCount++
                    hasTimeout = true
                } else {
                    minRtt = minOf(minRtt, rtt)
                    maxRtt = maxOf(maxRtt, rtt)
                    sumRtt += rtt
                    sumRttSquared += rtt * rtt
                    validCount++
                }
            }
        }
        // With no answered samples, the average and the deviation fall back to 0.0 instead of
        // dividing by zero.
        val avgRtt = if (validCount > 0) {
            sumRtt / validCount
        } else {
            0.0
        }
        val stdDev = if (validCount > 0) {
            // Population standard deviation, as the root of the mean of the squares minus the
            // squared mean; for 10 and 20 ms, 250 - 225 = 25, which gives 5.0.
            sqrt((sumRttSquared / validCount) - (avgRtt * avgRtt))
        } else {
            0.0
        }
        withContext(Dispatchers.Main) {
            if (isHostReachable) {
                if (hasTimeout) {
                    context.binding.tvMinimum.text = "--"
                    context.binding.tvMaximum.text = "--"
                    context.binding.tvAverage.text = "--"
                    context.binding.tvStdDev.text = "--"
                } else {
                    // Doubles are printed with toString, giving text such as "12.0 ms"; the
                    // deviation gets no unit.
                    context.binding.tvMinimum.text = minRtt.toString() + " ms"
                    context.binding.tvMaximum.text = maxRtt.toString() + " ms"
                    context.binding.tvAverage.text = avgRtt.toString() + " ms"
                    context.binding.tvStdDev.text = stdDev.toString()
                }
                // Lost samples as a share of all samples, with two decimals in US format; 1 lost
                // out of 4 gives "25.00%".
                context.binding.tvPacketLoss.text = "${String.format(Locale.US, "%.2f", (packetLossCount.toDouble() / pingResults.size) * 100)}%"
            } else {
                // An unreachable host, or an empty list, shows fixed zero figures with 100% loss.
                context.binding.tvMinimum.text = "0 ms"
                context.binding.tvMaximum.text = "0 ms"
                context.binding.tvAverage.text = "Host Unreachable"
                context.binding.tvStdDev.text = "0"
                context.binding.tvPacketLoss.text = "100%"
            }
            // Only the final ping's refresh clears isLastPing, and it does so in a separate IO
            // coroutine, so the write happens later on another thread.
            if (isPingComplete) {
                CoroutineScope(Dispatchers.IO).launch {
                    context.isLastPing = false
                }
            }
        }
    }

    /**
     * Forwards the event only when the host activity is MainActivity; otherwise nothing is logged.
     */
    fun logEvent(event: String) {
        (activity as? MainActivity)?.logEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both loops end at their next check of the flag; their jobs are not cancelled here.
        isStopped = true
    }
    override fun onDestroyView() {
        super.onDestroyView()
        isStopped = true
    }
    override fun onResume() {
        super.onResume()
        // The error container is shown when NetworkUtils reports no connection or when there is no
        // context.
        binding.containerError.visibility = if (context?.let { NetworkUtils(it).isConnected() } == true) View.GONE else View.VISIBLE
    }
}
