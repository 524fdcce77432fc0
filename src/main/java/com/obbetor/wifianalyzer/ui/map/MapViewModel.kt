/*
 * Holds the nearby-hotspot state for the map. publishSaved fetches hotspots from WifiRepo,
 * publishes them to the session flow and mirrors them into NearByHotspotRepo. loadSaved reads the
 * stored rows back onto the scan-results flow. saveTags starts publishSaved on the IO dispatcher
 * in viewModelScope, and both flows are created lazily on first access.
 */
package com.obbetor.wifianalyzer.ui.map

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbetor.wifianalyzer.data.NearByHotspotRepo
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.models.NearbyHotspotDB
import com.obbetor.wifianalyzer.repository.WifiRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.BackgroundExecutor
import unnamed.LambdaFunction

class MapViewModel(
    application: Application,
    val repository: WifiRepo,
    val settings: NearByHotspotRepo
) : ViewModel() {

    val sessionState = BackgroundExecutor.lazy(LambdaFunction(15))
    val scanResults = BackgroundExecutor.lazy(LambdaFunction(16))

    @Suppress("UNCHECKED_CAST")
    fun getScanResults(): MutableStateFlow<MutableList<NearbyHotspot>> {
        // Only the MutableStateFlow type is checked at runtime; the element type is erased, so a
        // mismatch would only show up once elements are read.
        return scanResults.value as MutableStateFlow<MutableList<NearbyHotspot>>
    }

    fun saveTags(tag: String, mac: String, frequency: String) {
        // Passes tag, mac and frequency through as lat, lng and radius; the job is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(
            Dispatchers.IO,
            block = { publishSaved(tag, mac, frequency) }
        )
    }

    /**
     * The hotspots shared within [radius] km of ([lat], [lng]): the API's answer becomes the
     * session's hotspots and is kept in Room for the offline map.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun publishSaved(lat: String, lng: String, radius: String) {
        // radius.toInt() runs inside the try, so "5" becomes 5, while "5.0" throws
        // NumberFormatException and the call returns silently.
        val response = try {
            repository.getNearByHotspots(lat, lng, radius.toInt())
        } catch (e: Exception) {
            return
        }
        // A null body returns before the success check, and either early exit leaves both the
        // session state and the store untouched.
        val hotspots = response.body() ?: return
        if (!response.isSuccessful) return
        (sessionState.value as MutableStateFlow<List<NearbyHotspot>>).value = hotspots
        // Stored rows are cleared before the inserts, so the store holds only the latest answer.
        settings.deleteAllNearBy()
        for (item in hotspots) {
            settings.insertNearBy(
                NearbyHotspotDB(
                    item.lat, item.lng, item.quality, item.created, item.distance, item.id,
                    item.last_connected, item.password, item.is_public, item.security_type,
                    item.ssid, item.updated
                )
            )
        }
    }

    /** The hotspots kept in Room last time, for the map without a connection. */
    fun loadSaved() {
        val saved = settings.listAllNearBy()
        // An empty store leaves the current scan results as they were.
        if (saved.isNotEmpty()) {
            getScanResults().value = saved.map { db ->
                NearbyHotspot(
                    db.lat, db.lng, db.quality, db.created, db.distance, db.id,
                    db.last_connected, db.password, db.is_public, db.security_type, db.ssid, db.updated
                )
            }.toMutableList()
        }
    }



}
