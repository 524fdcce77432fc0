/*
 * Holds the state of a Wi-Fi security test as StateFlows and forwards the work to
 * dataSource.runner. Each backing flow is created lazily on first access and exposed through
 * getters that the fragment collects. analyzeNetwork hands the runner those same MutableStateFlow
 * instances along with the progress flow. refreshData fetches Wi-Fi information in the background
 * and publishes it on the Wi-Fi state flow. The isActive setter links the screen's start and stop
 * state to the analysis job: setting it false cancels the job.
 */
package com.obbetor.wifianalyzer.securitytest.presentation.viewmodel

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obbetor.wifianalyzer.securitytest.business.usecases.SecurityTestUseCases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SecurityViewModel(
    application: Application,
    wifiManager: WifiManager,
    connectivityManager: ConnectivityManager,
    private val dataSource: SecurityTestUseCases
) : ViewModel() {

    /**
     * Each flow is wrapped in Kotlin lazy, so the first .value creates the StateFlow, and a second
     * .value reads or writes its content.
     */
    private val _wifiState = lazy { MutableStateFlow<WifiInfo?>(null) }
    private val _scanResults = lazy { MutableStateFlow<List<String>>(emptyList()) }
    private val _securityInfo = lazy { MutableStateFlow<List<String>>(emptyList()) }
    private val _vulnerabilityInfo = lazy { MutableStateFlow<List<String>>(emptyList()) }
    private var currentState: MutableLiveData<WifiInfo?> = MutableLiveData(null)
    private val _connectionResult = lazy { MutableStateFlow(false) }
    private val _progress = lazy { MutableStateFlow(0) }
    var isActive = false
        set(value) {
            field = value
            // Clearing the flag stops a running analysis.
            if (!value) analysisJob?.cancel()
        }
    /**
     * Kept so that analyzeNetwork and the isActive setter can cancel the previous analysis.
     */
    private var analysisJob: Job? = null
    private val _timeElapsed = lazy { MutableStateFlow("") }
    private val _signalStrength = lazy { MutableStateFlow(0) }


    val timeElapsed get() = _timeElapsed.value

    val isLoading = MutableStateFlow(false)

    val progressFlow get() = _progress.value

    val connectionFlow get() = _connectionResult.value

    val vulnerabilityFlow get() = _vulnerabilityInfo.value
    val wifiStateFlow get() = _wifiState.value


    /**
     * The Wi-Fi refresh runs on a new IO scope, and this method returns before it completes;
     * currentState is replaced from the runner right away.
     */
    fun refreshData() {
        val runner = dataSource.runner
        CoroutineScope(Dispatchers.IO).launch {
            runner.refreshWifiInformation()
            _wifiState.value.value = runner.wifiInfo
        }
        currentState = runner.currentState
    }


    override fun onCleared() {}


    fun getScanResultsFlow() = _scanResults.value
    fun getSecurityInfoFlow() = _securityInfo.value

    fun analyzeNetwork(wifiInfo: WifiInfo, source: String) {
        val signalStrength = _signalStrength.value
        val wifiState = _wifiState.value
        val vulnerabilityInfo = _vulnerabilityInfo.value
        val scanResults = getScanResultsFlow()
        val securityInfo = getSecurityInfoFlow()
        val elapsed = _timeElapsed.value
        val runner = dataSource.runner
        // Any earlier analysis started here is cancelled first, so starting again replaces it
        // rather than running two at once.
        analysisJob?.cancel()
        analysisJob = CoroutineScope(Dispatchers.IO).launch {
            // The runner receives the same MutableStateFlow instances the fragment collects,
            // including the progress flow.
            runner.analyzeNetwork(
                source,
                signalStrength,
                wifiState,
                vulnerabilityInfo,
                scanResults,
                securityInfo,
                elapsed,
                wifiInfo,
                _progress.value
            )
        }
    }

}
