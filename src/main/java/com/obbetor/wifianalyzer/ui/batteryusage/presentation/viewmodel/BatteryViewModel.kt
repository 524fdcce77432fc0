package com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel

import com.obbetor.wifianalyzer.models.BatteryGraphModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList

import javax.inject.Inject

import unnamed.BatteryUiState
import unnamed.BatteryUsageRepository
import unnamed.BatteryUsageState
import unnamed.CombineTransform
import unnamed.CombinedFlow
import unnamed.CoroutineBlock
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopes
import unnamed.DataFlow
import unnamed.FlowSharing
import unnamed.IntHash
import unnamed.MutableStateFactory
import unnamed.SharingPolicy
import unnamed.ViewModel2

@HiltViewModel
class BatteryViewModel @Inject constructor(
    private val repository: BatteryUsageRepository,
) : ViewModel2() {

    /**
     * Starts true, while the permission flag combined into batteryState starts false.
     */
    private val permissionState = MutableStateFactory.create(true)


    /**
     * Fully opaque ARGB values; the literals exceed Int range, so toInt wraps them, e.g.
     * 0xFF4CAF50 = 4283215696 becomes -11751600.
     */
    private val chartColors by lazy {
        listOf(
            0xFF4CAF50.toInt(),
            0xFF2196F3.toInt(),
            0xFF9C27B0.toInt(),
            0xFF009688.toInt(),
            0xFFFFC107.toInt()
        )
    }

     val graphState = MutableStateFactory.create(
        BatteryGraphModel(emptyList(), emptyList())
    )

    private val _usageList = IntHash.createListState()

    init {
        MutableStateFactory.create(
            BatteryUsageState(
                permissionGranted = false,
                usageStats = _usageList.currentValue(),
                graphModel = graphState.currentValue()
            )
        )
    }

    // Combines the permission flags, graph data and usage list into one shared screen state
    val batteryState = run {
        val permissionFlag = MutableStateFactory.create(false)
        val flows = arrayOf<DataFlow<*>>(
            permissionState,
            permissionFlag,
            graphState,
            _usageList
        )
        // Holds a BatteryUiState with both flags false and empty data until the combined flow
        // first emits.
        FlowSharing.toSharedState(
            CombinedFlow(flows, CombineTransform(5, null), 1),
            CoroutineScopes.forViewModel(this),
            SharingPolicy(),
            BatteryUiState(
                false,
                false,
                BatteryGraphModel(),
                ArrayList()
            )
        )
    }

    /**
     * Each call starts a new coroutine in the ViewModel scope; the fragment calls this from both
     * onViewCreated and onResume.
     */
    fun refreshUsage() {
        CoroutineLauncher.start(
            CoroutineScopes.forViewModel(this),
            null,
            CoroutineBlock(this, null, 2),
            3
        )
    }

}
