/*
 * Shows battery usage in a fragment that builds its view once from a lazily inflated binding,
 * shows a cached native ad when one exists, and asks BatteryViewModel to load data. Four
 * collectors tied to the view lifecycle then drive the screen: a loading flag switches between the
 * progress bar and the content, a flag shows the error layout, graph data is drawn into the bar
 * chart, and entries refill the list adapter. onViewCreated wires the permission button to a
 * dialog whose buttons get this fragment, and registers permissionLauncher with a ResultHandler.
 */
package com.obbetor.wifianalyzer.ui.batteryusage

import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obbetor.wifianalyzer.ui.MainActivity
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.obbetor.wifianalyzer.R
import e5.AllowPermissionClick
import e5.BaseFragment
import e5.CancelPermissionClick
import i2.ResultHandler
import kotlinx.coroutines.launch
import t4.NativeAdLoader
import u1.ClickHelper
import v4.UsageListAdapter
import x4.FragmentBatteryUsageBinding

class BatteryUsageFragment : BaseFragment() {

    /**
     * Inflated with a null parent and cached by lazy, so every onCreateView call on this fragment
     * instance returns the same view tree.
     */
    private val binding by lazy {
        FragmentBatteryUsageBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_battery_usage, null, false
            )
        )
    }

    /**
     * One adapter per fragment; its items list is changed in place by the entryFlow collector.
     */
    private val adapter by lazy { UsageListAdapter() }

    /**
     * Assigned only when the permission button is tapped, so reading it before the first tap
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog
    private val viewModel: BatteryViewModel by viewModels()
    /**
     * Stays null unless a cached ad existed and the host was MainActivity when the view was
     * created.
     */
    private var nativeAdManager: NativeAdLoader? = null

    companion object {
        const val defaultCode = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layoutNativeAds = binding.layoutNativeAds

        if (NativeAdLoader.cachedAd != null) {
            activity?.let {

                if (it is MainActivity) {
                    // Created at most once; later calls to onCreateView reuse the same loader.
                    if (nativeAdManager == null) nativeAdManager = NativeAdLoader(it)
                }
                // Show the cached native ad in this screen's container
                nativeAdManager?.attach(
                    layoutNativeAds.parentNativeContainer,
                    layoutNativeAds.admobNativeContainer,
                    112,
                    "Inner"
                )
            }

        } else {
            // With no cached ad, the whole ad container is removed from layout.
            layoutNativeAds.parentNativeContainer.visibility = View.GONE
        }


        // Requested on every onCreateView, whether or not a cached ad was just shown.
        NativeAdLoader.loadAd(requireContext(),getString(R.string.data_usage_native), "Inner")

        binding.recyclerview.adapter = adapter
        // Any Activity context is a ContextWrapper, so the cast holds when the fragment is
        // attached.
        context?.let { viewModel.loadBatteryData(it as ContextWrapper) }

        lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so no collector outlives the binding's views.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getCharging().collect {
                    // True shows only the spinner and false shows only the scroll content; the two
                    // are never visible together.
                    binding.progressBar.isVisible = it
                    binding.nestedScrollView.isVisible = !it
                }
            }
        }
        lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The value of screenOn is itself a flow; each emission shows or hides the error
            // layout.
            viewModel.screenOn.value.collect {
                binding.layoutError.isVisible = it
            }
        } }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.graphFlow.collect { model ->

                    val barList = model.barList
                    val lableList = model.lableList

                    val dataSet = BarDataSet(barList)
                    dataSet.setDrawValues(false)
                    dataSet.highLightColor = Color.parseColor("#1A1D36")
                    dataSet.color = Color.parseColor("#E75F64")

                    // Each emission replaces the chart data completely instead of appending to it.
                    val data = BarData(dataSet)
                    binding.barChart.data = data

                    val leftAxis = binding.barChart.axisLeft
                    // Fixes the top of the left axis at 100 whatever the data holds.
                    leftAxis.axisMaximum = 100f
                    binding.barChart.axisLeft.textColor = Color.parseColor("#696D6E")
                    binding.barChart.axisLeft.textSize = 12f
                    binding.barChart.axisRight.setDrawLabels(false)
                    binding.barChart.axisLeft.setDrawLabels(false)
                    binding.barChart.apply {
                        xAxis.setDrawLabels(false)
                    }
                    binding.barChart.axisRight.isEnabled = false
                    binding.barChart.apply {
                        setTouchEnabled(false)
                        invalidate()
                        xAxis.valueFormatter = IndexAxisValueFormatter(lableList)
                        xAxis.textColor = Color.parseColor("#AEAEAE")
                        xAxis.labelCount = 2
                        description.isEnabled = false
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.entryFlow.collect {
                    // Clearing before addAll replaces the whole list, and notifyDataSetChanged
                    // then rebinds every row.
                    adapter.items.clear()
                    adapter.items.addAll(it)
                    adapter.notifyDataSetChanged()

                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        (activity as? MainActivity)?.setScreenName("frg_battery_usage")
        trackEvent("frg_battery_usage")




        // Each tap builds a new dialog and overwrites the dialog field.
        ClickHelper.setOnClick(binding.btnUsageStatPermission, activity) {

            trackEvent("allow_permission_btn_in_battery_usage")


            val dialogView = LayoutInflater.from(requireContext()).inflate(
                R.layout.dialog_data_usage_permission,
                null
            )

            dialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .create()

            // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
            // background shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setCancelable(true)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setGravity(Gravity.CENTER)

            val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
            val btnAllow = dialogView.findViewById<TextView>(R.id.btn_allow)

            // Both handlers receive this fragment, which gives them access to dialog and
            // permissionLauncher.
            ClickHelper.setOnClick(btnCancel, activity, CancelPermissionClick(this))
            ClickHelper.setOnClick(btnAllow, activity, AllowPermissionClick(this))


            dialog.show()

        }
        // launcher for the usage access settings screen
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultHandler(1, this)
        )
    }

    /**
     * Set in onViewCreated, so it can't be used before the view has been created.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Forwards the event only when the host is MainActivity; with any other host the call does
     * nothing.
     */
    fun trackEvent(event: String) {
        if (activity is MainActivity) {
            (activity as MainActivity).trackEvent(event)
        }
    }


}
