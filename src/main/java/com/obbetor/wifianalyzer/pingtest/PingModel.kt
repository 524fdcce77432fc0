package com.obbetor.wifianalyzer.pingtest

/**
 * One host of the ping server list: its id (null for a stored host), label and address.
 */
data class PingModel(
    val id: Int?,
    val name: String,
    val host: String,
)
