/*
 * Declares the Room queries on lan_profiles: insert replaces any row with the same macAddress key,
 * getAllProfiles is observable, deleteAll empties the table and isExist tests for one MAC address.
 */
package com.obbetor.wifianalyzer.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LanProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lanProfiles: LanProfiles)

    @Query("SELECT * FROM lan_profiles")
    fun getAllProfiles(): LiveData<List<LanProfiles>>

    @Query("DELETE FROM lan_profiles")
    fun deleteAll()

    @Query("SELECT EXISTS(SELECT * FROM lan_profiles WHERE macAddress = :macAddress)")
    fun isExist(macAddress: String): Boolean
}
