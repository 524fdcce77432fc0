/*
 * Holds a details screen's values as lazily created holders, plus a network callback that is
 * unregistered when the view model is cleared. Two static helpers read network data straight from
 * the system interfaces: one formats the wlan0 hardware address, and one turns an IP's prefix
 * length into a dotted subnet mask string.
 */
package com.obbetor.wifianalyzer.ui.wifiDetails

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import androidx.lifecycle.ViewModel

import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

import com.obbetor.wifianalyzer.repository.WifiRepo
import unnamed.DispatchingLambda
import unnamed.WifiDetailNetworkCallback
import unnamed.WifiDetailTextInit

class WifiDetailViewModel(
    val application: Application,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager,
    wifiRepo: WifiRepo,
) : ViewModel() {


    /**
     * Each holder is created on first read by WifiDetailTextInit with its own code.
     */
    val ipAddress by lazy(WifiDetailTextInit(10))
    val subnetMask by lazy(WifiDetailTextInit(11))
    val macAddress by lazy(WifiDetailTextInit(12))
    val gatewayAddress by lazy(WifiDetailTextInit(13))
    val linkSpeed by lazy(WifiDetailTextInit(14))
    val signalStrength by lazy(WifiDetailTextInit(15))
    val networkCallback by lazy(DispatchingLambda(29, this))


    override fun onCleared() {
        super.onCleared()
        try {
            // Reading networkCallback here creates it if it was never used. The catch swallows any
            // failure, such as the IllegalArgumentException thrown for a callback that was never
            // registered, or a failed cast.
            connectivityManager.unregisterNetworkCallback(networkCallback as WifiDetailNetworkCallback)
        } catch (e: Exception) { }
    }
    companion object {
        /**
         * Looks only at the interface named wlan0. It returns "Not available" when that interface
         * is missing, has no hardware address, or the interface listing throws. Bytes 0A,1B,2C
         * become "0A:1B:2C" once the trailing colon is dropped.
         */
        fun getMacAddress(): String {
            try {
                val all: List<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in all) {
                    if (intf.name != "wlan0") continue
                    val macBytes = intf.hardwareAddress ?: return "Not available"

                    // Format MAC address as XX:XX:XX:XX:XX:XX
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        res1.append(String.format("%02X:", b))
                    }
                    if (res1.isNotEmpty()) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            } catch (e: Exception) {  }
            return "Not available"
        }

        /**
         * Despite the name, returns the subnet mask for rawIp's prefix. It returns "" when the
         * bytes are not a valid address length, no interface owns the address, or no interface
         * address matches it, and null if the dotted string fails to parse.
         */
        fun getNetworkAddress(rawIp: ByteArray): String? {
            val iP: InetAddress
            val inet: NetworkInterface
            val suffix: Int
            var mask: Int
            try {
                iP = InetAddress.getByAddress(rawIp)
                inet = NetworkInterface.getByInetAddress(iP) ?: return ""
                val address = inet.interfaceAddresses.firstOrNull { it.address == iP } ?: return ""
                suffix = address.networkPrefixLength.toInt()
                mask = Int.MIN_VALUE
            } catch (e: IOException) {
                return ""
            }

            // arithmetic shift adds one leading 1 bit per step until the mask covers the prefix
            val networkId = IntArray(4)
            // Int.MIN_VALUE already has the top bit set, so suffix-1 shifts give suffix leading
            // ones. For a /24 prefix, 23 shifts give 0xFFFFFF00.
            var i = suffix - 1
            while (i > 0) {
                mask = mask shr 1
                i--
            }

            // splitting into octets
            networkId[0] = mask shr 24 and 0xFF
            networkId[1] = mask shr 16 and 0xFF
            networkId[2] = mask shr 8 and 0xFF
            networkId[3] = mask and 0xFF
            var inetAddress: InetAddress? = null
            try {
                // A dotted numeric literal is parsed directly, without a name lookup.
                inetAddress = InetAddress.getByName(
                    (networkId[0].toString() + "." +
                            networkId[1] + "." +
                            networkId[2] + "." +
                            networkId[3])
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return inetAddress?.hostAddress
        }

    }

}
