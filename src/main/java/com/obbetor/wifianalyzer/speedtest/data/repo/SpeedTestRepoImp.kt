package com.obbetor.wifianalyzer.speedtest.data.repo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import androidx.preference.PreferenceManager
import com.obbetor.wifianalyzer.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.DownloadSpeedTestThread
import unnamed.LatencyStatsCoroutine
import unnamed.NotificationParams
import unnamed.SpeedTestListener
import unnamed.SpeedtestResult
import unnamed.UploadSpeedTestThread

/**
 * Runs the speed test against the server named by the "speedtest_server_url" setting (default
 * R.string.speedtest_server_url): ping and jitter to its host, then the download and upload
 * transfers. The threads and the latency coroutine report into state, pingState and jitterState.
 */
class SpeedTestRepoImp(
    @JvmField val context: Context,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager
) {

    @JvmField
    val state = MutableStateFlow(SpeedtestResult())

    @JvmField
    val pingState = lazy { MutableStateFlow(0) }

    @JvmField
    val jitterState = lazy { MutableStateFlow(0) }

    val packetLossState = MutableStateFlow("")

    @JvmField
    val targetHost = lazy { Uri.parse(serverUrl()).host ?: "" }

    /** Final speeds of the last run, in Mbit/s. */
    var downloadSpeed = 0.0
    var uploadSpeed = 0.0

    /** Seconds after which a transfer stops and reports what it measured. */
    var maxTransferSeconds = 15

    fun serverUrl(): String = serverUrl(context)

    /**
     * Ping, jitter and packet loss first, then download; upload only follows a download without
     * error.
     */
    suspend fun runSpeedTest() = withContext(Dispatchers.IO) {
        downloadSpeed = 0.0
        uploadSpeed = 0.0
        state.value = SpeedtestResult(testType = context.getString(R.string.download_speed))
        coroutineScope { runLatency(this) }

        val listener = SpeedTestListener(this@SpeedTestRepoImp)
        val download = DownloadSpeedTestThread()
        download.baseUrl = serverUrl()
        download.thresholdSeconds = maxTransferSeconds
        download.listener = listener
        download.start()
        download.join()
        if (listener.failed) {
            listener.onError()
            return@withContext
        }
        downloadSpeed = state.value.downloadSpeed

        val upload = UploadSpeedTestThread()
        upload.baseUrl = serverUrl()
        upload.thresholdSeconds = maxTransferSeconds
        upload.listener = NotificationParams(20, this@SpeedTestRepoImp)
        upload.start()
        upload.join()
        if (upload.failed) {
            SpeedTestListener(this@SpeedTestRepoImp).onError()
        } else {
            uploadSpeed = state.value.uploadSpeed
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runLatency(scope: CoroutineScope) {
        val ping = LatencyStatsCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit
        val jitter = LatencyStatsCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit
        scope.ping()
        scope.jitter()
        val host = targetHost.value
        var lost = 0
        repeat(PACKET_LOSS_SAMPLES) {
            if (pingOnce(host) == null) lost++
        }
        packetLossState.value = "${lost * 100 / PACKET_LOSS_SAMPLES}%"
    }

    companion object {
        const val SERVER_URL_KEY = "speedtest_server_url"
        private const val PACKET_LOSS_SAMPLES = 4

        /** The base URL of the speed-test server, from the setting or its default, ending in "/". */
        @JvmStatic
        fun serverUrl(context: Context): String {
            val url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SERVER_URL_KEY, null) ?: context.getString(R.string.speedtest_server_url)
            return if (url.endsWith("/")) url else "$url/"
        }

        /** Round-trip time of one ping to host in ms; 0.0 when no reply was parsed. */
        @JvmStatic
        fun measurePing(host: String): Double = pingOnce(host) ?: 0.0

        /**
         * Runs "ping -c 1 host" and takes the time of the reply line; null when the command fails
         * or prints no "time=".
         */
        @JvmStatic
        fun pingOnce(host: String): Double? {
            return try {
                val proc: Process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-W", "2", host))
                val stdInput = BufferedReader(InputStreamReader(proc.inputStream))
                val result = try {
                    stdInput.readText()
                } finally {
                    stdInput.close()
                    proc.outputStream.close()
                    proc.errorStream.close()
                    proc.destroy()
                }
                val outputArray = result.split("\n")
                if (outputArray.size > 1) {
                    val timeArray = outputArray[1].split("time=")
                    if (timeArray.size > 1) {
                        return timeArray[1].split(" ")[0].toDoubleOrNull()
                    }
                }
                null
            } catch (e: Exception) {
                null
            }
        }
    }
}
