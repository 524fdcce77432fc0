/*
 * Copies nearby-hotspot models into database records and saves them one at a time through
 * ConfigApplier on the repository's database. Both methods first run the same blocking database
 * step, then one suspending step per record.
 */
package unnamed

import android.util.Log
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.models.NearbyHotspotDB
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.ui.map.MapViewModel

object HotspotSaver {
    suspend fun saveHotspots(viewModel: MainViewModel, hotspots: List<NearbyHotspot>) {
        val repository = viewModel.dataSource.store as HotspotDao
        ConfigApplier.performBlocking(repository.database, false, true, LambdaDispatcher2(21))
        // A NullPointerException from the hotspot data stops saving quietly.
        try {
            for (i in hotspots.indices) {
                val item = hotspots[i]
                val hotspotDb = NearbyHotspotDB(
                    item.lat, item.lng, item.quality, item.created,
                    item.distance, item.id, item.last_connected, item.password,
                    item.is_public, item.security_type, item.ssid, item.updated
                )
                ConfigApplier.performSuspending(repository.database, false, true,
                    CallbackSwitch(15, repository, hotspotDb))
            }
        } catch (e: NullPointerException) {
        }
    }

    suspend fun logAndSaveHotspots(viewModel: MapViewModel,
                                    hotspots: List<NearbyHotspot>) {
        // Casts the settings store here, while saveHotspots uses the data source's store; a store
        // of any other type throws ClassCastException.
        val repository = viewModel.settings.store as HotspotDao
        ConfigApplier.performBlocking(repository.database, false, true, LambdaDispatcher2(21))
        for (item in hotspots) {
            Log.i("check_currlist_data", "Last connected: ${item.last_connected}")
            // Compares against the literal text "null", so a hotspot whose last_connected holds
            // that string is skipped; saveHotspots has no such check and saves every hotspot.
            if (item.last_connected != "null") {
                val hotspotDb = NearbyHotspotDB(
                    item.lat, item.lng, item.quality, item.created,
                    item.distance, item.id, item.last_connected, item.password,
                    item.is_public, item.security_type, item.ssid, item.updated
                )
                ConfigApplier.performSuspending(repository.database, false, true,
                    CallbackSwitch(15, repository, hotspotDb))
            }
        }
    }
}
