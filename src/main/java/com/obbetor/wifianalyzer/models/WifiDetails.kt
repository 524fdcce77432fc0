/*
 * Immutable string fields for one network's addressing: host IP, gateway, mask, MAC, DNS and
 * broadcast.
 */
package com.obbetor.wifianalyzer.models

data class WifiDetails(
    val hostip: String,
    val gateway: String,
    val subnetmask: String,
    val macAddress: String,
    val dnsserver1: String,
    val dnsserver2: String,
    val broadcastaddress: String,
)
