/*
 * One servers_wifi_analyzer row keyed by serverName, so inserting a second server under the same
 * name replaces the first, whatever its IP.
 */
package com.obbetor.wifianalyzer.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "servers_wifi_analyzer")
data class PingServer(
    @PrimaryKey
    val serverName: String,
    val serverIp: String,
    val averagePing: Int,
    val minimumPing: Int,
    val maximumPing: Int,
    val packetLost: String,
    val stdDev: Double,
    val isExpend: Boolean
)
