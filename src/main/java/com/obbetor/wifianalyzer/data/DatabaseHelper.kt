/*
 * Declares the Room database: four entity classes at schema version 11, plus one abstract DAO
 * getter each, which Room implements. exportSchema = false turns off writing the schema file at
 * build time.
 */
package com.obbetor.wifianalyzer.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceDao
import com.obbetor.wifianalyzer.models.NearbyHotspotDB
import com.obbetor.wifianalyzer.models.WhoisDevice

/**
 * The app's Room database (named GlobalHelper.DATABASE_NAME by AppModule). DatabaseHelper_Impl
 * creates its four tables.
 */
@Database(
    entities = [WhoisDevice::class, NearbyHotspotDB::class, PingServer::class, LanProfiles::class],
    version = 11,
    exportSchema = false
)
abstract class DatabaseHelper : RoomDatabase() {
    /**
     * Each getter returns the same DAO instance on every call; DatabaseHelper_Impl creates it on
     * first use.
     */
    abstract fun getWhoisDeviceDao(): WhoisDeviceDao

    abstract fun getNearbyFromLocal(): NearByDao

    abstract fun getServerDao(): PingDao

    abstract fun lanProfileDao(): LanProfileDao
}
