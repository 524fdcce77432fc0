package com.obbetor.wifianalyzer.data

import com.obbetor.wifianalyzer.models.NearbyHotspotDB
import javax.inject.Inject

/**
 * Local store of the hotspots last fetched from the API, kept in the nearby_hotspots table.
 */
class NearByHotspotRepo @Inject constructor(val nearByDao: NearByDao) {

    suspend fun insertNearBy(nearbyHotspotDB: NearbyHotspotDB) = nearByDao.insertNearBy(nearbyHotspotDB)

    suspend fun updateNearBy(nearbyHotspotDB: NearbyHotspotDB) = nearByDao.updateNearBy(nearbyHotspotDB)

    fun deleteAllNearBy() = nearByDao.deleteAllNearBy()

    fun listAllNearBy(): List<NearbyHotspotDB> = nearByDao.listAllNearByFlow()
}
