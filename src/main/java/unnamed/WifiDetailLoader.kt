/*
 * Kind 0 reads WifiManager's connection and DHCP info once and writes each result into the view
 * model's state flows, which WifiDetailCollector observes. Kind 1 registers
 * WifiDetailNetworkCallback for WiFi-transport networks, and that callback launches kind 0 again
 * on each change. The companion turns packed IPv4 ints into dotted text and an RSSI into a signal
 * label.
 */
package unnamed

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the details screen's values. Kind 0 reads the current connection into the view model's
 * values; kind 1 registers the network callback that reloads them on every change.
 */
class WifiDetailLoader(
    val viewModel: WifiDetailViewModel,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> load()
            else -> {
                val request = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
                // viewModel.networkCallback must be a WifiDetailNetworkCallback, or this cast
                // throws ClassCastException.
                viewModel.connectivityManager.registerNetworkCallback(
                    request, viewModel.networkCallback as WifiDetailNetworkCallback
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun load() {
        val info = viewModel.wifiManager.connectionInfo
        // networkId -1 means no network is associated. Then ip is forced to 0, and every value
        // except the MAC address becomes "".
        val connected = info != null && info.networkId != -1
        val dhcp = viewModel.wifiManager.dhcpInfo
        val ip = if (connected) info.ipAddress else 0
        (viewModel.ipAddress as MutableStateFlow<String>).value = if (ip != 0) format(ip) else ""
        (viewModel.subnetMask as MutableStateFlow<String>).value = if (ip != 0) subnetOf(ip, dhcp?.netmask ?: 0) else ""
        (viewModel.macAddress as MutableStateFlow<String>).value = WifiDetailViewModel.getMacAddress()
        (viewModel.gatewayAddress as MutableStateFlow<String>).value =
            if (connected && dhcp != null && dhcp.gateway != 0) format(dhcp.gateway) else ""
        (viewModel.linkSpeed as MutableStateFlow<String>).value =
            if (connected && info.linkSpeed > 0) "${info.linkSpeed} Mbps" else ""
        (viewModel.signalStrength as MutableStateFlow<String>).value = if (connected) signalLabel(info.rssi) else ""
    }

    companion object {
        /** WifiInfo and DhcpInfo keep IPv4 addresses as an int with the first octet lowest. */
        @JvmStatic
        fun format(address: Int): String =
            "${address and 0xff}.${address shr 8 and 0xff}.${address shr 16 and 0xff}.${address shr 24 and 0xff}"

        /**
         * Puts the octets in dotted order, with the first octet at index 0. Masking before toByte
         * makes values above 127 negative bytes, so 192 becomes -64.
         */
        @JvmStatic
        fun bytesOf(address: Int): ByteArray = byteArrayOf(
            (address and 0xff).toByte(), (address shr 8 and 0xff).toByte(),
            (address shr 16 and 0xff).toByte(), (address shr 24 and 0xff).toByte()
        )

        /** The interface's prefix gives the mask; DHCP's netmask stands in where none is found. */
        @JvmStatic
        fun subnetOf(ip: Int, dhcpMask: Int): String {
            // Any exception from the interface lookup counts the same as finding no prefix.
            val fromInterface = try {
                WifiDetailViewModel.getNetworkAddress(bytesOf(ip))
            } catch (e: Exception) {
                null
            }
            // A null or empty result falls back to the DHCP netmask, and a netmask of 0 gives "".
            return if (!fromInterface.isNullOrEmpty()) fromInterface else if (dhcpMask != 0) format(dhcpMask) else ""
        }

        /** The labels WifiDetailObserver2 shows for each level. */
        @JvmStatic
        fun signalLabel(rssi: Int): String = when {
            // Each bound is inclusive: -50 is "Very Strong", -85 is still "Too Low Signals", and
            // -86 is "Very weak Signals".
            rssi >= -50 -> "Very Strong Signals"
            rssi >= -70 -> "Strong Signals"
            rssi >= -85 -> "Too Low Signals"
            else -> "Very weak Signals"
        }
    }
}
