package unnamed

import com.obbetor.wifianalyzer.models.NearbyHotspot
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Initializers of the view models' lazies. MainViewModel: 9 the connected network's WifiInfo, 10
 * whether a WiFi scan is running, 11 the scan status. MapViewModel: 15 the hotspots of the
 * session, 16 the hotspots kept for the map without a connection. Any other kind is a plain
 * status flag.
 */
class LambdaFunction(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        9 -> SignalHistory()
        15 -> MutableStateFlow<List<NearbyHotspot>>(emptyList())
        16 -> MutableStateFlow<MutableList<NearbyHotspot>>(mutableListOf())
        else -> MutableStateFlow(false)
    }
}
