/*
 * One lan_profiles row keyed by macAddress; inserting another profile with that address replaces
 * the stored one.
 */
package com.obbetor.wifianalyzer.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "lan_profiles")
data class LanProfiles(
    @PrimaryKey
    val macAddress: String,
    val profileName: String,
    val targetAddress: String,
    val targetUdp: String,
    val isFromLocal: Boolean
)
