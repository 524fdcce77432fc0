/*
 * Keeps the battery screen's data in state flows: one list of usage entries, one graph model and
 * two permission flags. It combines these into a single BatteryUiState flow that stays active only
 * while something collects it. refreshUsage starts work in viewModelScope, so that work is
 * cancelled when the view model is cleared.
 */
package com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel

import androidx.lifecycle.ViewModel

import com.obbetor.wifianalyzer.models.BatteryGraphModel
import com.obbetor.wifianalyzer.models.BatteryUsage
import com.obbetor.wifianalyzer.ui.batteryusage.domain.usecases.BatteryUsageUseCases

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import unnamed.BatteryUiState
import unnamed.BatteryUsageState
import unnamed.CoroutineBlock
import unnamed.MutableStateFactory

@HiltViewModel
class BatteryViewModel @Inject constructor(
    val repository: BatteryUsageUseCases,
) : ViewModel() {

    /**
     * Starts as true and supplies the first field of the combined state.
     */
    private val permissionState = MutableStateFactory.create(true)


    /**
     * Hex literals with the top byte set are Long in Kotlin, and toInt keeps their ARGB bits. For
     * example, 0xFF4CAF50 becomes -11751600.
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

    val _usageList = MutableStateFlow<List<BatteryUsage>>(ArrayList())

    /**
     * Reads _usageList and graphState, so it must stay after those declarations, because property
     * initializers and init blocks run in source order.
     */
    init {
        MutableStateFactory.create(
            BatteryUsageState(
                permissionGranted = false,
                usageStats = _usageList.value,
                graphModel = graphState.value
            )
        )
    }

    // Combines the permission flags, graph data and usage list into one shared screen state
    val batteryState = run {
        // This flag lives only inside this block and starts as false.
        val permissionFlag = MutableStateFactory.create(false)
        val flows = arrayOf<Flow<*>>(
            permissionState,
            permissionFlag,
            graphState,
            _usageList
        )
        // combine hands over the values in the order of the flows array, so indexes 0 to 3 must
        // match the casts. Until the first combined value arrives, the initial state, with both
        // flags false, is exposed.
        combine(*flows) { values ->
            @Suppress("UNCHECKED_CAST")
            BatteryUiState(
                values[0] as Boolean,
                values[1] as Boolean,
                values[2] as BatteryGraphModel,
                values[3] as List<BatteryUsage>
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            BatteryUiState(
                false,
                false,
                BatteryGraphModel(),
                ArrayList()
            )
        )
    }

    fun refreshUsage() {
        viewModelScope.launch(
            block = CoroutineBlock(this, null, 2)
        )
    }

}
