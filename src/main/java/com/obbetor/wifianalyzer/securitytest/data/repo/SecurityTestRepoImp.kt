package com.obbetor.wifianalyzer.securitytest.data.repo

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reads the connected network and runs the six checks of the security test on it: encryption,
 * abnormal ARP entries, DNS hijacking, tampered pages, SSL interception and phishing (evil twin)
 * networks. Checks that need a host use the loopback host of the speed-test server.
 */
class SecurityTestRepoImp(
    val context: Context,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager
) {

    /** The latest connection read by refreshWifiInformation; null with no Wi-Fi network. */
    val currentState = MutableLiveData<WifiInfo?>(null)

    @Volatile
    var wifiInfo: WifiInfo? = null

    fun refreshWifiInformation() {
        val info = wifiManager.connectionInfo
        wifiInfo = if (info != null && info.networkId != -1) info else null
        currentState.postValue(wifiInfo)
    }

    /**
     * Runs the checks in row order. Each finished check is appended to scanResults as "id=true"
     * (passed) or "id=false"; then vulnerabilityInfo gets the verdict (R.string.wifi_secured or
     * wifi_insecured) followed by the failed check ids, and securityInfo the whole list.
     */
    suspend fun analyzeNetwork(
        source: String,
        signalStrength: MutableStateFlow<Int>,
        wifiState: MutableStateFlow<WifiInfo?>,
        vulnerabilityInfo: MutableStateFlow<List<String>>,
        scanResults: MutableStateFlow<List<String>>,
        securityInfo: MutableStateFlow<List<String>>,
        elapsed: MutableStateFlow<String>,
        wifiInfo: WifiInfo,
        progress: MutableStateFlow<Int>,
    ) {
        val start = System.currentTimeMillis()
        wifiState.value = wifiInfo
        signalStrength.value = wifiInfo.rssi
        scanResults.value = emptyList()
        securityInfo.value = emptyList()
        vulnerabilityInfo.value = emptyList()
        progress.value = 0
        val scan = scanResultsOf(wifiInfo)
        val checks = listOf<Pair<String, () -> Boolean>>(
            CHECK_ENCRYPTION to { isEncrypted(wifiInfo, scan) },
            CHECK_ABNORMAL to { !hasDuplicateArpEntries() },
            CHECK_DNS_HIJACKING to { !isDnsHijacked() },
            CHECK_TAMPERED_PAGES to { !isPageTampered() },
            CHECK_SSL_PINNING to { !isTrafficIntercepted() },
            CHECK_PHISHING_WIFI to { !hasEvilTwin(wifiInfo, scan) },
        )
        val results = ArrayList<String>()
        val failed = ArrayList<String>()
        for ((id, check) in checks) {
            delay(CHECK_PAUSE_MS)
            val passed = check()
            if (!passed) failed.add(id)
            results.add("$id=$passed")
            scanResults.value = ArrayList(results)
            progress.value = results.size * 100 / checks.size
            elapsed.value = "${(System.currentTimeMillis() - start) / 1000.0} s"
        }
        // The verdict goes first: the screen reads it when securityInfo arrives.
        val verdict = context.getString(if (failed.isEmpty()) R.string.wifi_secured else R.string.wifi_insecured)
        vulnerabilityInfo.value = listOf(verdict) + failed
        securityInfo.value = results
    }

    /** Scan results whose BSSID or SSID is the connected network's. */
    private fun scanResultsOf(wifiInfo: WifiInfo): List<ScanResult> {
        val ssid = wifiInfo.ssid.orEmpty().replace("\"", "")
        return try {
            wifiManager.scanResults.orEmpty()
                .filter { it.BSSID == wifiInfo.bssid || ssidOf(it) == ssid }
        } catch (e: SecurityException) {
            emptyList()
        }
    }

    @Suppress("DEPRECATION")
    private fun ssidOf(result: ScanResult): String = result.SSID.orEmpty()

    /**
     * WPA, WPA2, WPA3 (PSK, SAE or EAP) count as encrypted; WEP and open networks do not. The
     * connected access point's scan result tells the security; on API 31+ WifiInfo says it too.
     */
    private fun isEncrypted(wifiInfo: WifiInfo, scan: List<ScanResult>): Boolean {
        val own = scan.firstOrNull { it.BSSID == wifiInfo.bssid } ?: scan.firstOrNull()
        if (own != null) {
            val caps = own.capabilities.orEmpty()
            return caps.contains("WPA") || caps.contains("RSN") || caps.contains("SAE") || caps.contains("EAP")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return when (wifiInfo.currentSecurityType) {
                WifiInfo.SECURITY_TYPE_OPEN, WifiInfo.SECURITY_TYPE_WEP,
                WifiInfo.SECURITY_TYPE_OWE, WifiInfo.SECURITY_TYPE_UNKNOWN -> false
                else -> true
            }
        }
        return false
    }

    /** Two IP addresses answering with the same MAC in the ARP table is the mark of ARP spoofing. */
    private fun hasDuplicateArpEntries(): Boolean {
        val table = File("/proc/net/arp")
        if (!table.canRead()) return false
        val macs = table.readLines().drop(1)
            .mapNotNull { line -> line.split(Regex("\\s+")).getOrNull(3) }
            .filter { it != "00:00:00:00:00:00" }
        return macs.size != macs.toSet().size
    }

    /** "localhost" resolving to anything but a loopback address means DNS answers are rewritten. */
    private fun isDnsHijacked(): Boolean {
        return try {
            InetAddress.getAllByName("localhost").any { !it.isLoopbackAddress }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Fetches latency.txt from the speed-test server (a loopback host) and compares it with the
     * text that server always sends; an unreachable server gives no evidence either way.
     */
    private fun isPageTampered(): Boolean {
        return try {
            val connection = URL(SpeedTestRepoImp.serverUrl(context) + "latency.txt").openConnection() as HttpURLConnection
            connection.connectTimeout = 2000
            connection.readTimeout = 2000
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            connection.disconnect()
            body.trim() != "test=test"
        } catch (e: Exception) {
            false
        }
    }

    /** A proxy set for this network can read and rewrite its TLS traffic. */
    private fun isTrafficIntercepted(): Boolean {
        val proxy = connectivityManager.defaultProxy
        return (proxy != null && !proxy.host.isNullOrEmpty()) || !System.getProperty("http.proxyHost").isNullOrEmpty()
    }

    /** Another access point with the same name but different security is a look-alike network. */
    private fun hasEvilTwin(wifiInfo: WifiInfo, scan: List<ScanResult>): Boolean {
        val own = scan.firstOrNull { it.BSSID == wifiInfo.bssid } ?: return false
        return scan.any { it.BSSID != own.BSSID && securityOf(it) != securityOf(own) }
    }

    private fun securityOf(result: ScanResult): String {
        val caps = result.capabilities.orEmpty()
        return when {
            caps.contains("SAE") -> "WPA3"
            caps.contains("EAP") -> "EAP"
            caps.contains("WPA2") || caps.contains("RSN") -> "WPA2"
            caps.contains("WPA") -> "WPA"
            caps.contains("WEP") -> "WEP"
            else -> "OPEN"
        }
    }

    companion object {
        const val CHECK_ENCRYPTION = "encryption"
        const val CHECK_ABNORMAL = "abnormal"
        const val CHECK_DNS_HIJACKING = "dnshijacking"
        const val CHECK_TAMPERED_PAGES = "tamperedpages"
        const val CHECK_SSL_PINNING = "sslpinning"
        const val CHECK_PHISHING_WIFI = "phishingwifi"

        /** Pause before each check, so every row shows its result in turn. */
        const val CHECK_PAUSE_MS = 300L
    }
}
