package com.obbetor.wifianalyzer.signalStrength.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reads the connected Wi-Fi network from WifiManager into wifiInfo.
 */
class WifiRepositoryImp(
    val context: Context,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager
) {

    val wifiInfo = MutableStateFlow<WifiInfo?>(null)

    /**
     * Publishes the current connection; with no Wi-Fi network connected (network id -1) it
     * publishes null.
     */
    fun start() {
        val info = wifiManager.connectionInfo
        wifiInfo.value = if (info != null && info.networkId != -1) info else null
    }
}
