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
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AppViewModel
import unnamed.BaseFragment
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.PingResultFragmentBinding
import unnamed.SharedPrefs
import unnamed.adColor
import unnamed.adId
import unnamed.adLayoutType
import unnamed.hasPurchases
import unnamed.i61
import unnamed.logAnalyticsEvent
import unnamed.nm5
import unnamed.nq2
import unnamed.oq2
import unnamed.populateNativeAd
import unnamed.setDebouncedClickListener

class PingResultFragment : BaseFragment(5), NativeAdCallback {

    private var backPressedCallback: OnBackPressedCallback? = null
    private val binding: PingResultFragmentBinding by lazy { PingResultFragmentBinding.inflate(layoutInflater) }
    @Inject
    lateinit var appViewModel: AppViewModel
    @Inject
    lateinit var databaseHelper: DatabaseHelper
    private var pingValue = 0.0
    private var minPing = 0.0
    private var maxPing = 0.0
    @Inject
    lateinit var sharePref: SharedPrefs
    private var destroyed = false
    private var emptyText = ""
    private var targetIp: String = "8.8.8.8"
    private var currentIp: String? = null
    private var running = false
    private val pingTimes = ArrayList<Double>()
    private val pingResults = ArrayList<Double>()
    private val ipAddresses = ArrayList<String>()

    // Swallows uncaught exceptions of the launched coroutines
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    fun showResults() {
        Log.d("setResValues", "setResValues: calls")
        var sumSquareDiff = 0.0
        // This is the population standard deviation. For 10, 20 and 30 ms the mean is 20, the
        // squared differences sum to 200, and sqrt(200 / 3) rounds to 8.2, shown as "8.2ms".
        val mean = pingTimes.sum() / pingTimes.size

        for (time in pingTimes) {
            val diff = time - mean
            sumSquareDiff += diff.pow(2)
        }

        val meanDeviation = appViewModel.roundTo(sqrt(sumSquareDiff / pingTimes.size), 1)

        binding.statusText.text = emptyText
        binding.jitterText.text = "${meanDeviation}ms"

        var totalLatency = 0.0
        if (pingResults.size > 1) {
            pingResults.sortWith(compareBy { it })
        }

        Log.i("tag_check_last", "List setResValues :$pingResults ")
        if (pingResults.size > 0) {
            binding.statusText.text = emptyText
            // A leading zero result is skipped when picking the minimum
            val minLatency = if (pingResults.size > 0) {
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
            val avgLatency = (totalLatency / pingResults.size).toInt()

            binding.minPingText.text = "${minLatency}ms"
            binding.maxPingText.text = "${maxLatency}ms"
            binding.avgPingText.text = "${avgLatency}ms"
            // Setting this flag ends runPingLoop, so the chart stops once results are shown.
            // startPingTest does not clear it, so a restart leaves the chart still.
            destroyed = true
            binding.startStopText.text = getString(R.string.start)
            binding.playIcon.setImageResource(R.drawable.play_arrow_ping)
            // The progress bar is filled to its maximum to mark the test as complete.
            binding.progressBar.progress = binding.progressBar.max

            // This leaves currentIp as the last address in the list. With an empty list it keeps
            // its previous value.
            for (ip in ipAddresses) {
                currentIp = ip
                Log.d("performTest1", "performTest: IP:-> $currentIp")
            }
            Log.i("performTest1", "startPingTest: $currentIp")

            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            }
        }
    }

    fun startPingTest() {
        // Only pingResults is cleared here. pingTimes and ipAddresses keep their earlier contents.
        pingResults.clear()
        binding.startStopText.text = getString(R.string.stop)
        binding.playIcon.setImageResource(R.drawable.stop_arrow_ping)
        val noOfPing = sharePref.prefs.getInt("my_no_of_ping", 10)
        val pingDelayMis = sharePref.prefs.getInt("my_ping_delay", 500)
        // Each call launches its own coroutine and earlier ones are not cancelled, so repeated
        // taps each end in a showResults call. It runs on Main because showResults writes to
        // views.
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            var count = 0
            // The test length is count × delay. With the defaults that is 10 × 500 ms = 5 s before
            // showResults runs. A count of zero or less calls it at once.
            while (count < noOfPing) {
                delay(pingDelayMis.toLong())
                count++
            }
            showResults()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.d(false)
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
                    // The no-internet layout hides only when Wi-Fi is switched on and the active
                    // network uses Wi-Fi or cellular. Cellular alone with the Wi-Fi radio off
                    // still shows it.
                    if (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    ) {
                        visibility = View.GONE
                    }
                }
            }
        }
        binding.noInternetLayout.visibility = visibility
        // The fragment is registered again on every resume. onAdDestroyed clears the registration.
        BaseApp.adsManager().adCallback = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
        backPressedCallback = null
        destroyed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
    }

    suspend fun runPingLoop(context: Context) {
        // The same "my_ping_delay" preference sets both the chart interval and the test pacing in
        // startPingTest.
        val pingDelay = sharePref.prefs.getInt("my_ping_delay", 500)
        // This loop runs until destroyed is set by showResults, onDestroyView or onDestroy.
        while (!destroyed) {
            val pingMs = appViewModel.roundTo(pingValue, 0)
            addChartPoint(pingMs.toFloat(), context)
            delay(pingDelay.toLong())
        }
    }

    suspend fun addChartPoint(pingMs: Float, context: Context) {
        // If the chart holds no nq2 data, the point is dropped without error.
        val lineData = binding.pingChart.a as nq2? ?: return

        // The data set is built and styled only for the first point. Later calls reuse set 0.
        var set = lineData.d(0) as oq2?
        if (set == null) {
            set = oq2("Ping")
            set.d = 1
            set.f(context.getColor(R.color.secondary))
            set.f(context.getColor(R.color.secondary))
            val circleColor = context.getColor(R.color.secondary)
            var circleColors = set.z
            if (circleColors == null) {
                circleColors = ArrayList()
                set.z = circleColors
            }
            circleColors.clear()
            circleColors.add(circleColor)
            set.x = nm5.c(2f)
            set.B = nm5.c(1f)
            set.A = context.getColor(R.color.secondary)
            set.m = nm5.c(9f)
            set.j = false
            set.y = 3
            lineData.c(set)
            lineData.i.add(set)
        }

        val entry = i61(set.o.size.toFloat(), pingMs)
        lineData.a(entry, 0)
        // runPingLoop calls this from an IO coroutine, so the chart view is only touched after
        // switching to Main.
        withContext(Dispatchers.Main) {
            binding.pingChart.k(lineData)
        }
        withContext(Dispatchers.Main) {
            binding.pingChart.invalidate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("oncreate_ping_frg")
        destroyed = false
        if (activity != null) {
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback removes itself before re-dispatching, so the back press reaches
                    // the next handler instead of coming back here.
                    backPressedCallback?.remove()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
        activity?.let {
            // The callback is non-null here because it is created above whenever activity is
            // non-null.
            it.onBackPressedDispatcher.addCallback(it, backPressedCallback!!)
        }
        binding.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.errorImage.setImageResource(R.drawable.ic_error_network)
        targetIp = arguments?.getString("ping_ip").toString()
        binding.pingChart.j.a = false
        binding.pingChart.i = false
        binding.pingChart.A = false
        binding.pingChart.B = false
        binding.pingChart.C = false
        binding.pingChart.D = false
        binding.pingChart.x = false
        val chartData = nq2()
        chartData.i()
        binding.pingChart.k(chartData)
        binding.pingChart.k.k = 6
        binding.pingChart.k.e = Color.parseColor("#696D6E")
        binding.pingChart.k.a(11f)
        binding.pingChart.k.o = 3f
        binding.pingChart.h.e = Color.WHITE
        binding.pingChart.h.a(8f)
        binding.pingChart.h.j = true
        binding.pingChart.h.t = true
        binding.pingChart.h.a = false
        binding.pingChart.H.e = Color.parseColor("#696D6E")
        binding.pingChart.H.n = true
        binding.pingChart.H.q = 0f
        binding.pingChart.H.r =
            Math.abs(binding.pingChart.H.p - binding.pingChart.H.q)

        binding.pingChart.I.a = false
        CoroutineScope(Dispatchers.IO).launch {
            context?.let { runPingLoop(it) }
        }

        activity?.let {
            if (!hasPurchases) {
                // Unlike onResume, this check also accepts Ethernet, and it does not require the
                // Wi-Fi radio to be on.
                if ((it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
                        it.getNetworkCapabilities(
                            it.activeNetwork
                        )
                    }?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } == true) {
                    // An adLayoutType of 0 hides the ad. A value of 2 selects FIVE_A and any other
                    // non-zero value selects SEVEN_B.
                    if (adLayoutType != 0) {
                        Log.d("native_ad_log", "ifhomecalls")

                        val networkInfo = AdConfigurations(
                            binding.nativeAdView,
                            binding.nativeAdView.getAdFrame(),
                            if (adLayoutType == 2) {
                                AdLayoutStyle.FIVE_A
                            }else{
                                AdLayoutStyle.SEVEN_B
                            },
                            adId,
                            it.getColor(R.color.primary_ad_color),
                            it.getColor(R.color.text_color),
                            it.getColor(R.color.text_color),
                            Color.parseColor(adColor)
                        )
                        NativeAdManager(it).showNativeAd(
                            "ping_result_screen", networkInfo
                        ) { }
                    } else {
                        Log.d("native_ad_log", "elsehomecalls")
                        binding.nativeAdView.visibility = View.GONE
                    }

                } else {
                    Log.d("native_ad_log", "elsehomecalls")
                    binding.nativeAdView.visibility = View.GONE
                }
            } else {
                Log.d("native_ad_log", "elsehomecalls")
                binding.nativeAdView.visibility = View.GONE
            }
        }

        binding.apply {
            ipText.text = targetIp
            // The test starts as soon as the view is created. Both buttons restart it.
            startPingTest()
            pingButton.setDebouncedClickListener(activity) {
                startPingTest()
            }
            restartIcon.setDebouncedClickListener(activity) {
                startPingTest()
            }
        }
    }

    override fun onAdFailed() {
        binding.nativeAdView.visibility = View.GONE
    }

    override fun onAdLoaded(ad: NativeAd) {
        if (adLayoutType == 0) {
            binding.nativeAdView.visibility = View.GONE
            return
        }
        activity?.let {
            val networkInfo = AdConfigurations(
                binding.nativeAdView,
                binding.nativeAdView.getAdFrame(),
                if (adLayoutType == 2) {
                    AdLayoutStyle.FIVE_A
                }else{
                    AdLayoutStyle.SEVEN_B
                },
                adId,
                it.getColor(R.color.primary_ad_color),
                it.getColor(R.color.text_color),
                it.getColor(R.color.text_color),
                Color.parseColor(adColor)
            )
            populateNativeAd(it, "ping_result", ad, networkInfo)
        }
    }

    override fun onAdDestroyed() {
        BaseApp.adsManager().adCallback = null
    }
}
