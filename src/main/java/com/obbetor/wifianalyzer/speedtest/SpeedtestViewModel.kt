/*
 * A ViewModel that holds WiFi, network, ping and speed-test state as MutableStateFlows, most of
 * them wrapped in lazy so each flow object is created only on first access to its value. On
 * construction it launches one SpeedtestJob on the Default dispatcher. startSpeedTest launches
 * another on IO and keeps that job in testContext, so the next call can cancel it. onCleared drops
 * the test references, raises cancelSignal and unregisters the network callback, swallowing any
 * exception.
 */
package com.obbetor.wifianalyzer.speedtest

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import android.net.wifi.WifiInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obbetor.wifianalyzer.speedtest.data.dataholder.SpeedTestData
import com.obbetor.wifianalyzer.speedtest.domain.usercases.SpeedTestUseCases

import java.util.HashSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import unnamed.DispatchingLambda
import unnamed.DownloadSpeedTestThread
import unnamed.SpeedtestJob
import unnamed.SpeedtestResult
import unnamed.UploadSpeedTestThread

class SpeedtestViewModel(
    val application: Application,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager,
    val speedTestRepository: SpeedTestUseCases
) : ViewModel() {

    var seenNetworks: HashSet<String>? = null
    /**
     * onCleared clears this task's listener before dropping the reference.
     */
    var speedTestTask: DownloadSpeedTestThread? = null
    var resultProvider: UploadSpeedTestThread? = null
    var serverName: String? = null
    var testContext: Job? = null

    // WiFi monitoring
    val wifiStateFlow = lazy { MutableStateFlow<WifiInfo?>(null) }
    /**
     * Callers go through two values, such as linkSpeedFlow.value.value, because the outer value
     * forces the lazy and the inner one is the flow's state.
     */
    val linkSpeedFlow = lazy { MutableStateFlow(0) }

    // Speed test progress
    var downloadProgressFlow = MutableStateFlow(SpeedtestResult())
    var uploadProgressFlow = MutableStateFlow(SpeedtestResult())

    /**
     * onCleared casts this value to ConnectivityManager.NetworkCallback, so any other result makes
     * that cast throw inside its try.
     */
    val networkCallback = lazy(DispatchingLambda(24, this))
    val networkStateFlow = lazy { MutableStateFlow(false) }
    val cancelSignal = lazy { MutableStateFlow(false) }
    val signalStrengthFlow = lazy { MutableStateFlow(0) }
    val ipAddressFlow = lazy { MutableStateFlow("") }
    /**
     * The starting value is read from the repository when the flow is first accessed, not when the
     * ViewModel is built.
     */
    val serverListFlow = lazy { MutableStateFlow(speedTestRepository.serverUrl()) }

    var downloadSpeedFlow = MutableStateFlow(0.0)
    var uploadSpeedFlow = MutableStateFlow(0.0)
    val progressLabel = MutableStateFlow("0%")

    // Test results
    val resultFlow = lazy { MutableStateFlow<SpeedTestData?>(null) }

    // Ping information
    val latencyFlow = lazy { MutableStateFlow(false) }
    val testProgressFlow = lazy { MutableStateFlow(false) }
    val jitterFlow = lazy { MutableStateFlow(0) }
    val packetLossFlow = lazy { MutableStateFlow("") }
    val pingFlow = lazy { MutableStateFlow(0) }

    init {
        // This job is not stored, so only the end of viewModelScope cancels it.
        viewModelScope.launch(Dispatchers.Default, block = SpeedtestJob(this, null, 0))
    }

    // Exception handlers that drop the failures of the jobs launched with them
    val ioScope = CoroutineExceptionHandler { _, _ -> }
    val defaultScope = CoroutineExceptionHandler { _, _ -> }

    // Detaches the running task, raises the cancel signal and removes the network callback
    override fun onCleared() {
        try {
            resultProvider = null
            val task = speedTestTask
            if (task != null) {
                task.listener = null
            }
            speedTestTask = null
            // This creates the flow if nothing read it earlier.
            cancelSignal.value.value = true
            // Reading networkCallback.value here builds the callback if it was never used, and an
            // exception from unregistering it is caught below.
            connectivityManager.unregisterNetworkCallback(networkCallback.value as ConnectivityManager.NetworkCallback)
        } catch (e: Exception) {
        }
    }

    /**
     * Starts a run of the speed test; a run still going is cancelled first.
     */
    fun startSpeedTest() {
        // Cancellation is cooperative, so the old run may still be finishing while the new one
        // starts.
        testContext?.cancel()
        testContext = viewModelScope.launch(Dispatchers.IO + ioScope, block = SpeedtestJob(this, null, 3))
    }

    fun getNetworkState(): MutableStateFlow<Boolean> = networkStateFlow.value

    fun getSpeedTestState(): MutableStateFlow<Boolean> = testProgressFlow.value
}
