package unnamed

import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.map.MapFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The map's hotspots as they arrive (kind 4). An empty list changes nothing; otherwise it becomes
 * the map's hotspots, and the markers are redrawn while no filter is applied (mapSynced false).
 */
class MapStateCollector(val kind: Int, val fragment: MapFragment) : FlowCollector<List<NearbyHotspot>> {
    override suspend fun emit(value: List<NearbyHotspot>) {
        if (value.isNotEmpty()) {
            fragment.hotspots = value
            if (!fragment.mapSynced) {
                fragment.updateHotspotMarkers(value)
            }
        }
    }
}
