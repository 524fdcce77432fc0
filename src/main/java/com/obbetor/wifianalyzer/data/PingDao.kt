/*
 * Room queries on servers_wifi_analyzer: insertServer replaces any row with the same serverName
 * key and returns the new rowid, getAllServer is observable, getCount counts rows and isExist
 * matches serverIp, not the key.
 */
package com.obbetor.wifianalyzer.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServer(pingServer: PingServer): Long

    @Query("DELETE FROM servers_wifi_analyzer")
    fun deleteServer()

    @Query("SELECT * FROM servers_wifi_analyzer")
    fun getAllServer(): LiveData<List<PingServer>>

    @Query("SELECT COUNT() FROM servers_wifi_analyzer")
    fun getCount(): Int

    @Query("SELECT EXISTS(SELECT * FROM servers_wifi_analyzer WHERE serverIp = :serverIp)")
    fun isExist(serverIp: String): Boolean
}
