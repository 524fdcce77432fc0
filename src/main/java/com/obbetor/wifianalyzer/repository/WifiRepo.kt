/*
 * Forwards hotspot calls to ApiService and returns its Retrofit Response as is, so HTTP error
 * statuses reach callers inside the Response rather than as exceptions.
 */
package com.obbetor.wifianalyzer.repository

import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.network.ApiService
import javax.inject.Inject

/**
 * Hotspots shared through the app's API.
 */
class WifiRepo @Inject constructor(val apiService: ApiService) {

    suspend fun getNearByHotspots(lat: String, lng: String, radius: Int) =
        apiService.getNearByHotspots(lat, lng, radius)

    suspend fun insertWifi(
        ssid: String,
        password: String,
        securityType: String,
        lat: String,
        lng: String,
        quality: String
    ) = apiService.insertWifi(ssid, password, securityType, lat, lng, quality)

    /**
     * Only the hotspot's id and quality are sent; its other fields are not used.
     */
    suspend fun updateWifi(hotspot: NearbyHotspot, connected: String) =
        apiService.updateWifi(hotspot.id, hotspot.quality, connected)
}
