/*
 * Collects one of WifiDetailViewModel's state flows for as long as the launching scope lives, and
 * the index picks which flow and where its values go. Several branches collect ipAddress only as a
 * trigger: each new address makes them read WifiManager's connection, scan results or DHCP info
 * again, because those values have no flow of their own. Results go either to infoBinding's text
 * views, written through null-safe calls so nothing happens while that binding is null, or to
 * WifiDetailObserver2 with a fixed kind. StateFlow.collect never completes, so each index needs
 * its own launch.
 */
package unnamed

import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows one of the view model's values on the details screen while its view lives. Index 0
 * signal, 1 link speed, 3 to 9 the information dialog's IP, subnet mask, MAC and gateway, 10 the
 * network name, 11 its security, 15 closes the screen when the connection is gone, and any other
 * index the dialog's frequency and channel.
 */
class WifiDetailCollector(
    val fragment: WifiDetailFragment,
    val continuation: Any?,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        when (index) {
            // Empty strings are skipped, so the shown label keeps its last level when the loader
            // writes "" for a lost connection.
            0 -> (model.signalStrength as StateFlow<String>).collect { if (it.isNotEmpty()) WifiDetailObserver2(fragment, 1).emit(it) }
            1 -> (model.linkSpeed as StateFlow<String>).collect { WifiDetailObserver2(fragment, 2).emit(it) }
            3 -> (model.ipAddress as StateFlow<String>).collect { fragment.infoBinding?.txtHostname?.text = it }
            5 -> (model.subnetMask as StateFlow<String>).collect { fragment.infoBinding?.txtSubnetmask?.text = it }
            7 -> (model.macAddress as StateFlow<String>).collect { fragment.infoBinding?.txtMacaddress?.text = it }
            9 -> (model.gatewayAddress as StateFlow<String>).collect { fragment.infoBinding?.txtGateway?.text = it }
            10 -> (model.ipAddress as StateFlow<String>).collect {
                // WifiInfo returns the SSID wrapped in quotes, which are removed here before the
                // name is stored and shown.
                val ssid = model.wifiManager.connectionInfo?.ssid?.replace("\"", "") ?: ""
                fragment.currentWmGetConfiguredNetworks = ssid
                // The name is shown only when there is both an IP address and an SSID. Either one
                // empty gives "Unknown".
                WifiDetailObserver2(fragment, 4).emit(if (it.isEmpty() || ssid.isEmpty()) "Unknown" else ssid)
            }
            11 -> (model.ipAddress as StateFlow<String>).collect {
                val bssid = model.wifiManager.connectionInfo?.bssid
                val result = try {
                    // Reading scan results can throw SecurityException without the needed
                    // permission. That case is treated as no match and shows "Unknown".
                    model.wifiManager.scanResults.firstOrNull { scan -> scan.BSSID == bssid }
                } catch (e: SecurityException) {
                    null
                }
                // Matches capability strings such as "[WPA2-PSK-CCMP][ESS]". An open network's
                // "[ESS]", or a BSSID missing from the scan, gives "Unknown".
                val secured = result != null && (result.capabilities.contains("WPA") || result.capabilities.contains("WEP") || result.capabilities.contains("SAE"))
                WifiDetailObserver2(fragment, 3).emit(if (secured) "Secured Connection" else "Unknown")
            }
            // Emits true only when the address is empty and networkId is -1 together. Either check
            // alone emits false.
            15 -> (model.ipAddress as StateFlow<String>).collect { WifiDetailObserver2(fragment, 0).emit(it.isEmpty() && model.wifiManager.connectionInfo?.networkId == -1) }
            else -> (model.ipAddress as StateFlow<String>).collect {
                val info = model.wifiManager.connectionInfo
                val dhcp = model.wifiManager.dhcpInfo
                fragment.infoBinding?.apply {
                    // A frequency of 2437 shows as "2437" followed by the mHz string. Zero or no
                    // connection leaves the field blank.
                    txtFrequency.text = if (info != null && info.frequency > 0) "${info.frequency} ${fragment.getString(R.string.mHz)}" else ""
                    txtChannel.text = info?.frequency?.let { f -> WifiBand.of(f)?.channelOf(f)?.toString() } ?: ""
                    // A DNS value of 0 means none is set, so the field stays blank.
                    txtDnsaddress1.text = if (dhcp != null && dhcp.dns1 != 0) WifiDetailLoader.format(dhcp.dns1) else ""
                    txtDnsaddress2.text = if (dhcp != null && dhcp.dns2 != 0) WifiDetailLoader.format(dhcp.dns2) else ""
                    txtBroadcastaddress.text = if (dhcp != null && dhcp.ipAddress != 0 && dhcp.netmask != 0)
                        WifiDetailLoader.format(dhcp.ipAddress or dhcp.netmask.inv()) else ""
                }
            }
        }
    }
}
