/*
 * Shows per-app Wi-Fi and mobile data totals for a chosen period, and a live line chart of
 * device-wide traffic speed. The view comes from a binding that is built once per fragment
 * instance. When the view is created, the chart is set up and two IO coroutines start: a polling
 * loop that feeds sampled speeds into addEntry, and loadUsageStats, which gates on usage-access
 * permission and fills the items of AppViewModel. The range popup and the permission-settings
 * result both call loadUsageStats again, and a mutex makes these reloads run one after another.
 */
package com.obbetor.wifianalyzer.ui.datausage

import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.models.DataUsage
import com.obbetor.wifianalyzer.ui.MainActivity
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentDataUsageBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import viewmodel.AppViewModel
import ads.NativeAdLoader
import utils.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class DataUsageFragment : Fragment() {


    private var emptyString1 = ""
    private var emptyString2 = ""
    private var emptyString3 = ""
    /**
     * Read by every method, including code running on IO threads, so it must stay cheap and not
     * depend on onCreateView having run.
     */
    private val binding get() = _binding

    /**
     * Inflated with no parent on first access and cached for the fragment's lifetime, so
     * onCreateView returns the same root view each time it is called.
     */
    private val _binding: FragmentDataUsageBinding by lazy {
        val inflater = layoutInflater
        val inflatedView = inflater.inflate(R.layout.fragment_data_usage, null, false)
        FragmentDataUsageBinding.bind(inflatedView)
    }

    /**
     * Counter readings from the previous poll; each new sample subtracts these to get the bytes
     * moved since that poll.
     */
    private var lastTotalRxBytes: Long = 0
    private var lastTotalTxBytes: Long = 0
    private var lastMobileRxBytes: Long = 0
    private var lastSampleTimeMillis: Long = 0

    /**
     * selectedRange holds one of these three strings and is compared with ==; loadUsageStats
     * treats any value other than today or sevenDays as thirty days.
     */
    val thirtyDays = "thirty days"
    private val sevenDays = "seven days"
    val today = "today"

    private val wifi = "wifi"
    val mobile = "mobile"

    var selectedRange = thirtyDays
    private var selectedNetwork = wifi
    private var totalWifiUsage = 0.0
    private var totalMobileUsage = 0.0


    /**
     * Nothing shown sets this to false, so the polling loop ends only when trafficJob is
     * cancelled.
     */
    private var monitoring = true
    private var trafficJob: Job? = null
    /**
     * Range clicks and the permission result can start loads at the same time; the lock makes them
     * run in turn, so totals are not reset halfway through another pass.
     */
    private val loadMutex = Mutex()
    private var pendingIndex: Int = 0
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Passed to every NetworkStatsManager query; it stays null when reading it from
     * TelephonyManager throws.
     */
    private var subscriberId: String? = null

    private var networkStatsManager: NetworkStatsManager? = null
    private lateinit var popUp: PopupWindow
    @Inject
    lateinit var appViewModel: AppViewModel
    lateinit var dialog: AlertDialog
    @Inject
    lateinit var preferences: NativeAdLoader

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Configures the chart, starts live polling and the first usage load, and wires the range
     * popup and the permission launcher.
     */
    override fun onViewCreated(
        v: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(v, savedInstanceState)
        val activity = activity
        if (activity != null) {
            if (activity is MainActivity) {
                activity.logScreenView("oncreate_data_usage_frg")
            }
        }
        logScreenEvent("oncreate_data_usage_frg")

        binding.graphView.description.isEnabled = false

        binding.graphView.setTouchEnabled(true)

        binding.graphView.setDragEnabled(true)
        binding.graphView.setScaleEnabled(true)
        binding.graphView.setDrawGridBackground(false)
        binding.graphView.setPinchZoom(true)

        // Starts empty; addEntry creates its three data sets lazily on the first real sample.
        val data = LineData()
        data.getDataSets().forEach { it.notifyDataSetChanged() }

        binding.graphView.setData(data)

        var l = binding.graphView.getLegend()

        l.form = Legend.LegendForm.LINE
        l.setTextColor(Color.parseColor("#696D6E"))
        l.setTextSize(11f)
        l.formSize = 3f
        var xAxis = binding.graphView.xAxis

        xAxis.textColor = Color.WHITE
        xAxis.textSize = 8f
        xAxis.setDrawGridLines(true)
        xAxis.setAvoidFirstLastClipping(true)
        // X values are only sample indexes, so the axis is hidden and only the left axis shows
        // values from zero upward.
        xAxis.isEnabled = false

        var leftAxis = binding.graphView.axisLeft
        leftAxis.textColor = Color.parseColor("#696D6E")
        leftAxis.axisMinimum = 0f

        leftAxis.setDrawLabels(true)
        var rightAxis = binding.graphView.axisRight
        rightAxis.isEnabled = false


        // Kept so onDestroyView can cancel it, which stops the otherwise endless loop at its next
        // delay.
        trafficJob = CoroutineScope(Dispatchers.IO).launch {

            getContext()?.let {
                updateTrafficSpeed(it as FragmentContextWrapper)
            }

        }

        CoroutineScope(Dispatchers.IO).launch {
            loadUsageStats()
        }

        // Each click builds a new PopupWindow and overwrites popUp, pre-checks the button that
        // matches selectedRange, and every choice stores the new range, closes the popup and
        // reloads on IO.
        binding.tvDays.setSafeOnClickListener(activity) {
            val tvDays = binding.tvDays
            val inflater =
                getContext()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView: View = inflater.inflate(R.layout.day_selection_dialog, null)
            popUp = PopupWindow(requireContext())
            val mink = ColorDrawable(Color.TRANSPARENT)
            popUp.setBackgroundDrawable(mink)
            popUp.setOutsideTouchable(true)
            popUp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            popUp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            popUp.contentView = popupView
            popUp.showAsDropDown(tvDays, 0, 0)

            val month = popupView.findViewById<RadioButton>(R.id.month)
            val week = popupView.findViewById<RadioButton>(R.id.week)
            val today = popupView.findViewById<RadioButton>(R.id.today)


            // this.today is the range string field, while the bare today here is the local
            // RadioButton of the same name.
            if (selectedRange == this.today) {
                today.isChecked = true
            } else if (selectedRange == sevenDays) {
                week.isChecked = true
            } else {
                month.isChecked = true
            }

            month.setSafeOnClickListener(this.activity) {
                selectedRange = thirtyDays
                popUp.dismiss()
                CoroutineScope(Dispatchers.IO).launch {
                    loadUsageStats()
                }
            }

            week.setSafeOnClickListener(this.activity) {
                selectedRange = sevenDays
                popUp.dismiss()
                CoroutineScope(Dispatchers.IO).launch {
                    loadUsageStats()
                }
            }

            today.setSafeOnClickListener(this.activity) {
                selectedRange = this.today
                popUp.dismiss()
                CoroutineScope(Dispatchers.IO).launch {
                    loadUsageStats()
                }
            }
        }
        // After the user returns from the usage-access settings screen, whatever the result, the
        // stats load runs again and checks the permission afresh.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                CoroutineScope(Dispatchers.IO).launch {
                    loadUsageStats()
                }
            }

    }

    /**
     * Cancels the polling job before the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        trafficJob?.cancel()
        trafficJob = null
        // popUp is lateinit and is only set once the range popup has been opened; the catch covers
        // the case where it never was.
        try {
            popUp.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Fills each DataUsage in appViewModel.items with Wi-Fi, mobile and total usage for the
     * selected range, sums the totals and shows them. A missing activity or an
     * IllegalStateException anywhere ends the load without output.
     */
    private suspend fun loadUsageStats() {
        loadMutex.withLock {
        try {
            val activity = activity ?: return
            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            // Usage access is a special app-op rather than a runtime permission, so it is read
            // through AppOpsManager; unsafeCheckOpNoThrow is used from API 29 and checkOpNoThrow
            // below that.
            val mode = if (Build.VERSION.SDK_INT >= 29) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), activity.packageName
                )
            } else {
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), activity.packageName
                )
            }


            if (mode != AppOpsManager.MODE_ALLOWED) {
                // Usage access is missing: show the permission layout
                withContext(Dispatchers.Main) {
                    binding.groupMain.visibility = View.GONE
                    binding.layoutError.visibility = View.VISIBLE
                    // The button opens the system usage-access screen through permissionLauncher,
                    // whose result callback triggers the next load.
                    binding.btnUsageStatPermission.setOnClickListener {
                        permissionLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    }
                }
                return
            }

            withContext(Dispatchers.Main) {
                binding.layoutError.visibility = View.GONE
                binding.groupMain.visibility = View.VISIBLE
            }

            // Stored in a field because queryUsageBytes reads it from there rather than taking it
            // as a parameter.
            networkStatsManager =
                activity.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            val telephonyManager =
                activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            subscriberId = try {
                telephonyManager.subscriberId
            } catch (e: Exception) {
                null
            }

            // Start of the queried range
            val calendar: Calendar = Calendar.getInstance(Locale.ROOT)
            // Subtract days based on the selected range
            if (selectedRange == today) {
                // The start is now minus 1, 7 or 30 days, so "today" means the last 24 hours. For
                // example, at 10:00 on the 15th it starts at 10:00 on the 14th.
                calendar.add(Calendar.DATE, -1)
            } else if (selectedRange == sevenDays) {
                calendar.add(Calendar.DATE, -7)
            } else {
                calendar.add(Calendar.DATE, -30)
            }

            // Network type selection
            var networkType = ConnectivityManager.TYPE_WIFI
            // networkType is used only for the download and upload values; the Wi-Fi and mobile
            // totals are always queried separately.
            if (selectedNetwork == wifi) {
                networkType = ConnectivityManager.TYPE_WIFI
            } else if (selectedNetwork == mobile) {
                networkType = ConnectivityManager.TYPE_MOBILE
            }

            val appsList: List<DataUsage> = appViewModel.items
            try {
                // The totals are reset before the loop so that repeated loads do not add to
                // earlier results.
                totalMobileUsage = 0.0
                totalWifiUsage = 0.0
                for (item in appsList) {
                    withContext(Dispatchers.Main) {
                        binding.tvLoading.visibility = View.VISIBLE
                    }

                    // Packages that are no longer installed are skipped and keep their earlier
                    // values.
                    val appInfo: ApplicationInfo = try {
                        activity.packageManager.getApplicationInfo(item.packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        continue
                    }
                    val uid = appInfo.uid

                    // Each element of queryUsageBytes's result is [received, sent]. Each app
                    // therefore costs three queries: one for the selected network and one each for
                    // Wi-Fi and mobile.
                    val res =
                        queryUsageBytes(uid, calendar.timeInMillis, networkType)

                    val resWifi =
                        queryUsageBytes(uid, calendar.timeInMillis, ConnectivityManager.TYPE_WIFI)
                    val resMobile =
                        queryUsageBytes(uid, calendar.timeInMillis, ConnectivityManager.TYPE_MOBILE)


                    // Usage per network is received plus sent. For example, 1.5 received and 0.5
                    // sent gives 2.0, and totalUsage then adds the Wi-Fi and mobile figures.
                    val wifiUsage = resWifi[0] + resWifi[1]
                    totalWifiUsage += wifiUsage
                    val mobileUsage = resMobile[0] + resMobile[1]
                    totalMobileUsage += mobileUsage

                    item.apply {
                        overWifi = wifiUsage
                        overData = mobileUsage
                        totalUsage = overData + overWifi

                        download = res[0]
                        upload = res[1]
                    }
                }

                // This sorts the shared list in place, in ascending order of totalUsage, so the
                // heaviest users end up last. Any exception in the loop or the sort is swallowed,
                // leaving partial totals.
                val fil = appViewModel.items
                if (fil.size > 1) {
                    fil.sortBy {
                        it.totalUsage
                    }
                }
            } catch (a: Exception) {
            }

            // This runs even after a swallowed failure and shows the totals with two decimals;
            // Locale.ROOT keeps a dot as the decimal separator.
            CoroutineScope(Dispatchers.Main).launch {
                binding.tvLoading.visibility = View.GONE
                binding.tvWifi.text = String.format(Locale.ROOT, "%.2f", totalWifiUsage)
                binding.tvData.text = String.format(Locale.ROOT, "%.2f", totalMobileUsage)
                binding.tvTotalUsage.text =
                    String.format(Locale.ROOT, "%.2f", totalWifiUsage + totalMobileUsage)
            }
        } catch (e: IllegalStateException) {
        }
        }

    }

    /**
     * Polls device-wide counters about every 1.5 s on the calling IO thread and turns byte deltas
     * into KB/s for the chart.
     */
    private suspend fun updateTrafficSpeed(context: Context) {
        while (monitoring) {

            // These are cumulative counters since boot, so only the differences between two polls
            // carry meaning.
            val totalRxBytes = TrafficStats.getTotalRxBytes()
            val totalTxBytes = TrafficStats.getTotalTxBytes()
            val mobileRxBytes = TrafficStats.getMobileRxBytes()

            // Calculate the difference in bytes
            val deltaRxBytes = totalRxBytes - lastTotalRxBytes
            val deltaTxBytes = totalTxBytes - lastTotalTxBytes
            val deltaMobileRxBytes = mobileRxBytes - lastMobileRxBytes


            // Update last known values
            lastTotalRxBytes = totalRxBytes
            lastTotalTxBytes = totalTxBytes
            lastMobileRxBytes = mobileRxBytes


            val now = System.currentTimeMillis()
            // On the first pass lastSampleTimeMillis is 0 and the deltas are lifetime totals, so
            // that pass only sets the baselines and plots nothing.
            val firstSample = lastSampleTimeMillis == 0L
            // Wall-clock time is used, so a clock change can make the interval zero or negative;
            // the check below skips such samples.
            val deltaTimeMillis = now - lastSampleTimeMillis
            lastSampleTimeMillis = now


            // Long arithmetic truncates before roundTo is applied. For example, 3,072,000 bytes in
            // 1,500 ms gives 3,072,000,000 / 1,500 = 2,048,000, and 2,048,000 / 1,024 = 2,000
            // KB/s.
            if (deltaTimeMillis > 0 && !firstSample) {
                // Calculate the speed in kilobytes per second, rounded to two decimals
                val download = appViewModel.roundTo(2, (deltaRxBytes * 1000) / deltaTimeMillis / 1024)
                val upload = appViewModel.roundTo(2, (deltaTxBytes * 1000) / deltaTimeMillis / 1024)
                val mobile = appViewModel.roundTo(2, (deltaMobileRxBytes * 1000) / deltaTimeMillis / 1024)
                addEntry(download.toFloat(), upload.toFloat(), mobile.toFloat(), context)
            }

            // This suspension point is where cancelling trafficJob ends the loop.
            delay(1500)
        }
    }

    /**
     * Sums every bucket for one uid from startTime until now on the given network type, and
     * returns [received, sent] after convertBytes. Any other type, or a missing stats manager,
     * gives 0.0 for both.
     */
    private fun queryUsageBytes(
        uid: Int,
        startTime: Long,
        networkType: Int
    ): DoubleArray {
        val calendar: Calendar = Calendar.getInstance(Locale.ROOT)
        val endTime: Long = calendar.timeInMillis

        // A null result from the manager skips the loop, so both sums stay 0.
        if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE) {
            val statsWifi: NetworkStats? = networkStatsManager?.queryDetailsForUid(
                networkType, subscriberId, startTime, endTime, uid
            )
            var rxBytes: Long = 0
            var txBytes: Long = 0

            // One Bucket is reused, since getNextBucket overwrites its fields on each call.
            var bucket = NetworkStats.Bucket()
            while (statsWifi != null && statsWifi.hasNextBucket()) {
                statsWifi.getNextBucket(bucket)
                rxBytes += bucket.rxBytes
                txBytes += bucket.txBytes
            }
            // The NetworkStats result is closed once all its buckets have been read.
            statsWifi?.close()
            return doubleArrayOf(appViewModel.convertBytes(rxBytes), appViewModel.convertBytes(txBytes))
        }
        return doubleArrayOf(0.0, 0.0)
    }



    /**
     * Builds a data set for the left axis whose line, point and highlight colours all come from
     * one colour resource; values drawn on points are off.
     */
    private fun createDataSet(
        colorPrimary: Int, context: Context, label: String
    ): LineDataSet {
        val d = LineDataSet(null, label)
        d.axisDependency = YAxis.AxisDependency.LEFT
        val dataSetColor = ContextCompat.getColor(context, colorPrimary)
        d.color = dataSetColor
        d.setCircleColor(dataSetColor)
        d.circleRadius = 2f
        d.lineWidth = 1f
        d.highLightColor = dataSetColor
        d.valueTextSize = 9f
        d.setDrawValues(false)
        // Cubic Bezier mode draws smoothed curves between samples instead of straight segments.
        d.mode = LineDataSet.Mode.CUBIC_BEZIER
        return d
    }

    /**
     * Data sets are created on the calling IO thread, and entries and chart notifications are
     * switched to Main.
     */
    private suspend fun addEntry(download: Float, upload: Float, network: Float, context: Context) {
        // Set 0 is labelled total usage and receives the download speed, set 1 is labelled Wi-Fi
        // and receives the upload speed, and set 2 receives the mobile download speed.
        val data = this.binding.graphView.data
        if (data != null) {
            var set = data.getDataSetByIndex(0)
            var uploadSet = data.getDataSetByIndex(1)
            var networkSet = data.getDataSetByIndex(2)

            // The sets are created here on the first sample, in this order, so that indexes 0, 1
            // and 2 match the addEntry calls below.
            if (set == null) {
                set = createDataSet(
                    R.color.secondary, context, getString(R.string.total_usage)
                )

                data.addDataSet(set)
            }

            if (uploadSet == null) {
                uploadSet =
                    createDataSet(R.color.wifi_usage, context, getString(R.string.wifi_usage))

                data.addDataSet(uploadSet)
            }

            if (networkSet == null) {
                networkSet =
                    createDataSet(
                        R.color.network_data_usage, context, getString(R.string.network_usage)
                    )


                data.addDataSet(networkSet)
            }

            var downloadSpeed = download

            var entrieSet = set.getEntryCount()

            // Each x value is the set's current entry count, so points land at 0, 1, 2 and so on,
            // one per poll.
            var entry = Entry(entrieSet.toFloat(), downloadSpeed)

            var uploadEntry = Entry(uploadSet.getEntryCount().toFloat(), upload)


            var networkEntry = Entry(networkSet.getEntryCount().toFloat(), network)


            // The entries are added and the data notified on the main thread, where the chart
            // reads them.
            withContext(Dispatchers.Main) {
                data.addEntry(entry, 0)
                data.addEntry(uploadEntry, 1)
                data.addEntry(networkEntry, 2)
                data.notifyDataChanged()
            }


            // let the chart know it's data has changed
            withContext(Dispatchers.Main) {
                binding.graphView.notifyDataSetChanged()


                // limit the number of visible entries
                binding.graphView.setVisibleXRangeMaximum(20f)
                // At most 20 x units are visible at once, and the view is then scrolled to the
                // data's entry count so the newest points stay in sight.
                binding.graphView.moveViewToX(data.getEntryCount().toFloat())

                binding.graphView.notifyDataSetChanged()


            }

        }
    }


    /**
     * Forwards the event only when the host is MainActivity; otherwise the call does nothing.
     */
    fun logScreenEvent(action: String) {

        var activity = activity
        if (activity != null) {
            if (activity is MainActivity) {
                activity.logEvent(action)
            }
        }

    }



}
