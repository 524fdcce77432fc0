package unnamed

import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The map's data work once the map is ready (kind 0, on the IO dispatcher): the marker icons by
 * status, and the hotspots kept from last time for the map without a connection.
 */
class MapDataTask(val target: Any, val continuation: Continuation<Any?>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = target as MapFragment
        val app = fragment.mContext
        val icons = fragment.markerIconMap as HashMap<String, BitmapDescriptor>
        val drawables = mapOf(
            fragment.redKey to R.drawable.ic_marker_red,
            fragment.redCircleKey to R.drawable.ic_marker_red_circle,
            fragment.greenKey to R.drawable.ic_marker_green,
            fragment.greenCircleKey to R.drawable.ic_marker_green_circle,
            fragment.yellowKey to R.drawable.ic_marker_yellow,
            fragment.yellowCircleKey to R.drawable.ic_marker_yellow_circle
        )
        synchronized(icons) {
            for ((key, drawable) in drawables) {
                MapFragment.drawableToDescriptor(app, drawable)?.let { icons[key] = it }
            }
        }
        fragment.viewModel.loadSaved()
    }
}
