package com.obbetor.wifianalyzer.signalStrength.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reads the connected Wi-Fi network from WifiManager into wifiInfo, again on each RSSI or network
 * state broadcast between start and stop.
 */
class WifiRepositoryImp(
    val context: Context,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager
) {

    val wifiInfo = MutableStateFlow<WifiInfo?>(null)

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = read()
    }

    /**
     * Publishes the current connection; with no Wi-Fi network connected (network id -1) it
     * publishes null.
     */
    private fun read() {
        val info = wifiManager.connectionInfo
        wifiInfo.value = if (info != null && info.networkId != -1) info else null
    }

    /** The screen and its view model both start it, each on a background thread. */
    @Synchronized
    fun start() {
        read()
        if (registered) return
        val filter = IntentFilter(WifiManager.RSSI_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        context.registerReceiver(receiver, filter)
        registered = true
    }

    @Synchronized
    fun stop() {
        if (registered) context.unregisterReceiver(receiver)
        registered = false
    }
}
