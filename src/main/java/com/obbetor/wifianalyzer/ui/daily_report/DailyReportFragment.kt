/*
 * Builds a daily report screen with two lists: per-app usage taken from the battery repository,
 * and per-app network data usage over roughly the last 31 days. When the view is created, the
 * adapters are attached and collectors feed appViewModel's two lists into them. A background load
 * then starts, and it runs again whenever the usage access settings screen returns. The load
 * checks the usage stats app-op and switches the layout between the lists and a permission panel.
 * It then queries NetworkStatsManager per app uid, fills each DataUsage entry, sorts by total
 * usage and publishes the results to the observed lists.
 */
package com.obbetor.wifianalyzer.ui.daily_report

import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obbetor.wifianalyzer.datausage.data.model.DataUsage
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.DailyReportFragmentBinding
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppsUsageAdapter
import unnamed.BaseFragment
import unnamed.BatteryUsageAdapter
import unnamed.DebouncedClickListener
import unnamed.setupToolbar

class DailyReportFragment : BaseFragment(1) {
    /**
     * Created on first access and kept for the fragment's lifetime, so onCreateView always returns
     * the same root view.
     */
    private val binding by lazy { DailyReportFragmentBinding.inflate(layoutInflater) }
    lateinit var appViewModel: AppViewModel
    private val batteryViewModel: BatteryViewModel by viewModels()
    val dailyAdapter by lazy { BatteryUsageAdapter() }
    val appAdapter by lazy { AppsUsageAdapter() }
    /**
     * Set during each load and read by getUsageBytes; while it is null, every query yields zero
     * bytes.
     */
    var networkStatsManager: NetworkStatsManager? = null
    /**
     * Passed to every usage query; stays null when reading it from TelephonyManager fails.
     */
    private var subscriberId: String? = null

    /**
     * Its result callback reruns the load, so a permission granted in settings is picked up on
     * return.
     */
    var usageAccessLauncher: ActivityResultLauncher<Intent>? = null
    var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, R.string.dailyreport)
        val ctx = context
        if (ctx != null) {
            binding.dailyList.layoutManager = LinearLayoutManager(ctx)
            binding.appList.layoutManager = LinearLayoutManager(ctx)
            binding.actionButton.setOnClickListener(
                run {
                    DebouncedClickListener(600L) {
                        usageAccessLauncher?.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    }
                })
        }

        binding.appList.adapter = appAdapter
        binding.dailyList.adapter = dailyAdapter
        // Runs the first load off the main thread, scoped to the view lifecycle so it is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            getDataUsageOfApps()
        }
        usageAccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { getDataUsageOfApps() }
        }
        // Collects on the main thread for the view's lifetime, handing each new list to its
        // adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            appViewModel.dailyDetailsList.collect {
                dailyAdapter.setList(it)

            }
        }
        viewLifecycleOwner.lifecycleScope.launch { appViewModel.appUsageList.collect { appAdapter.setList(it) } }
    }

    private suspend fun getDataUsageOfApps() {
        try {
            // Stops quietly when the fragment is not attached to an activity.
            val contx = activity ?: return

            val appOpsManager = contx.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // From API 29 (Q), unsafeCheckOpNoThrow replaces the deprecated checkOpNoThrow; both
            // return a mode constant rather than throwing.
            val isAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    contx.packageName
                )
            } else {
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    contx.packageName
                )
            }
            // Any mode other than MODE_ALLOWED, MODE_DEFAULT included, counts as not granted: the
            // lists and button are hidden, the permission panel is shown, and no stats are
            // queried.
            if (isAllowed != AppOpsManager.MODE_ALLOWED) {
                withContext(Dispatchers.Main) {
                    binding.apply {
                        blockList.isVisible = false
                        appList.isVisible = false
                        actionButton.isVisible = false
                        permissionModal.isVisible = true
                    }
                }
                return
            }
            // View changes are switched to the main thread because this function runs on
            // Dispatchers.IO.
            withContext(Dispatchers.Main) {
                binding.apply {
                    blockList.isVisible = true
                    appList.isVisible = true
                    actionButton.isVisible = true
                    permissionModal.isVisible = false
                }
            }

            networkStatsManager =
                contx.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            val telephonyManager = contx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var subscriber: String? = null
            // Reading the subscriber id can throw SecurityException without phone-state
            // permission; any exception leaves it null, and the queries still run with a null id.
            try {
                @Suppress("DEPRECATION")
                subscriber = telephonyManager.subscriberId
            } catch (e: Exception) {
            }
            subscriberId = subscriber
            var dataUsage: DoubleArray
            // The window starts 30 and then one more day back from the current time, i.e. 31 × 24
            // = 744 hours before now.
            val startCal = Calendar.getInstance(Locale.ROOT)
            startCal.add(Calendar.DATE, -30)
            startCal.add(Calendar.DATE, -1)

            val itr = appViewModel.dataUsageList.iterator()
            try {
                while (itr.hasNext()) {
                    val dataUsage1 = itr.next()
                    // Throws NameNotFoundException for a package that is not installed, and that
                    // entry is then skipped.
                    val packageInfo = try {
                        contx.packageManager.getApplicationInfo(
                            dataUsage1.packageName,
                            0
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        continue
                    }
                    // Network stats are attributed per uid, so the installed app's uid is what the
                    // queries use.
                    val uid = packageInfo.uid
                    dataUsage =
                        getUsageBytes(uid, ConnectivityManager.TYPE_WIFI, startCal.getTimeInMillis())
                    val usageOverWifi =
                        getUsageBytes(uid, ConnectivityManager.TYPE_WIFI, startCal.getTimeInMillis())
                    val usageOverData =
                        getUsageBytes(uid, ConnectivityManager.TYPE_MOBILE, startCal.getTimeInMillis())
                    // Each side is received plus sent MB, e.g. Wi-Fi 3.0 + 1.0 = 4.0 and mobile
                    // 0.5 + 0.5 = 1.0, giving totalUsage 5.0.
                    dataUsage1.overWifi = usageOverWifi[0] + usageOverWifi[1]
                    dataUsage1.overData = usageOverData[0] + usageOverData[1]
                    dataUsage1.totalUsage = dataUsage1.overData + dataUsage1.overWifi
                    dataUsage1.download = dataUsage[0]
                    dataUsage1.upload = dataUsage[1]
                }
                // Sorts in place by totalUsage, largest first, e.g. entries of 5.0 and 12.5 end up
                // as 12.5 then 5.0; a list of zero or one entries is left as is.
                if (appViewModel.dataUsageList.size > 1) {
                    appViewModel.dataUsageList.sortWith(Comparator<DataUsage> { first, second ->
                        second.totalUsage.compareTo(first.totalUsage)
                    })
                }
                Log.i("data_usage_checker", "getDataUsageOfApps: ${appViewModel.dataUsageList.size}")
                // The lists hand the results to the two adapters: today's time per app and the
                // data usage per app.
                appViewModel.dailyDetailsList.value = batteryViewModel.repository.repository.getAppsUsage()
                // Published as a new list built from dataUsageList after sorting, so the adapter
                // receives the ordered entries.
                appViewModel.appUsageList.value = appViewModel.dataUsageList.toList()
                withContext(Dispatchers.Main) {
                    binding.apply {
                        progressBar.isVisible = false
                    }
                }
            } catch (e: Exception) {
                // Any failure in the loop, sort or publishing is only logged, and the progress bar
                // then stays visible.
                Log.i("data_usage_checker", "EXCP: ${e.message}")
            }
        } catch (e: IllegalStateException) {
            // Catches IllegalStateException from the permission check, service lookups or view
            // switches that lie outside the inner try.
            Log.i("data_usage_checker", "EXCP2: ${e.message}")
        }
    }

    // Returns the received and sent traffic of one app, in MB, from startTime until now
    fun getUsageBytes(uid: Int, networkType: Int, startTime: Long): DoubleArray {
        val endCal = Calendar.getInstance(Locale.ROOT)
        // Types other than mobile and Wi-Fi get zeros without any query.
        if (networkType != ConnectivityManager.TYPE_MOBILE && networkType != ConnectivityManager.TYPE_WIFI) {
            return doubleArrayOf(0.0, 0.0)
        }
        val networkStats =
            networkStatsManager?.queryDetailsForUid(
                networkType,
                subscriberId,
                startTime,
                endCal.timeInMillis,
                uid
            )
        val bucket = NetworkStats.Bucket()
        var usageDownBytes = 0L
        var usageUpBytes = 0L
        // Sums received and sent bytes over every bucket in the window; a null result leaves both
        // sums at zero.
        while (networkStats != null && networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket)
            usageDownBytes += bucket.rxBytes
            usageUpBytes += bucket.txBytes
        }
        // Closes the stats cursor once all buckets have been read, releasing what the query holds.
        networkStats?.close()
        val usageDownMb = appViewModel.bytesToMb(usageDownBytes)
        val usageUpMb = appViewModel.bytesToMb(usageUpBytes)
        return doubleArrayOf(usageDownMb, usageUpMb)
    }

}
