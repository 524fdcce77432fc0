/*
 * Immutable value for one scanned access point's identity, channel, signal and capabilities.
 */
package com.obbetor.wifianalyzer.models

data class WiFiNetwork(
    val ssid: String,
    val bssid: String,
    val channel: Int,
    val frequency: Int,
    val dBm: Int,
    val strength: Int,
    val wifiCapabilities: String,
    val channelWidth: Int,
)
