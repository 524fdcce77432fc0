/*
 * Shows how much network data each app has used, split into Wi-Fi and mobile totals for a chosen
 * time range, and places a native ad in one of two slots. onCreateView looks up every required
 * view and builds the binding. onViewCreated then starts loadDataUsage on a background dispatcher.
 * loadDataUsage checks the usage-stats app op and stores networkStatsManager and subscriberId. It
 * then calls getUsageBytes three times per app uid, sorts appViewModel.dataUsageList and hands a
 * copy to the adapter. appViewModel is lateinit and must be assigned before loadDataUsage runs.
 * The permission button's result comes back through permissionLauncher2, and an OK result triggers
 * a reload once the fragment is resumed.
 */
package com.obbetor.wifianalyzer.ui.appsusage

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.AppsUsageBinding

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AppsUsageAdapter
import unnamed.ClickHandler2
import unnamed.DebugLog
import unnamed.HiltFragment
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ScreenRemoteConfig
import unnamed.ViewLookup
import unnamed.logAnalyticsEvent
import unnamed.setDebouncedClickListener

/**
 * Acts both as the screen and as the NativeAdCallback, so the ad callbacks write to the same
 * binding the screen uses.
 */
class AppsUsageFragment : HiltFragment(), NativeAdCallback {

    /**
     * Assigned only in onCreateView after every required view is found. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppsUsageBinding

    /**
     * Set in onPause and cleared in onResume. A permission result that arrives while paused waits
     * for the resume and then reloads.
     */
    var isPaused: Boolean = false
    lateinit var popUp: PopupWindow
    var permissionLauncher2: ActivityResultLauncher<Intent>? = null
    /**
     * Set by loadDataUsage. While it is still null, getUsageBytes gets no stats object and reports
     * zero bytes.
     */
    var networkStatsManager: NetworkStatsManager? = null

    lateinit var appViewModel: AppViewModel
    /**
     * Stays null when reading it from TelephonyManager throws. That null is passed straight to
     * queryDetailsForUid.
     */
    var subscriberId: String? = null

    private var backPressCallback: OnBackPressedCallback? = null

    /**
     * Created with an empty list on first access, which happens when it is attached to the
     * RecyclerView in onViewCreated.
     */
    private val usageAdapter by lazy { AppsUsageAdapter(emptyList()) }

    /**
     * These range keys are matched by string equality in both getUsageBytes and loadDataUsage.
     */
    private val thirtyDays = "thirty days"
    private val sevenDays = "seven days"
    private val today = "today"

    private val wifiKey = "wifi"
    private val mobileKey = "mobile"

    var selectedRange = thirtyDays
    /**
     * This is a val fixed to wifiKey, so loadDataUsage always resolves it to TYPE_WIFI.
     */
    private val selectedNetwork = wifiKey

    companion object {
        /**
         * Held in the companion, so the last loaded ad outlives this fragment instance.
         */
        var nativeAd: NativeAd? = null
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // A type of 0 hides both slots and returns before the ad is stored or populated.
        if (ScreenRemoteConfig.nativeAdType == 0) {
            binding.nativeAdContainer1.visibility = View.GONE
            binding.nativeAdContainer2.visibility = View.GONE
            return
        }
        nativeAd = ad
        activity?.let { it ->
            val nativeAdContainer = if (ScreenRemoteConfig.nativeAdPlacement == 1) {
                binding.nativeAdContainer1
            } else {
                binding.nativeAdContainer2
            }

            // Type 2 gives FIVE_A, and every other nonzero type gives SEVEN_B.
            val smallMediumlayout =
                if (ScreenRemoteConfig.nativeAdType == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B
            val adConfig = AdConfigurations(
                nativeAdContainer,
                nativeAdContainer.adFrame,
                smallMediumlayout,
                ScreenRemoteConfig.nativeAdLeafElementId,
                it.getColor(R.color.primary_ad_color),
                it.getColor(R.color.text_color),
                it.getColor(R.color.text_color),
                Color.parseColor(ScreenRemoteConfig.nativeAdButtonTextColor),
            )
            NativeAdManager(it).populateAdView("app_usage", ad, adConfig)
        }
    }

    override fun onNativeAdFailed() {
        binding.nativeAdContainer1.visibility = View.GONE
        binding.nativeAdContainer2.visibility = View.GONE
        // Clearing the global callback stops the shared ads manager from calling back into this
        // fragment.
        BaseApp.instance.adsManagerGlobal.adCallback = null
    }

    override fun onNativeAdShown() {
        BaseApp.instance.adsManagerGlobal.adCallback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent because the fragment container attaches the returned root
        // itself.
        val view = layoutInflater.inflate(R.layout.fragment_apps_usage, null, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.appBar
        // Before each lookup, missingId is set to that view's id, so a return@run leaves it naming
        // the first absent view. On success the block returns from onCreateView. Only falling out
        // of the block reaches the throw. appBar, progressBar, textView55 and textView56 are only
        // checked for presence and are not passed into the binding.
        run {
            if (ViewLookup.findChildViewById(R.id.appBar, view) as AppBarLayout? == null) return@run
            missingId = R.id.backArrow
            val backArrow = ViewLookup.findChildViewById(R.id.backArrow, view) as ImageView? ?: return@run
            missingId = R.id.btn_usage_stat_permission
            val btnUsageStatPermission =
                ViewLookup.findChildViewById(R.id.btn_usage_stat_permission, view) as TextView? ?: return@run
            missingId = R.id.group_main
            val groupMain = ViewLookup.findChildViewById(R.id.group_main, view) as Group? ?: return@run
            missingId = R.id.layout_error
            val layoutError =
                ViewLookup.findChildViewById(R.id.layout_error, view) as ConstraintLayout? ?: return@run
            missingId = R.id.nativeAdContainer1
            val nativeAdContainer1 =
                ViewLookup.findChildViewById(R.id.nativeAdContainer1, view) as NativeAdView? ?: return@run
            missingId = R.id.nativeAdContainer2
            val nativeAdContainer2 =
                ViewLookup.findChildViewById(R.id.nativeAdContainer2, view) as NativeAdView? ?: return@run
            missingId = R.id.progress_bar
            // This ConstraintLayout becomes binding.progressBar, which loadDataUsage hides once
            // the list is ready.
            val progressBar =
                ViewLookup.findChildViewById(R.id.progress_bar, view) as ConstraintLayout? ?: return@run
            missingId = R.id.progressBar
            if (ViewLookup.findChildViewById(R.id.progressBar, view) as ProgressBar? == null) return@run
            missingId = R.id.recyclerview
            val recyclerView =
                ViewLookup.findChildViewById(R.id.recyclerview, view) as RecyclerView? ?: return@run
            missingId = R.id.textView55
            if (ViewLookup.findChildViewById(R.id.textView55, view) as TextView? == null) return@run
            missingId = R.id.textView56
            if (ViewLookup.findChildViewById(R.id.textView56, view) as TextView? == null) return@run
            missingId = R.id.tv_days
            val tvDays = ViewLookup.findChildViewById(R.id.tv_days, view) as TextView? ?: return@run

            binding = AppsUsageBinding(
                view as ConstraintLayout, backArrow, btnUsageStatPermission, groupMain, layoutError,
                nativeAdContainer1, nativeAdContainer2, progressBar, recyclerView, tvDays
            )
            updateAdVisibility()
            // Throws ClassCastException if the host activity is not an AppCompatActivity.
            val activity = activity as AppCompatActivity
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Leaves exactly one of the two ad slots visible, chosen by the placement value.
     */
    private fun updateAdVisibility() {
        if (ScreenRemoteConfig.nativeAdPlacement == 1) {
            binding.nativeAdContainer1.visibility = View.VISIBLE
            binding.nativeAdContainer2.visibility = View.GONE
        } else {
            binding.nativeAdContainer2.visibility = View.VISIBLE
            binding.nativeAdContainer1.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback keeps the dispatcher from routing back presses to a callback whose
        // view is gone.
        backPressCallback?.remove()
        backPressCallback = null
        // popUp is lateinit. If it was never assigned, reading it throws, and the empty catch
        // swallows that.
        try {
            popUp.dismiss()
        } catch (e: Exception) {
        }

    }
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("oncreate_of_app_usage")


        // Handle back arrow click
        binding.backArrow.setOnClickListener { requireActivity().finish() }


        // Initialize the onBackPressedCallback
        if (activity != null) {
            // Created enabled, so while registered it takes every back press and finishes the
            // activity, the same as the back arrow.
            backPressCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Perform the same action as the back arrow
                    requireActivity().finish()
                }
            }
        }

        // Register the callback with the Activity's OnBackPressedDispatcher
        activity?.let {
            // The activity is the lifecycle owner, so the dispatcher drops the callback when the
            // activity is destroyed. The !! holds because the callback was built under the same
            // activity check.
            it.onBackPressedDispatcher.addCallback(it, backPressCallback!!)
        }

        // Runs on Dispatchers.Default, and loadDataUsage switches to Main for every view change.
        // Being in the view's lifecycle scope, the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            loadDataUsage()
        }

        binding.tvDays.setDebouncedClickListener(
            activity, ClickHandler2(
                this, 0
            )
        )

        binding.recyclerView.adapter = usageAdapter

        binding.btnUsageStatPermission.setDebouncedClickListener(
            activity, ClickHandler2(
                this, 1
            )
        )

        // With RESULT_OK, launchWhenResumed suspends until the fragment is resumed before
        // reloading. Any other result code shows the error layout instead of the list.
        permissionLauncher2 = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                lifecycleScope.launchWhenResumed {
                    if (!isPaused) {
                        loadDataUsage()
                    }
                }
            } else {
                // Permission was denied
                binding.groupMain.visibility = View.GONE
                binding.layoutError.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Returns the received and sent byte counts, converted by bytesToMb, for one uid over the
     * window that ends now. Only connection types 0 and 1 are queried (TYPE_MOBILE and TYPE_WIFI).
     * Any other type returns zeros without querying.
     */
    fun getUsageBytes(uid: Int, connectionType: Int, timePeriod: String): DoubleArray {
        val cal = Calendar.getInstance(Locale.ROOT)
        if (connectionType != 0 && connectionType != 1) {
            return doubleArrayOf(0.0, 0.0)
        }
        var rx = 0L
        var tx = 0L
        // The window length is in milliseconds: today is 86,400,000, seven days is 604,800,000 and
        // thirty days is 2,592,000,000. An unknown key gives 0, so start equals now and the window
        // is empty.
        var startTime: Long = if (timePeriod == today) {
            24 * 60 * 60 * 1000L
        } else if (timePeriod == sevenDays) {
            7 * 24 * 60 * 60 * 1000L
        } else if (timePeriod == thirtyDays) {
            30 * 24 * 60 * 60 * 1000L
        } else {
            0L
        }
        Log.d(
            "calendar_time_check",
            "getAllBytes: startTimeComes:$timePeriod  and selectTime :$startTime"
        )
        startTime =
            System.currentTimeMillis().minus(startTime)
        // The end is cal.timeInMillis, the current time when the calendar was created. For
        // example, a call at 1,000,000,000,000 with "today" queries from 999,913,600,000 to that
        // moment.
        val networkStats: NetworkStats? = networkStatsManager?.queryDetailsForUid(
            connectionType, subscriberId, startTime, cal.timeInMillis, uid
        )
        // One Bucket object is reused, and each getNextBucket call overwrites it before its counts
        // are added.
        val bucket = NetworkStats.Bucket()
        while (networkStats != null && networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket)
            rx = bucket.rxBytes + rx
            tx = bucket.txBytes + tx
        }
        // Closing releases the stats cursor. The safe call skips this when no query was made.
        networkStats?.close()
        return doubleArrayOf(
            appViewModel.bytesToMb(rx), appViewModel.bytesToMb(tx)
        )
    }

    /**
     * Returns early if the fragment is detached. If the usage-stats op is not allowed, it shows
     * the error layout and stops. Otherwise it fills in and re-sorts each entry of
     * appViewModel.dataUsageList and publishes the list.
     */
    suspend fun loadDataUsage() {
        try {
            val fragmentActivity = activity ?: return

            val appOps = fragmentActivity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // unsafeCheckOpNoThrow exists from Android Q onward, and earlier versions fall back to
            // checkOpNoThrow.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), fragmentActivity.packageName
                )
            } else {
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), fragmentActivity.packageName
                )
            }
            // Only MODE_ALLOWED counts as granted. MODE_DEFAULT and MODE_IGNORED both lead to the
            // error layout.
            val granted = mode == AppOpsManager.MODE_ALLOWED
            if (!granted) {
                withContext(Dispatchers.Main) {
                    binding.groupMain.visibility = View.GONE
                    binding.layoutError.visibility = View.VISIBLE
                }
            } else {
                DebugLog.log(fragmentActivity, "usagescreendebug:: permission allowed")
                withContext(Dispatchers.Main) {
                    binding.layoutError.visibility = View.GONE
                    binding.groupMain.visibility = View.VISIBLE
                }

                networkStatsManager =
                    fragmentActivity.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
                val telephonyManager =
                    fragmentActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Reading subscriberId can throw a SecurityException without phone-state access.
                // The catch turns any exception into null.
                subscriberId = try {
                    telephonyManager.subscriberId
                } catch (exception: Exception) {
                    null
                }
                val cal = Calendar.getInstance(Locale.ROOT)
                if (selectedRange == today) cal[Calendar.DAY_OF_MONTH] =
                    -1 else if (selectedRange == sevenDays) cal[Calendar.DAY_OF_MONTH] =
                    -7 else if (selectedRange == thirtyDays) cal[Calendar.DAY_OF_MONTH] = -30
                else cal[Calendar.DAY_OF_MONTH] = -30

                // With selectedNetwork fixed to wifiKey, this is always TYPE_WIFI, so bytesAll
                // repeats the Wi-Fi query.
                val connectionType =
                    if (selectedNetwork == wifiKey) ConnectivityManager.TYPE_WIFI else if (selectedNetwork == mobileKey) ConnectivityManager.TYPE_MOBILE else ConnectivityManager.TYPE_WIFI
                val dataUsageList = appViewModel.dataUsageList
                try {
                    // Each entry costs three stats queries: one for the selected type and one each
                    // for Wi-Fi and mobile.
                    dataUsageList.forEach { dataUsage ->
                        val pm = fragmentActivity.packageManager
                        // A package that is not installed throws NameNotFoundException and is
                        // skipped, so the rest of the list is still updated.
                        val ai = try {
                            pm.getApplicationInfo(dataUsage.packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            return@forEach
                        }
                        val uid = ai.uid
                        val bytesAll =
                            getUsageBytes(uid, connectionType, selectedRange)
                        val bytesWifi =
                            getUsageBytes(uid, ConnectivityManager.TYPE_WIFI, selectedRange)
                        val bytesMobile =
                            getUsageBytes(uid, ConnectivityManager.TYPE_MOBILE, selectedRange)

                        // For example, Wi-Fi at 10 MB received and 2 MB sent with mobile at 3 and
                        // 1 gives overWifi 12, overData 4 and totalUsage 16. With the Wi-Fi type,
                        // download is 10 and upload is 2.
                        dataUsage.apply {
                            overWifi = bytesWifi[0] + bytesWifi[1]
                            overData = bytesMobile[0] + bytesMobile[1]
                            totalUsage = overData + overWifi
                            download = bytesAll[0]
                            upload = bytesAll[1]
                        }
                    }


                    // Sorts the shared list in place, largest totalUsage first.
                    if (appViewModel.dataUsageList.size > 1) {
                        appViewModel.dataUsageList.sortWith { first, second ->
                            second.totalUsage.compareTo(first.totalUsage)
                        }
                    }

                    Log.i("data_usage_checker", "getDataUsageOfApps: ${appViewModel.dataUsageList.size}")
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        // toList hands the adapter a new list, so a later in-place sort of
                        // dataUsageList does not change what the adapter already holds.
                        usageAdapter.submitList(appViewModel.dataUsageList.toList())
                    }
                } catch (e: Exception) {
                    Log.i("data_usage_checker", "EXCP: ${e.message}")
                }
            }
        } catch (e: IllegalStateException) {
            Log.i(
                "data_usage_checker", "EXCP2: ${e.message}"
            )
        }
    }
}
