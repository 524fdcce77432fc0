package com.obbetor.wifianalyzer.speedtest

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import java.util.HashSet

import unnamed.LazyValue
import unnamed.SpeedtestRepository
import unnamed.StateSourceImpl
import unnamed.DefaultDispatcher
import unnamed.CoroutineScopes
import unnamed.SpeedTestTask
import unnamed.CloseableScope
import unnamed.DispatcherProvider
import unnamed.ScopeHolder
import unnamed.TestContext
import unnamed.TestRunner
import unnamed.StateSource
import unnamed.StateValue
import unnamed.SpeedtestJob
import unnamed.DispatchingLambda
import unnamed.BaseViewModel
import unnamed.BackgroundExecutor
import unnamed.CoroutineLauncher
import unnamed.TaskRunnable
import unnamed.SpeedtestResult
import unnamed.ResultProvider
import unnamed.MutableStateFactory
import unnamed.EmptyContext

class SpeedtestViewModel(
    val application: Application,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager,
    val speedTestRepository: SpeedtestRepository
) : BaseViewModel() {

    var seenNetworks: HashSet<String>? = null
    /**
     * Set back to null in onCleared.
     */
    var speedTestTask: SpeedTestTask? = null
    var resultProvider: ResultProvider? = null
    var serverName: String? = null
    var testContext: TestContext? = null

    // WiFi monitoring
    val wifiStateFlow: LazyValue = BackgroundExecutor.lazy(TaskRunnable(24))
    val linkSpeedFlow: LazyValue = BackgroundExecutor.lazy(StateValue(5))

    // Speed test progress
    var downloadProgressFlow: StateSourceImpl = MutableStateFactory.create(SpeedtestResult())
    var uploadProgressFlow: StateSourceImpl = MutableStateFactory.create(SpeedtestResult())

    val networkCallback: LazyValue = BackgroundExecutor.lazy(DispatchingLambda(24, this))
    val networkStateFlow: LazyValue = BackgroundExecutor.lazy(StateValue(6))
    val cancelSignal: LazyValue = BackgroundExecutor.lazy(StateValue(7))
    val signalStrengthFlow: LazyValue = BackgroundExecutor.lazy(TaskRunnable(25))
    val ipAddressFlow: LazyValue = BackgroundExecutor.lazy(TaskRunnable(26))
    val serverListFlow: LazyValue = BackgroundExecutor.lazy(TaskRunnable(27))

    /**
     * Both speeds read 0 until a test reports a value.
     */
    var downloadSpeedFlow: StateSource = MutableStateFactory.create(0)
    var uploadSpeedFlow: StateSource = MutableStateFactory.create(0)
    /**
     * The label starts at "0%" so the progress text is never empty before a test runs.
     */
    val progressLabel: StateSourceImpl = MutableStateFactory.create("0%")

    // Test results
    val resultFlow: LazyValue = BackgroundExecutor.lazy(TaskRunnable(28))

    init {
        BackgroundExecutor.lazy(TaskRunnable(29))
    }

    // Ping information
    val latencyFlow: LazyValue = BackgroundExecutor.lazy(StateValue(0))
    val testProgressFlow: LazyValue = BackgroundExecutor.lazy(StateValue(1))
    val jitterFlow: LazyValue = BackgroundExecutor.lazy(StateValue(2))
    val packetLossFlow: LazyValue = BackgroundExecutor.lazy(StateValue(3))
    val pingFlow: LazyValue = BackgroundExecutor.lazy(StateValue(4))

    /**
     * Kotlin runs initializers in declaration order, so every flow declared above is already
     * assigned when this job starts.
     */
    init {
        // Launched in the ViewModel scope, so the job ends when the ViewModel is cleared.
        val scope: CloseableScope = CoroutineScopes.viewModelScope(this)
        val dispatcher: TestRunner = DispatcherProvider.dispatcher
        CoroutineLauncher.launch(scope, DefaultDispatcher.instance, SpeedtestJob(this, null, 0), 2)
    }

    val ioScope = ScopeHolder(EmptyContext.instance, 4)
    val defaultScope = ScopeHolder(EmptyContext.instance, 5)

    // Detaches the running task, raises the cancel signal and removes the network callback
    override fun onCleared() {
        try {
            resultProvider = null
            val task = speedTestTask
            if (task != null) {
                // The callback is detached before the reference is dropped, so a still-running
                // task has nothing in this ViewModel to report to.
                task.callback = null
            }
            speedTestTask = null
            // Set to true so anything observing the cancel signal sees the test stop after the
            // ViewModel is gone.
            val signal = cancelSignal.getValue() as StateSource
            (signal as StateSourceImpl).updateState(null, true)
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
            // registered; the surrounding catch keeps onCleared from failing.
            connectivityManager.unregisterNetworkCallback(networkCallback.getValue() as ConnectivityManager.NetworkCallback)
        } catch (e: Exception) {
        }
    }

    fun getNetworkState(): StateSource = networkStateFlow.getValue() as StateSource

    fun getSpeedTestState(): StateSource = testProgressFlow.getValue() as StateSource
}
