/*
 * Declares the Room queries on the whoisdevices table, which holds one row per device IP address,
 * tagged with its network ssid and its known and online flags. Room generates the implementation.
 * Writes are suspend calls, and the Flow queries send a new list whenever the table changes.
 */
package com.obbetor.wifianalyzer.Whois.domain.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obbetor.wifianalyzer.models.WhoisDevice
import kotlinx.coroutines.flow.Flow

@Dao
interface WhoisDeviceDao {
    /**
     * A device whose ipaddress is already stored is dropped, and the stored row stays as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWhoisDevice(whoisDevice: WhoisDevice)

    @Update
    suspend fun updateWhoisDevice(whoisDevice: WhoisDevice)

    /**
     * There is no WHERE clause, so this sets the flag on every row of every network.
     */
    @Query("UPDATE whoisdevices SET isonline = :isOnline")
    suspend fun setAllOnline(isOnline: Boolean)

    @Query("SELECT * FROM whoisdevices WHERE ssid = :ssid")
    fun listAllDevicesFlow(ssid: String): Flow<List<WhoisDevice>>

    @Query("SELECT * FROM whoisdevices WHERE isknown = :isKnown AND ssid = :ssid")
    fun listKnownDevicesFlow(isKnown: Boolean, ssid: String): Flow<List<WhoisDevice>>

    @Query("SELECT * FROM whoisdevices WHERE isknown = :isKnown AND ssid = :ssid")
    suspend fun listKnownDevices(isKnown: Boolean, ssid: String): List<WhoisDevice>

    @Query("SELECT * FROM whoisdevices WHERE macaddress = :macAddress")
    suspend fun getWhoisDeviceByMac(macAddress: String): WhoisDevice?

    @Query("SELECT * FROM whoisdevices WHERE ipaddress = :ipaddress")
    suspend fun getWhoisDeviceByIp(ipaddress: String): WhoisDevice?

    @Query("SELECT * FROM whoisdevices WHERE isonline = :isOnline AND ssid = :ssid")
    suspend fun listOnlineDevices(ssid: String, isOnline: Boolean): List<WhoisDevice>
}
