/*
 * Room queries on nearby_hotspots: insertNearBy skips a row that conflicts with a stored one,
 * updateNearBy rewrites rows matched by key, deleteAllNearBy empties the table and
 * listAllNearByFlow returns every row as a list.
 */
package com.obbetor.wifianalyzer.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obbetor.wifianalyzer.models.NearbyHotspotDB

@Dao
interface NearByDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNearBy(nearbyHotspotDB: NearbyHotspotDB)

    @Update
    suspend fun updateNearBy(nearbyHotspotDB: NearbyHotspotDB)

    @Query("DELETE FROM nearby_hotspots")
    fun deleteAllNearBy()

    @Query("SELECT * FROM nearby_hotspots")
    fun listAllNearByFlow(): List<NearbyHotspotDB>
}
