/*
 * Exposes a set of public flows and a LiveData for other code to read and write, and starts
 * runSpeedTest with this instance on the IO dispatcher as soon as it is built. That work runs in
 * viewModelScope, so it is cancelled when the model is cleared. onCleared then detaches the ping
 * and speed-test callbacks, raises clearedState and unregisters networkCallback. The companion's
 * pingLatency runs the system ping command once and parses the round-trip time from the second
 * line of its output.
 */
package com.obbetor.wifianalyzer.ui.speedtest

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.io.BufferedReader
import java.io.InputStreamReader
import speedtestrunner.runSpeedTest
import speedtest.PingTask
import speedtest.ResultCallback
import speedtest.SpeedTestTask

class SpeedtestViewModel(application: Application?,mWifiManager: WifiManager, mConnectivityManager : ConnectivityManager) :
    ViewModel() {
    private var application: Application?
    private var wifiManager: WifiManager = mWifiManager
    val connectivityManager :ConnectivityManager

    val wifiInfoState: MutableLiveData<WifiInfo?> by lazy {
        MutableLiveData(null)
    }

    val connectionState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }

    /**
     * Created on first access. If onCleared is the first to read it, the callback was never
     * registered, so unregisterNetworkCallback throws IllegalArgumentException and the catch
     * swallows it.
     */
    val networkCallback : SpeedtestNetworkCallback by lazy {
        SpeedtestNetworkCallback(this)
    }

    val runningState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }

    val clearedState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }

    private val pingHost: String by lazy {
        "www.google.com"
    }


    val statusText: MutableStateFlow<String> by lazy {
        MutableStateFlow("")
    }

    val activeState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }


    val pingCount: MutableStateFlow<Int> by lazy {
        MutableStateFlow(0)
    }


    val progressCount: MutableStateFlow<Int> by lazy {
        MutableStateFlow(0)
    }


    val progressText: MutableStateFlow<String> by lazy {
        MutableStateFlow("0%")
    }


    val downloadSpeed: MutableStateFlow<Double> by lazy {
        MutableStateFlow(0.0)
    }


    val scanState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }


    val cancelState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }

    val latencyValue: MutableStateFlow<Double> by lazy {
        MutableStateFlow(0.0)
    }

    private var speedTestTask: SpeedTestTask? = null
    private var speedTestCallback: SpeedTestTask.Callback? = null
    private var serverUrl: String? = null
    private var resultCallback: ResultCallback? = null
    private var visitedHosts: HashSet<String>? = null

    val startedState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }

    val finishedState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }


    val doneState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }

    init {
        this.application = application
        connectivityManager = mConnectivityManager
        // Launched from init, so runSpeedTest gets the model before any caller has touched its
        // lazy flows. Those flows use Kotlin's default synchronized lazy, so concurrent first
        // reads from this IO thread and the main thread share one instance.
        viewModelScope.launch(Dispatchers.IO) {

            runSpeedTest(this@SpeedtestViewModel)
        }

    }

    override fun onCleared() {
        super.onCleared()
        try {
            pingJob?.callback = null
            pingJob = null
            pingCallback = null
            speedTestCallback = null
            speedTestTask?.callback = null
            speedTestTask = null
            // Raised before the unregister call, so a failed unregister still leaves it true. An
            // exception on any earlier line skips everything after it.
            clearedState.value = true
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }catch (ex : Exception){
            // Teardown failures are ignored
        }
    }


    private var pingJob: PingTask? = null
    private var pingCallback: PingTask.Callback? = null


    // Coroutine exception handlers that ignore failures
    val errorHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }

    val backupErrorHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }

    }

    companion object{
        /**
         * Blocks the calling thread until ping closes its output, so it must not run on the main
         * thread. It returns the time= value as ping prints it. It returns 0.0 when the output has
         * fewer than two lines or the second line has no time=.
         */
        @JvmStatic
        fun pingLatency(model:SpeedtestViewModel,host:String?):Double{
            // Execute ping -c 1 against the host
            val proc: Process = Runtime.getRuntime().exec("ping -c 1 ${host}")

            // Read the ping output
            val stdInput = BufferedReader(InputStreamReader(proc.inputStream))

            // Drains stdout in 4096-char chunks until read returns -1; stderr is never read.
            val data = CharArray(4096)
            val output = StringBuffer()
            var count: Int = 0
            try {
                while (stdInput.read(data).also { count = it } > 0) {
                    output.append(data, 0, count)
                }
            } finally {
                // Runs even if reading throws, closing all three streams and destroying the
                // process.
                stdInput.close()
                proc.outputStream.close()
                proc.errorStream.close()
                proc.destroy()
            }
            val result = output.toString()

            // Parse the time from the output
            val outputArray = result.split("\n")

            // Extract the time
            if (outputArray.size > 1) {
                val timeArray = outputArray[1].split("time=")
                if (timeArray.size > 1) {
                    val time = timeArray[1].split(" ")[0].toDouble()
                    return time
                }
            }
            return 0.0
        }
    }
}
