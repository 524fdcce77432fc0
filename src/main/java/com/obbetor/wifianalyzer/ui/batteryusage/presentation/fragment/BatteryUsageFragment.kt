/*
 * Shows per-app battery usage once the app holds usage-access permission, and otherwise shows an
 * error layout with a button that opens the system usage-access settings. onCreateView looks up
 * the required views by ID, builds the binding from them, attaches the list adapter and starts a
 * coroutine on the view lifecycle. onViewCreated checks the GET_USAGE_STATS app op, asks the view
 * model to refresh when it is allowed, and registers a launcher whose result runs the same check
 * again. The permissionGranted flag set by these checks is what onResume reads to choose which
 * layout is visible. Native ad callbacks fill or hide the ad container.
 */
package com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel
import com.github.mikephil.charting.charts.BarChart
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.WifiDetailBinding
import kotlinx.coroutines.launch

import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.BaseFragment
import unnamed.BatteryUsageAdapter
import unnamed.CoroutineBlock
import unnamed.ScreenRemoteConfig
import unnamed.ErrorReporter
import unnamed.NativeAdManager
import unnamed.NativeAdCallback
import unnamed.ViewLookup
import unnamed.logAnalyticsEvent
import unnamed.setDebouncedClickListener

class BatteryUsageFragment : BaseFragment(0), NativeAdCallback {

    val viewModel: BatteryViewModel by viewModels()

    lateinit var binding: WifiDetailBinding
    lateinit var dialog: AlertDialog

    val usageAdapter: BatteryUsageAdapter by lazy { BatteryUsageAdapter() }
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Set to true by the check in onViewCreated and by the settings result callback, and read in
     * onResume. The callback only ever sets it to true.
     */
    var permissionGranted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

            val root =
                layoutInflater.inflate(R.layout.fragment_battery_usage, null, false)


            // Each cast uses a nullable type, so an ID that is absent from the layout gives null.
            // A view of the wrong type would throw ClassCastException instead.
            val chart = ViewLookup.findChild(R.id.barChart, root) as BarChart?
            val permissionBtn = ViewLookup.findChild(R.id.btn_usage_stat_permission, root) as TextView?
            val errrorLayout = ViewLookup.findChild(R.id.layout_error, root) as ConstraintLayout?
            val nativeEd = ViewLookup.findChild(R.id.nativeAdContainer, root) as NativeAdView?
            val scrollview = ViewLookup.findChild(R.id.nestedScrollView, root) as NestedScrollView?
            val progressbar= ViewLookup.findChild(R.id.progress_bar, root) as ProgressBar?
            val rcv = ViewLookup.findChild(R.id.recyclerview, root) as RecyclerView?
            val tv36 = ViewLookup.findChild(R.id.textView36, root) as TextView?
            val tv37 = ViewLookup.findChild(R.id.textView37, root) as TextView?
            val tv55 = ViewLookup.findChild(R.id.textView55, root) as TextView?
            val tv56 = ViewLookup.findChild(R.id.textView56, root) as TextView?
            val missingViewId = when {
                // The first null lookup in this order wins. For example, if the chart is found but
                // the permission button is not, the result is R.id.btn_usage_stat_permission. Zero
                // means every view was found.
                chart == null -> R.id.barChart
                permissionBtn == null -> R.id.btn_usage_stat_permission
                errrorLayout == null -> R.id.layout_error
                nativeEd == null -> R.id.nativeAdContainer
                scrollview == null -> R.id.nestedScrollView
                progressbar == null -> R.id.progress_bar
                rcv == null -> R.id.recyclerview
                tv36 == null -> R.id.textView36
                tv37 == null -> R.id.textView37
                tv55 == null -> R.id.textView55
                tv56 == null -> R.id.textView56

                else -> 0 // All views are found
            }

            if (missingViewId != 0) {
                // getResourceName returns the full "package:type/entry" name, so the report
                // identifies which view is missing.
                val viewName = root.resources.getResourceName(missingViewId)
                ErrorReporter.report("Missing required view with ID: $viewName")
                return null
            }
            // The non-null assertions hold because the check above returns whenever any lookup is
            // null. The four text views are checked but not passed to the binding.
            binding=
                WifiDetailBinding(root as ConstraintLayout,
                    chart!!,
                    permissionBtn!!,
                    errrorLayout!!,
                    nativeEd!!,
                    scrollview!!,
                    progressbar!!,
                    rcv!!)

             Log.d("native_ad_log", "checking permission= false check " + errrorLayout.visibility)


        binding.recyclerView.adapter = usageAdapter


        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = CoroutineBlock(this, null, 1)
        )
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Catching Exception also absorbs the UninitializedPropertyAccessException thrown when
        // dialog was never assigned.
        try {
            dialog.dismiss()
        }
        catch (e:Exception){

        }
    }
    override fun onResume() {
        super.onResume()

        // After the user returns from the settings screen, the launcher callback may already have
        // set the flag, so this refreshes the data and swaps the error layout for the content.
        if (permissionGranted) {
            // The refresh runs only while the fragment is attached to a context.
            context?.let { viewModel.refreshUsage() }

            binding.nestedScrollView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.layoutError.visibility = View.GONE


        } else {
            binding.nestedScrollView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE

        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logAnalyticsEvent(this, "battery_usage_screen")
        // The launcher is assigned further down in this same method, before any click can happen.
        binding.permissionButton.setDebouncedClickListener {
            permissionLauncher.launch(
                Intent(
                    Settings.ACTION_USAGE_ACCESS_SETTINGS
                )
            )
        }

        // requireContext throws IllegalStateException when the fragment is detached, and the catch
        // below handles that case.
        try {
            val owner = requireContext()
            val usageStatsManager =
                owner.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // unsafeCheckOpNoThrow exists from API 29, where checkOpNoThrow is deprecated. Older
            // versions use the deprecated call.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                usageStatsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), owner.packageName
                )
            } else {
                @Suppress("DEPRECATION")
                usageStatsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), owner.packageName
                )
            }

            // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED
            // all show the error layout.
            if (mode == AppOpsManager.MODE_ALLOWED) {
                viewModel.refreshUsage()

                permissionGranted = true
            } else {
                binding.nestedScrollView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.layoutError.visibility = View.VISIBLE
                permissionGranted = false
            }
        } catch (e: IllegalStateException) {
            e.message
        }


        // Re-checks usage access after returning from the system settings screen
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            Log.d("native_ad_log", "permission results= ${result.resultCode}")

            // The result code is not used. The app op itself is queried again because the settings
            // screen does not report whether access was granted.
            val usageStatsManager =
                requireActivity().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                usageStatsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    requireActivity().packageName
                )
            } else {
                @Suppress("DEPRECATION")
                usageStatsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    requireActivity().packageName
                )
            }
            // On denial nothing changes, so the flag and the error layout stay as they were.
            if (mode == AppOpsManager.MODE_ALLOWED) {

                    viewModel.refreshUsage()

                permissionGranted = true

            }
        }
    }

   override fun onNativeAdLoaded(nativeAd: NativeAd){
       // The ad is populated only while an activity is attached, using the activity for its
       // strings and colors.
       activity?.let {
           NativeAdManager(it).populateAdView(
               "battery_usage", nativeAd,
               AdConfigurations(
                   binding.nativeAdContainer, binding.nativeAdContainer.adFrame,
                   AdLayoutStyle.SEVEN_B,
                   it.getString(R.string.data_usage_native),
                   it.getColor(R.color.primary_ad_color),
                   it.getColor(R.color.text_color),
                   it.getColor(R.color.text_color),
                   Color.parseColor(ScreenRemoteConfig.AD_ACCENT_COLOR)))
       }

   }

   override fun onNativeAdFailed() {
       // Hides the container when loading fails, so no empty ad space is left on screen.
       binding.nativeAdContainer.visibility = View.GONE
   }

   override fun onNativeAdShown() {
       // Clears the callback held by the shared AdsManager instance once the ad has been shown.
       AdsManager.getInstance().adCallback = null
   }

    companion object {

        const val NO_ACTION = 0

    }

}
