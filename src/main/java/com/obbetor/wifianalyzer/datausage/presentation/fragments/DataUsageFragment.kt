/*
 * Shows a live line chart of the device's traffic rates, and shows either a native ad or a
 * usage-access prompt depending on the usage-stats app-op. onViewCreated gives the chart an empty
 * LineData and wires the back arrow, the range menu and the permission launcher. onResume reads
 * the app-op, picks the ad or error layout, and starts polling. pollTrafficStats runs on
 * Dispatchers.Default, turns deltas of the cumulative TrafficStats counters into KB/s and hands
 * three values to updateChart, which appends one point per line. onPause cancels the loop, and the
 * menu handler resets the total counter baselines shared with it.
 */
package com.obbetor.wifianalyzer.datausage.presentation.fragments

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel
import com.obbetor.wifianalyzer.di.BaseApp
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.DataUsageBinding
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.BackPressCallback
import unnamed.BaseFragment
import unnamed.BillingUtils
import unnamed.DataUsageChartUpdater
import unnamed.DataUsageLambda
import unnamed.DebouncedClickListener
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.PermissionsHelper
import unnamed.WindowAttributesHelper
import unnamed.logAnalyticsEvent
import unnamed.makeFullScreenNotification
import unnamed.setDebouncedClickListener

/**
 * Implements NativeAdCallback so that BaseApp can deliver ad events here while this instance is
 * registered as BaseApp.instance.nativeAdCallback.
 */
class DataUsageFragment : BaseFragment(), NativeAdCallback {
    val viewModel: ViewModel by viewModels()
    private var backCallback: BackPressCallback? = null
    lateinit var binding: DataUsageBinding
    /**
     * Holds the app-op mode last read in onResume; onNativeAdLoaded populates the ad only while it
     * equals AppOpsManager.MODE_ALLOWED.
     */
    private var usageAccessState = 0
    /**
     * Baselines for the next delta, written by each poll pass; the range menu also resets the two
     * total baselines, but not lastMobileRxBytes.
     */
    private var lastTotalRxBytes: Long = 0L
    private var lastTotalTxBytes: Long = 0L
    private var lastMobileRxBytes: Long = 0L
    /**
     * Zero means no sample taken yet; it is never reset to zero, so only the first pass of this
     * instance is skipped.
     */
    private var lastSampleTime: Long = 0L
    /**
     * Set by onPause and cleared at the end of onResume, so it is true only during a resume that
     * follows a pause.
     */
    private var wasPaused = false
    /**
     * Holds one of the three label strings below; it starts as the thirty-day label.
     */
    var selectedRange = "thirty days"
    private val todayLabel = "today"
    private val sevenDaysLabel = "seven days"
    private val thirtyDaysLabel = "thirty days"
    private lateinit var popUp: PopupWindow
    /**
     * Never reassigned, so the while condition in pollTrafficStats stays true for the fragment's
     * life.
     */
    private val isPolling = true
    /**
     * At most one polling coroutine is kept; startPolling checks it and onPause cancels it.
     */
    private var pollingJob: Job? = null
    lateinit var appViewModel: AppViewModel
    /**
     * Assigned at the end of onViewCreated and launched from the permission sheet's callback in
     * onResume, which comes later.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Compared with PermissionsHelper.adMode; in this mode the native ad container is hidden
        // and nothing is loaded.
        const val DEFAULT_MODE = 0
    }

    /**
     * The isActive guard keeps one loop when both onViewCreated and onResume call this on first
     * start. After onPause cancels the job, isActive is false and a new loop starts.
     * requireContext runs inside the coroutine, once the loop begins.
     */
    private fun startPolling() {
        if (pollingJob?.isActive == true) return
        pollingJob = lifecycleScope.launch(Dispatchers.Default) { pollTrafficStats(requireContext()) }
    }

    /**
     * The color argument is a color resource id, resolved with getColor. The set uses the right
     * axis because the left axis is disabled in onViewCreated. The 1f circle radius and a hole of
     * the same color draw small solid dots, values are not drawn, and horizontal bezier mode
     * smooths the line.
     */
    fun createLineDataSet(color: Int, context: Context, label: String): LineDataSet {
        val dataSet = LineDataSet(ArrayList(), label)
        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        dataSet.setColor(context.getColor(color))
        dataSet.setColor(context.getColor(color))

        val circleColor = context.getColor(color)
        // Every point circle on this line has the line's color.
        dataSet.setCircleColor(circleColor)

        dataSet.lineWidth = 2f
        dataSet.circleRadius = 1f
        dataSet.circleHoleColor = context.getColor(color)
        dataSet.valueTextSize = 9f
        dataSet.setDrawValues(false)
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return dataSet
    }

    /**
     * Returns early if the chart has no LineData, so onViewCreated must call setData before
     * polling can chart anything. Lines are looked up by index 0, 1 and 2, and the three arguments
     * go to those indexes in that order.
     */
    suspend fun updateChart(today: Float, sevenDays: Float, thirtyDays: Float, context: Context) {
        val chart = binding.graphView
        val data = chart.data ?: return
        val sets = data.dataSets

        // Create LineDataSets once, reuse them; addDataSet computes each new set's min/max
        var totalSet = data.getDataSetByIndex(0) as LineDataSet?
        var wifiSet = data.getDataSetByIndex(1) as LineDataSet?
        var networkSet = data.getDataSetByIndex(2) as LineDataSet?

        // Initialize sets if they don't exist
        if (totalSet == null) {
            totalSet = createLineDataSet(R.color.secondary, context, getString(R.string.total_usage))
            // Sets are appended in the order total, wifi, network, which gives them indexes 0, 1
            // and 2 as read above; changing this order would cross the lookups on later calls.
            data.addDataSet(totalSet)
        }

        if (wifiSet == null) {
            wifiSet = createLineDataSet(R.color.wifi_usage, context, getString(R.string.wifi_usage))
            data.addDataSet(wifiSet)
        }

        if (networkSet == null) {
            networkSet = createLineDataSet(R.color.network_data_usage, context, getString(R.string.network_usage))
            data.addDataSet(networkSet)
        }

        // Add new entries incrementally (no full clear)
        data.addEntry(Entry(totalSet.entries.size.toFloat(), today), 0)
        // The x value is the set's entry count before adding, so points land at x = 0, 1, 2 and so
        // on; after three polls each line holds x = 0, 1, 2.
        data.addEntry(Entry(wifiSet.entries.size.toFloat(), sevenDays), 1)
        data.addEntry(Entry(networkSet.entries.size.toFloat(), thirtyDays), 2)

        // Refresh the data and the chart on the main thread
        withContext(Dispatchers.Main) {
            // notifyDataChanged recomputes the data's min and max from the new entries, and
            // invalidate then redraws the chart with them.
            data.notifyDataChanged()
        }
        withContext(Dispatchers.Main) {
            binding.graphView.invalidate()
        }
    }

    /**
     * TrafficStats counters are cumulative, so each pass takes the difference from the stored
     * baselines and divides it by the real elapsed time rather than the nominal 1.5 seconds. For
     * example, if total received bytes go from 10,000,000 to 10,768,000 over 1500 ms, the rate is
     * 768,000 × 1000 / 1500 = 512,000 B/s, and 512,000 / 1024 gives 500 KB/s.
     */
    suspend fun pollTrafficStats(context: Context) {
        while (isPolling) {
            val totalRx = TrafficStats.getTotalRxBytes()
            val totalTx = TrafficStats.getTotalTxBytes()
            val mobileRx = TrafficStats.getMobileRxBytes()

            // When the range menu reset the total baselines just before this pass, these deltas
            // count only traffic since that reset.
            val deltaTotalRx = totalRx - lastTotalRxBytes
            val deltaTotalTx = totalTx - lastTotalTxBytes
            val deltaMobileRx = mobileRx - lastMobileRxBytes

            // Store current totals for next comparison
            lastTotalRxBytes = totalRx
            lastTotalTxBytes = totalTx
            lastMobileRxBytes = mobileRx

            // Calculate actual time elapsed since last sample
            val currentTime = System.currentTimeMillis()
            val timeElapsedMs = currentTime - lastSampleTime
            // lastSampleTime is not cleared on pause, so after a resume the first pass averages
            // traffic over the whole paused interval. A 60-second pause followed by a 1.5-second
            // delay spreads the delta over about 61.5 seconds.
            val isFirstSample = lastSampleTime == 0L
            lastSampleTime = currentTime

            // Guards the division below: the first pass, or a zero or backwards clock step, skips
            // charting for this pass but keeps the new baseline.
            if (timeElapsedMs > 0 && !isFirstSample) {
                // KB/s since the last sample
                val totalDownloadKBps =
                    appViewModel.roundTo(((deltaTotalRx * 1000.0 / timeElapsedMs) / 1024).toDouble(), 2)
                // The same formula is applied to transmitted bytes; each rate goes through
                // appViewModel.roundTo with 2 as its second argument.
                val totalUploadKBps =
                    appViewModel.roundTo(((deltaTotalTx * 1000.0 / timeElapsedMs) / 1024).toDouble(), 2)
                val mobileDownloadKBps =
                    appViewModel.roundTo(((deltaMobileRx * 1000.0 / timeElapsedMs) / 1024).toDouble(), 2)

                // The poll runs on Dispatchers.Default, so this switch makes updateChart add
                // entries on the main thread; updateChart's own switches to Main are then already
                // on that thread.
                withContext(Dispatchers.Main) {
                    updateChart(
                        totalDownloadKBps.toFloat(),
                        totalUploadKBps.toFloat(),
                        mobileDownloadKBps.toFloat(),
                        context
                    )
                }
            }

            // The loop exits only when its coroutine is cancelled; delay is the cancellation
            // point.
            delay(1500) // poll every 1.5 seconds
        }
    }

    /**
     * In DEFAULT_MODE the container is hidden and the ad is not used. Otherwise adMode 2 picks
     * FIVE_A and any other mode picks SEVEN_B. Color.parseColor throws IllegalArgumentException
     * unless PermissionsHelper.adColor is a color string it accepts. Without usage access the ad
     * is not populated and the container is left as it is.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        if (PermissionsHelper.adMode == DEFAULT_MODE) {
            binding.nativeAdContainer.isVisible = false
            return
        }
        // After the fragment is detached there is no activity to build the ad view with, so the ad
        // is dropped.
        val activity = activity ?: return
        val rawAd = binding.nativeAdContainer

        val adConfig = AdConfigurations(
            rawAd,
            binding.nativeAdContainer.adFrame,
            if (PermissionsHelper.adMode == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
            PermissionsHelper.adId,
            activity.getColor(R.color.primary_ad_color),
            activity.getColor(R.color.text_color),
            activity.getColor(R.color.text_color),
            Color.parseColor(PermissionsHelper.adColor)
        )

        if (usageAccessState == AppOpsManager.MODE_ALLOWED) {
            NativeAdManager(activity).populateAdView("data_usage", ad, adConfig)
        }
    }

    /**
     * Hides the ad slot and unregisters from BaseApp so no further ad events reach this fragment.
     */
    override fun onNativeAdFailed() {
        binding.nativeAdContainer.isVisible = false
        BaseApp.instance.nativeAdCallback = null
    }

    override fun onNativeAdShown() {
        BaseApp.instance.nativeAdCallback = null
    }

    /**
     * The cast throws unless the host is an AppCompatActivity; the Up arrow is turned off because
     * the layout has its own backArrow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * The layout is inflated with no parent, so container is not used. Each required view is
     * looked up in a fixed order, and missingId is set before each lookup so the exception names
     * the first one absent. Some views are only checked for presence and not kept. The return
     * inside run exits onCreateView, so reaching the throw means a lookup returned null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(R.layout.fragment_data_usage, null, false)
        var missingId = R.id.appBar
        run {
            rootView.findViewById<AppBarLayout>(R.id.appBar) ?: return@run
            missingId = R.id.backArrow
            val backArrow = rootView.findViewById<ImageView>(R.id.backArrow) ?: return@run
            missingId = R.id.btn_usage_stat_permission
            val btnUsageStatPermission =
                rootView.findViewById<TextView>(R.id.btn_usage_stat_permission) ?: return@run
            missingId = R.id.constraintLayout4
            rootView.findViewById<ConstraintLayout>(R.id.constraintLayout4) ?: return@run
            missingId = R.id.constraintLayout5
            rootView.findViewById<ConstraintLayout>(R.id.constraintLayout5) ?: return@run
            missingId = R.id.constraintLayout6
            rootView.findViewById<ConstraintLayout>(R.id.constraintLayout6) ?: return@run
            missingId = R.id.graph_container
            rootView.findViewById<ConstraintLayout>(R.id.graph_container) ?: return@run
            missingId = R.id.graph_view
            val graphView = rootView.findViewById<LineChart>(R.id.graph_view) ?: return@run
            missingId = R.id.group_main
            val groupMain = rootView.findViewById<Group>(R.id.group_main) ?: return@run
            missingId = R.id.layout_error
            val layoutError = rootView.findViewById<ConstraintLayout>(R.id.layout_error) ?: return@run
            missingId = R.id.nativeAdContainer
            val nativeAdContainer = rootView.findViewById<NativeAdView>(R.id.nativeAdContainer) ?: return@run
            missingId = R.id.scrollView
            rootView.findViewById<ScrollView>(R.id.scrollView) ?: return@run
            missingId = R.id.textView31
            rootView.findViewById<TextView>(R.id.textView31) ?: return@run
            missingId = R.id.textView311
            rootView.findViewById<TextView>(R.id.textView311) ?: return@run
            missingId = R.id.textView312
            rootView.findViewById<TextView>(R.id.textView312) ?: return@run
            missingId = R.id.textView55
            rootView.findViewById<TextView>(R.id.textView55) ?: return@run
            missingId = R.id.textView56
            rootView.findViewById<TextView>(R.id.textView56) ?: return@run
            missingId = R.id.tv_data
            val tvData = rootView.findViewById<TextView>(R.id.tv_data) ?: return@run
            missingId = R.id.tv_days
            val tvDays = rootView.findViewById<TextView>(R.id.tv_days) ?: return@run
            missingId = R.id.tv_loading
            val tvLoading = rootView.findViewById<TextView>(R.id.tv_loading) ?: return@run
            missingId = R.id.tv_total_usage
            val tvTotalUsage = rootView.findViewById<TextView>(R.id.tv_total_usage) ?: return@run
            missingId = R.id.tv_wifi
            val tvWifi = rootView.findViewById<TextView>(R.id.tv_wifi) ?: return@run
            // The cast throws unless the layout's root is a ConstraintLayout.
            val root = rootView as ConstraintLayout
            binding = DataUsageBinding(
                root,
                backArrow,
                btnUsageStatPermission,
                graphView,
                groupMain,
                layoutError,
                nativeAdContainer,
                tvData,
                tvDays,
                tvLoading,
                tvTotalUsage,
                tvWifi,
            )
            return root
        }
        // getResourceName gives the full package:type/entry name of the first view that was not
        // found.
        throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId))
        )
    }

    /**
     * The identity check clears BaseApp's ad callback only if it still points to this fragment, so
     * a registration made by another screen is kept. The try block swallows the exception dismiss
     * throws when popUp was never assigned.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backCallback?.remove()
        backCallback = null
        if (BaseApp.instance.nativeAdCallback === this) {
            BaseApp.instance.nativeAdCallback = null
        }
        try {
        popUp.dismiss()
        }catch (e:Exception){
        }
    }

    /**
     * Cancellation takes effect at the poll loop's next delay; wasPaused then keeps the permission
     * sheet from showing again on the next resume.
     */
    override fun onPause() {
        super.onPause()
        pollingJob?.cancel()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()

        // On API 29 and newer the app-op is read with unsafeCheckOpNoThrow and on older versions
        // with the deprecated checkOpNoThrow. Both return a mode, not a boolean, and only
        // MODE_ALLOWED counts as granted here.
        usageAccessState = (requireActivity().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                        requireActivity().packageName
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                        requireActivity().packageName
                    )
                }
            }
        // With access granted, the ad is hidden for users who have purchases, when there is no
        // Wi-Fi, cellular or Ethernet transport, or in DEFAULT_MODE; otherwise it is requested
        // under the data_usage_screen key.
        if (usageAccessState == AppOpsManager.MODE_ALLOWED) {
            activity?.let { activity ->
                if (!BillingUtils.hasPurchases) {

                    // False when there is no active network or its capabilities are null, as well
                    // as when none of the three transports is present.
                    val isAdAllowed =
                        (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
                            activeNetwork?.let { network ->
                                getNetworkCapabilities(network)?.let { capabilities ->
                                    with(capabilities) {
                                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                    }
                                } ?: false
                            } ?: false
                        }
                    if (isAdAllowed){
                        if(PermissionsHelper.adMode == DEFAULT_MODE)
                        {
                            binding.nativeAdContainer.isVisible = false
                        }
                        else{
                            val rawAd = binding.nativeAdContainer

                            val adConfig = AdConfigurations(
                                rawAd,
                                binding.nativeAdContainer.adFrame,
                                if (PermissionsHelper.adMode == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                                PermissionsHelper.adId,
                                activity.getColor(R.color.primary_ad_color),
                                activity.getColor(R.color.text_color),
                                activity.getColor(R.color.text_color),
                                Color.parseColor(PermissionsHelper.adColor)
                            )

                            NativeAdManager(activity).showNativeAd(
                                "data_usage_screen",
                                adConfig
                            ) { _, _ -> }
                        }

                    }
                    else{
                        binding.nativeAdContainer.isVisible = false
                    }
                }else{
                    binding.nativeAdContainer.isVisible = false
                }
            }
        } else {
            // The sheet and the full-screen notification appear only on a resume that does not
            // follow a pause, which is the first resume of this instance. The error layout below
            // is shown on every resume without access.
            if (!wasPaused) {
                lifecycleScope.launch(Dispatchers.Main) {
                    makeFullScreenNotification(2)
                }
                showPermissionSheet(
                    getString(R.string.datausage_permission_heading),
                    getString(R.string.datausage_permission_sub1),
                    getString(R.string.datausage_permission_sub2),
                    getString(R.string.datausage_permission_sub3),
                    R.drawable.grant_data_usage,
                    false
                ) {
                    // Opens the general usage-access settings list; the result goes to the
                    // callback given when permissionLauncher was registered.
                    permissionLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                }
            }
            binding.groupMain.isVisible = false
            binding.layoutError.isVisible = true
            binding.btnUsageStatPermission.isVisible = true
            binding.btnUsageStatPermission.setOnClickListener(
                DebouncedClickListener(600L) {
                    // Unlike the sheet's intent, this one carries a package: URI naming this app.
                    val intent = Intent(
                        Settings.ACTION_USAGE_ACCESS_SETTINGS,
                        Uri.parse("package:${requireActivity().packageName}")
                    )
                    startActivity(intent)
                }
            )
        }
        // Cleared after the permission branch has read it, so only the next onPause sets it again.
        wasPaused = false
        // Restarts the polling that onPause cancelled. Runs on Dispatchers.Default; chart updates
        // switch to Main around updateChart.
        startPolling()
    }

    /**
     * Order matters here: the chart gets its empty LineData before startPolling, because
     * updateChart returns early while the chart has no data. Listeners, the back callback and the
     * ad registration are all set up after onCreateView has assigned binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("Data_usage", "onViewCreated: Data Usage Fragment")
        logAnalyticsEvent("data_usage_screen")
        // Registers this fragment for native-ad events; onNativeAdFailed, onNativeAdShown and
        // onDestroyView clear it.
        BaseApp.instance.nativeAdCallback = this
        binding.backArrow.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // backCallback is created only when activity is non-null, and the !! below relies on the
        // same condition. The callback is tied to the activity's lifecycle and removed in
        // onDestroyView.
        if (activity != null)
            backCallback = BackPressCallback(this, 2)
        this.activity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(activity, backCallback!!)
        }
        binding.graphView.apply {
            description.isEnabled = false
            setTouchEnabled(true)

            setDragEnabled(true)
            setScaleEnabled(true)
            setPinchZoom(true)
            // Starts with no data sets; updateChart adds the three lines on the first charted
            // sample.
            val lineData = LineData()
            lineData.notifyDataChanged()
            setData(lineData)
            xAxis.let { xAxis ->
                xAxis.labelCount = 6
                xAxis.textColor = Color.parseColor("#696D6E")
                xAxis.setTextSize(11f)
                xAxis.labelRotationAngle = 3f
            }
            axisLeft.let { leftAxis ->
                leftAxis.textColor = Color.WHITE
                leftAxis.setTextSize(8f)
                leftAxis.isGranularityEnabled = true
                leftAxis.setDrawZeroLine(true)
                // The left axis is hidden, so the right axis, which the data sets depend on,
                // carries the scale.
                leftAxis.isEnabled = false
            }

            axisRight.let { rightAxis ->
                rightAxis.textColor = Color.parseColor("#696D6E")
                // A fixed minimum of 0 keeps the axis from going negative.
                rightAxis.axisMinimum = 0f
            }

            legend.isEnabled = false
        }
        startPolling()
        // The usage figures of the selected range are loaded and shown as they come.
        lifecycleScope.launch { DataUsageLambda(this@DataUsageFragment, 1).invoke(this) }
        // Each menu choice stores its label, updates the tv_days text and resets the total receive
        // and transmit baselines to the current counters, then relaunches the usage loader.
        // Returning true marks the click as handled. Dismissing the menu sets the arrow tint back
        // to white.
        binding.tvDays.setDebouncedClickListener(onClick = {
            val contextWrapper = ContextThemeWrapper(requireContext(), R.style.PopupMenuStyle)
            val popupMenu = PopupMenu(contextWrapper, binding.tvDays).apply {
                menuInflater.inflate(R.menu.data_usage_days_menu, menu)
                menu.findItem(R.id.today)?.title = getString(R.string.today)
                menu.findItem(R.id.seven_day)?.title = getString(R.string.seven_days)
                menu.findItem(R.id.thirty_day)?.title = getString(R.string.thirty_days)
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.today -> {
                            selectedRange = todayLabel
                            binding.tvDays.text = getString(R.string.today)
                            lastTotalRxBytes = TrafficStats.getTotalRxBytes()
                            lastTotalTxBytes = TrafficStats.getTotalTxBytes()
                        }

                        R.id.seven_day -> {
                            selectedRange = sevenDaysLabel
                            binding.tvDays.text = getString(R.string.seven_days)
                            lastTotalRxBytes = TrafficStats.getTotalRxBytes()
                            lastTotalTxBytes = TrafficStats.getTotalTxBytes()
                        }

                        R.id.thirty_day -> {
                            selectedRange = thirtyDaysLabel
                            binding.tvDays.text = getString(R.string.thirty_days)
                            lastTotalRxBytes = TrafficStats.getTotalRxBytes()
                            lastTotalTxBytes = TrafficStats.getTotalTxBytes()
                        }
                    }
                    // The usage figures are reloaded for the chosen range.
                    lifecycleScope.launch(block = DataUsageChartUpdater(this@DataUsageFragment, 1))

                    true
                }
                setOnDismissListener {
                    binding.tvDays.compoundDrawableTintList =
                        ColorStateList.valueOf(Color.WHITE)
                }
            }
            popupMenu.show()
            // Highlight the dropdown arrow while the menu is open
            binding.tvDays.compoundDrawableTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ellipse_9_56
                    )
                )
        })
        // Assigned here in onViewCreated, which runs before onResume can launch it from the
        // permission sheet.
        permissionLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            WindowAttributesHelper(2)
        )
    }
}
