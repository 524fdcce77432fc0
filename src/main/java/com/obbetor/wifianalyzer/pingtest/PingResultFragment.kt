/*
 * Runs a ping test against one host and shows the outcome: a live chart of the latest round-trip
 * time, then packet loss, deviation, and minimum, maximum and average latency. startPingTest
 * launches a coroutine on Main that hands the fragment to pingLoopCoroutine for the pings and then
 * calls showResults, which writes the statistics to the views and stores them as a PingServer row.
 * Separately, runPingLoop plots pingValue, the last reply time that ping records, until the shared
 * destroyed flag turns true; stopPingTest, showResults and view teardown set it, and startPingTest
 * clears it and relaunches the loop. On resume an error view is hidden only when a Wi-Fi or
 * cellular connection exists, and users without purchases may get a native ad.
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
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.obbetor.wifianalyzer.data.DatabaseHelper
import com.obbetor.wifianalyzer.data.PingServer
import com.obbetor.wifianalyzer.databinding.FragmentPingResultBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.android.gms.ads.nativead.NativeAd
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel
import java.net.InetAddress
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.BaseFragment
import unnamed.BillingUtils.hasPurchases
import unnamed.DispatchingLambda
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ScreenRemoteConfig
import unnamed.SharedPrefs
import unnamed.logAnalyticsEvent
import unnamed.pingLoopCoroutine
import unnamed.setDebouncedClickListener

class PingResultFragment : BaseFragment(5), NativeAdCallback {

    private var backPressedCallback: OnBackPressedCallback? = null
    val binding: FragmentPingResultBinding by lazy { DispatchingLambda(3, this).invoke() as FragmentPingResultBinding }
    @Inject
    lateinit var appViewModel: AppViewModel
    @Inject
    lateinit var db: DatabaseHelper
    /**
     * Latest reply time, read by runPingLoop on every tick; a lost ping leaves it unchanged, so
     * the chart repeats the previous value.
     */
    private var pingValue = 0.0
    private var minPing = 0.0
    var maxPing = 0.0
    val sharePref: SharedPrefs by lazy { SharedPrefs(requireContext()) }
    /**
     * Shared stop flag for the chart loop, which checks it once per tick, so a loop ends at most
     * one delay after the flag turns true.
     */
    var destroyed = false
    private var emptyText = ""
    /**
     * Replaced in onViewCreated by the "ping_ip" argument before any ping is sent.
     */
    var targetIp: String = "8.8.8.8"
    private var currentIp: String? = null
    var running = false
    val pingJob = Job()
    private var pingTestJob: Job? = null
    /**
     * Holds only replies, for the deviation; pingResults is sorted in showResults for minimum,
     * maximum and average.
     */
    private val pingTimes = ArrayList<Double>()
    val pingResults = ArrayList<Double>()
    private var lostPings = 0
    /**
     * Gets one entry per resolved ping and is never cleared, so it keeps addresses from earlier
     * runs.
     */
    private val ipAddresses = ArrayList<String>()

    // Swallows uncaught exceptions of the launched coroutines
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    fun showResults() {
        Log.d("setResValues", "setResValues: calls")
        // Pings without a reply are lost; the share of them is shown as the packet loss.
        emptyText = "${if (pingResults.isEmpty()) 0 else lostPings * 100 / pingResults.size}%"
        var sumSquareDiff = 0.0
        // With no replies this is 0.0 / 0, which is NaN for Kotlin doubles, and the NaN carries
        // into the deviation.
        val mean = pingTimes.sum() / pingTimes.size

        for (time in pingTimes) {
            val diff = time - mean
            sumSquareDiff += diff.pow(2)
        }

        // Population standard deviation, divided by the count: replies 10, 20 and 30 give mean 20,
        // squared differences 100, 0 and 100, sum 200, 200 / 3 ≈ 66.7, square root ≈ 8.2 before
        // roundTo.
        val meanDeviation = appViewModel.roundTo(sqrt(sumSquareDiff / pingTimes.size), 1)

        binding.tvPacketLoss.text = emptyText
        binding.tvStdDev.text = "${meanDeviation}ms"

        var totalLatency = 0.0
        if (pingResults.size > 1) {
            // Ascending order makes index 0 the minimum and the last index the maximum.
            pingResults.sortWith(compareBy { it })
        }

        Log.i("tag_check_last", "List setResValues :$pingResults ")
        if (pingResults.size > 0) {
            binding.tvPacketLoss.text = emptyText
            // A leading zero result is skipped when picking the minimum
            val minLatency = if (pingResults.size > 0) {
                // Example: sorted [0.0, 12.4, 40.0] gives minimum from 12.4 and maximum 40; a lone
                // [0.0] keeps 0 because size is not above 1.
                if (pingResults[0] == 0.0 && pingResults.size > 1) {
                    appViewModel.roundTo(pingResults[1], 0).toInt()
                } else {
                    appViewModel.roundTo(pingResults[0], 0).toInt()
                }
            } else 1
            val maxLatency =
                appViewModel.roundTo(pingResults[pingResults.size - 1], 0)
                    .toInt()
            for (i in pingResults) {
                totalLatency += i
            }
            // The average still counts any zero entries, and toInt truncates: (0.0 + 12.4 + 40.0)
            // / 3 ≈ 17.47 becomes 17.
            val avgLatency = (totalLatency / pingResults.size).toInt()

            binding.tvMinimum.text = "${minLatency}ms"
            binding.tvMaximum.text = "${maxLatency}ms"
            binding.tvAverage.text = "${avgLatency}ms"
            // Setting this flag ends runPingLoop, so the chart stops once results are shown.
            // startPingTest clears it again and restarts the chart.
            destroyed = true
            binding.tvPlay.text = getString(R.string.start)
            binding.playIcon.setImageResource(R.drawable.play_arrow_ping)
            binding.playProgress.progress = binding.playProgress.max

            // currentIp ends as the last resolved address; with an empty list it keeps its earlier
            // value, and a null falls back to the host name in the insert below.
            for (ip in ipAddresses) {
                currentIp = ip
                Log.d("performTest1", "performTest: IP:-> $currentIp")
            }
            Log.i("performTest1", "startPingTest: $currentIp")

            // The host and its statistics are kept in the server list of the ping screen.
            val host = targetIp
            val loss = emptyText
            // The insert runs on an IO thread in a scope not tied to the fragment, and any
            // exception it throws goes to the empty handler.
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                db.getServerDao().insertServer(
                    PingServer(host, currentIp ?: host, avgLatency, minLatency, maxLatency, loss, meanDeviation, false)
                )
            }
        }
    }

    /**
     * Pings host once with the system ping. A reply sets the latest round-trip time; no reply
     * counts as a lost packet.
     */
    fun ping(host: String, last: Boolean) {
        try {
            // getByName can throw when the host does not resolve; that is skipped and the ping is
            // still attempted.
            ipAddresses.add(InetAddress.getByName(host).hostAddress ?: host)
        } catch (e: Exception) {
        }
        // A null result means no reply and counts as lost; any other value is the round-trip time
        // in milliseconds.
        val rtt = SpeedTestRepoImp.pingOnce(host)
        if (rtt == null) {
            lostPings++
        } else {
            pingValue = rtt
            maxPing = rtt
            pingTimes.add(rtt)
        }
    }

    /** Ends the running test: no more pings are sent and the chart stops. */
    fun stopPingTest() {
        // Cancelling pingTestJob ends the current run's coroutine; the destroyed flag then ends
        // the chart loop after its current delay.
        pingTestJob?.cancel()
        pingJob.cancelChildren()
        destroyed = true
        binding.tvPlay.text = getString(R.string.start)
        binding.playIcon.setImageResource(R.drawable.play_arrow_ping)
    }

    fun startPingTest() {
        // Cancelling first keeps two runs from sharing the sample lists below.
        pingTestJob?.cancel()
        // The samples of an earlier run are dropped; ipAddresses keeps its earlier contents.
        pingResults.clear()
        pingTimes.clear()
        lostPings = 0
        // A finished or stopped run left the chart loop ended; it starts again with the new run.
        if (destroyed) {
            destroyed = false
            CoroutineScope(Dispatchers.IO).launch {
                context?.let { runPingLoop(it) }
            }
        }
        binding.tvPlay.text = getString(R.string.stop)
        binding.playIcon.setImageResource(R.drawable.stop_arrow_ping)
        // Defaults apply when the settings were never saved: 10 pings, 500 ms apart.
        val noOfPing = sharePref.prefs.getInt("my_no_of_ping", 10)
        val pingDelayMis = sharePref.prefs.getInt("my_ping_delay", 500)
        // Each call cancels the earlier coroutine and launches its own, so only the latest run
        // ends in a showResults call. It runs on Main because showResults writes to
        // views.
        pingTestJob = CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            // noOfPing pings, pingDelayMis apart (at least 100 ms), then the statistics.
            pingLoopCoroutine(noOfPing, this@PingResultFragment, pingDelayMis)
            showResults()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val context = context
        // Stays visible unless Wi-Fi is switched on and the active network uses Wi-Fi or cellular
        // transport; with Wi-Fi off and only mobile data, the error still shows.
        var visibility = View.VISIBLE
        if (context != null) {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (wifiManager.isWifiEnabled) {
                val manager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    ) {
                        visibility = View.GONE
                    }
                }
            }
        }
        binding.containerError.visibility = visibility
        // The fragment is registered again on every resume. onNativeAdShown and onDestroyView clear
        // the registration.
        BaseApp.adsManager().adCallback = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the back handler here keeps it from outliving the view it was added for.
        backPressedCallback?.remove()
        backPressedCallback = null
        destroyed = true
        pingTestJob?.cancel()
        // The identity check clears the slot only if this fragment still holds it, so another
        // screen's registration is left in place.
        if (BaseApp.adsManager().adCallback === this) BaseApp.adsManager().adCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also set here so that a chart loop still in its delay exits on its next check.
        destroyed = true
    }

    suspend fun runPingLoop(context: Context) {
        // The delay is read once per loop, so a changed setting applies only to a loop started
        // later.
        val pingDelay = sharePref.prefs.getInt("my_ping_delay", 500)
        while (!destroyed) {
            // A point is plotted every tick whether or not a new reply arrived since the last one.
            val pingMs = appViewModel.roundTo(pingValue, 0)
            withContext(Dispatchers.Main) { addChartPoint(pingMs.toFloat(), context) }
            delay(pingDelay.toLong())
        }
    }

    suspend fun addChartPoint(pingMs: Float, context: Context) {
        // If the chart holds no LineData, the point is dropped without error.
        val lineData = binding.graphView.data ?: return

        // The first point creates the single data set at index 0; later points reuse it.
        var set = lineData.getDataSetByIndex(0)
        if (set == null) {
            val newSet = LineDataSet(ArrayList(), "Ping")
            set = newSet
            newSet.axisDependency = YAxis.AxisDependency.LEFT
            newSet.color = context.getColor(R.color.secondary)
            newSet.color = context.getColor(R.color.secondary)
            newSet.circleColor = context.getColor(R.color.secondary)
            newSet.lineWidth = 2f
            newSet.circleRadius = 1f
            newSet.circleHoleColor = context.getColor(R.color.secondary)
            newSet.valueTextSize = 9f
            newSet.setDrawValues(false)
            newSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            lineData.addDataSet(newSet)
        }

        // The x value is the count before adding, so points get x = 0, 1, 2 and so on in order.
        val entry = Entry(set.entryCount.toFloat(), pingMs)
        lineData.addEntry(entry, 0)
        // runPingLoop calls this on Main, so the chart data and view are only touched on
        // Main.
        withContext(Dispatchers.Main) {
            binding.graphView.data = lineData
            binding.graphView.notifyDataSetChanged()
        }
        withContext(Dispatchers.Main) {
            binding.graphView.invalidate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("oncreate_ping_frg")
        // Cleared before the chart loop below is launched; if it stayed true, the loop would exit
        // at once.
        destroyed = false
        if (activity != null) {
            // The handler removes itself and dispatches the press again, so the next handler,
            // usually the activity's default, performs the back action.
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressedCallback?.remove()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
        activity?.let {
            it.onBackPressedDispatcher.addCallback(it, backPressedCallback!!)
        }
        binding.btnBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.imgError.setImageResource(R.drawable.ic_error_network)
        // A missing argument makes toString return the text "null", which then becomes the host
        // that is pinged and shown.
        targetIp = arguments?.getString("ping_ip").toString()
        binding.graphView.description.isEnabled = false
        binding.graphView.setTouchEnabled(false)
        binding.graphView.isDragEnabled = false
        binding.graphView.setScaleEnabled(false)
        binding.graphView.setPinchZoom(false)
        binding.graphView.setDrawGridBackground(false)
        val chartData = LineData()
        chartData.notifyDataChanged()
        binding.graphView.data = chartData
        binding.graphView.legend.form = Legend.LegendForm.LINE
        binding.graphView.legend.textColor = Color.parseColor("#696D6E")
        binding.graphView.legend.textSize = 11f
        binding.graphView.legend.xEntrySpace = 3f
        binding.graphView.xAxis.textColor = Color.WHITE
        binding.graphView.xAxis.textSize = 8f
        binding.graphView.xAxis.setDrawAxisLine(true)
        binding.graphView.xAxis.setAvoidFirstLastClipping(true)
        binding.graphView.xAxis.isEnabled = false
        binding.graphView.axisLeft.textColor = Color.parseColor("#696D6E")
        binding.graphView.axisLeft.setDrawLabels(true)
        binding.graphView.axisLeft.axisMinimum = 0f

        binding.graphView.axisRight.isEnabled = false
        // The chart loop starts once per created view; later loops are launched only by
        // startPingTest after destroyed was set.
        CoroutineScope(Dispatchers.IO).launch {
            context?.let { runPingLoop(it) }
        }

        activity?.let {
            // An ad is requested only without purchases, with an active Wi-Fi, cellular or
            // Ethernet network and a non-zero layout type; every other case hides the container.
            if (!hasPurchases) {
                if ((it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
                        it.getNetworkCapabilities(
                            it.activeNetwork
                        )
                    }?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } == true) {
                    if (adLayoutType != 0) {
                        Log.d("native_ad_log", "ifhomecalls")

                        val networkInfo = AdConfigurations(
                            nativeContainer = binding.nativeAdContainer,
                            adMobContainer = binding.nativeAdContainer.adFrame,
                            adLayout = if (adLayoutType == 2) {
                                AdLayoutStyle.FIVE_A
                            }else{
                                AdLayoutStyle.SEVEN_B
                            },
                            adId = adId,
                            containerColor = it.getColor(R.color.primary_ad_color),
                            titleFontColor = it.getColor(R.color.text_color),
                            bodyFontColor = it.getColor(R.color.text_color),
                            CTABackgroundColor = Color.parseColor(adColor)
                        )
                        NativeAdManager(it).showNativeAd(
                            "ping_result_screen", networkInfo
                        ) { _, _ -> }
                    } else {
                        Log.d("native_ad_log", "elsehomecalls")
                        binding.nativeAdContainer.visibility = View.GONE
                    }

                } else {
                    Log.d("native_ad_log", "elsehomecalls")
                    binding.nativeAdContainer.visibility = View.GONE
                }
            } else {
                Log.d("native_ad_log", "elsehomecalls")
                binding.nativeAdContainer.visibility = View.GONE
            }
        }

        binding.apply {
            tvTargetHost.text = targetIp
            // The test starts as soon as the view is set up, without a tap.
            startPingTest()
            btnStartStop.setDebouncedClickListener(activity) {
                // While a run is going the button stops it; otherwise it starts a new one.
                if (pingTestJob?.isActive == true) stopPingTest() else startPingTest()
            }
            backArrow.setDebouncedClickListener(activity) {
                // The back arrow restarts the test, which clears the previous samples.
                startPingTest()
            }
        }
    }

    override fun onNativeAdFailed() {
        binding.nativeAdContainer.visibility = View.GONE
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // Layout type 0 hides the container even when an ad arrives.
        if (adLayoutType == 0) {
            binding.nativeAdContainer.visibility = View.GONE
            return
        }
        activity?.let {
            val networkInfo = AdConfigurations(
                nativeContainer = binding.nativeAdContainer,
                adMobContainer = binding.nativeAdContainer.adFrame,
                adLayout = if (adLayoutType == 2) {
                    AdLayoutStyle.FIVE_A
                }else{
                    AdLayoutStyle.SEVEN_B
                },
                adId = adId,
                containerColor = it.getColor(R.color.primary_ad_color),
                titleFontColor = it.getColor(R.color.text_color),
                bodyFontColor = it.getColor(R.color.text_color),
                CTABackgroundColor = Color.parseColor(adColor)
            )
            NativeAdManager(it).populateAdView("ping_result", ad, networkInfo)
        }
    }

    override fun onNativeAdShown() {
        // Clearing the slot stops later ad events from reaching this fragment until the next
        // onResume registers it again.
        BaseApp.adsManager().adCallback = null
    }

    // The ping screens share their remote native ad settings.
    private val adLayoutType: Int get() = ScreenRemoteConfig.nativeAdStyle
    /**
     * These getters read their values on every access, so remote config changes apply to the next
     * ad request.
     */
    private val adId: String get() = getString(R.string.inner_native_banner)
    private val adColor: String get() = ScreenRemoteConfig.nativeAdButtonColor
}
