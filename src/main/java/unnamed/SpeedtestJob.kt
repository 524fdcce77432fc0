package unnamed

import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel
import com.obbetor.wifianalyzer.speedtest.data.dataholder.SpeedTestData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine bodies of the speed test view model, chosen by kind: 0 registers the network callback
 * at start, 1 refreshes the connection details when a network comes up, 2 marks it lost, and 3
 * runs one speed test and publishes its readings and result.
 */
class SpeedtestJob(
    val model: SpeedtestViewModel,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> with(model) {
                wifiStateFlow.value.value = wifiManager.connectionInfo
                showConnection(wifiManager.connectionInfo)
                connectivityManager.registerDefaultNetworkCallback(
                    networkCallback.value as ConnectivityManager.NetworkCallback
                )
            }

            1 -> showConnection(model.wifiStateFlow.value.value)

            2 -> with(model) {
                wifiStateFlow.value.value = null
                getNetworkState().value = false
            }

            else -> runTest()
        }
    }

    private fun showConnection(info: WifiInfo?) {
        with(model) {
            // A network id of -1 means no Wi-Fi network is connected.
            getNetworkState().value = info != null && info.networkId != -1
            if (info != null) {
                signalStrengthFlow.value.value = info.rssi
                linkSpeedFlow.value.value = info.linkSpeed
                val ip = info.ipAddress
                ipAddressFlow.value.value =
                    "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
            }
        }
    }

    private suspend fun runTest() = coroutineScope {
        val client = model.speedTestRepository.client
        val uploadTitle = model.application.getString(R.string.upload_speed)
        model.resultFlow.value.value = null
        model.downloadSpeedFlow.value = 0.0
        model.uploadSpeedFlow.value = 0.0
        model.latencyFlow.value.value = false
        model.getSpeedTestState().value = true
        model.serverName = client.serverUrl()
        model.serverListFlow.value.value = client.serverUrl()
        // Cleared before the readers start, or the loss reader would end this run's latency phase
        // with the previous run's value.
        client.packetLossState.value = ""

        // Readings are copied to the view model while the run goes on.
        val readers = listOf(
            launch { client.pingState.value.collect { model.pingFlow.value.value = it } },
            launch { client.jitterState.value.collect { model.jitterFlow.value.value = it } },
            launch {
                client.packetLossState.collect {
                    model.packetLossFlow.value.value = it
                    // The loss is measured last, so a value marks the end of the latency phase.
                    if (it.isNotEmpty()) model.latencyFlow.value.value = true
                }
            },
            launch {
                client.state.collect { result ->
                    model.progressLabel.value = result.label
                    if (result.testType == uploadTitle) {
                        model.uploadProgressFlow.value = result
                        if (result.uploadSpeed > 0.0) model.uploadSpeedFlow.value = result.uploadSpeed
                    } else {
                        model.downloadProgressFlow.value = result
                        if (result.downloadSpeed > 0.0) model.downloadSpeedFlow.value = result.downloadSpeed
                    }
                }
            },
        )
        client.runSpeedTest()
        readers.forEach { it.cancel() }

        val failed = client.state.value.error
        if (!failed) {
            model.downloadSpeedFlow.value = client.downloadSpeed
            model.uploadSpeedFlow.value = client.uploadSpeed
        }
        model.resultFlow.value.value = SpeedTestData(
            mError = failed,
            mIsTestFinished = !failed,
            mIsDownloadError = failed && client.downloadSpeed == 0.0,
            mIsDownloadFinished = client.downloadSpeed > 0.0,
            mIsUploadingFinished = client.uploadSpeed > 0.0,
            mIsTestStopped = false,
            mPing = client.pingState.value.value,
            mJitter = client.jitterState.value.value,
            mPacketLoss = client.packetLossState.value,
            mUploadSpeed = client.uploadSpeed,
            mDownloadSpeed = client.downloadSpeed,
            mTestType = client.state.value.testType,
        )
        model.getSpeedTestState().value = false
    }
}
