package unnamed

import android.net.wifi.WifiManager
import com.obbetor.wifianalyzer.models.WhoisDevice
import java.io.File
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Scans the /24 network of the Wi-Fi address: every address 0 to 254 that answers
 * InetAddress.isReachable within a second is a device; its MAC comes from the ARP table when the
 * table has it. The progress is published in state.
 */
class DeviceScanner {

    /** The Wi-Fi whose address gives the network to scan. */
    var wifiManager: WifiManager? = null

    val state = MutableStateFlow(ScanState())

    fun scan() {
        val ipAddress = wifiManager?.connectionInfo?.ipAddress ?: 0
        // WifiManager gives the IPv4 address as an int with its first byte lowest.
        val own = "${ipAddress and 0xFF}.${ipAddress shr 8 and 0xFF}.${ipAddress shr 16 and 0xFF}.${ipAddress shr 24 and 0xFF}"
        val prefix = own.substring(0, own.lastIndexOf('.') + 1)
        val hosts = (0..254).map { prefix + it }
        state.value = ScanState(isScanning = true, total = hosts.size)
        val pool = Executors.newFixedThreadPool(THREADS)
        try {
            val checks = hosts.map { host ->
                pool.submit(Callable {
                    val reachable = try {
                        InetAddress.getByName(host).isReachable(TIMEOUT_MS)
                    } catch (e: Exception) {
                        false
                    }
                    synchronized(state) {
                        val current = state.value
                        state.value = current.copy(checked = current.checked + 1)
                    }
                    reachable
                })
            }
            val results = checks.map { it.get() }
            val macs = readArpTable()
            val found = hosts.zip(results).filter { it.second }.map { (host, _) ->
                WhoisDevice(host, "", macs[host], null, false, true)
            }
            state.value = ScanState(isScanning = false, checked = hosts.size, total = hosts.size, devices = found, finished = true)
        } finally {
            pool.shutdown()
        }
    }

    /** IP address to MAC address, from /proc/net/arp (empty when it can't be read). */
    private fun readArpTable(): Map<String, String> = try {
        File("/proc/net/arp").readLines().drop(1).mapNotNull { line ->
            val parts = line.trim().split(Regex("\\s+"))
            if (parts.size >= 4 && parts[3] != "00:00:00:00:00:00") parts[0] to parts[3] else null
        }.toMap()
    } catch (e: Exception) {
        emptyMap()
    }

    private companion object {
        const val TIMEOUT_MS = 1000
        // One host at a time, as the first commit's scanner (DeviceReachabilityScanner) does: pings
        // run side by side lost replies now and then, so answering hosts were missed.
        const val THREADS = 1
    }
}
