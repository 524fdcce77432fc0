package unnamed

import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.obbetor.wifianalyzer.ui.map.MapFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The map's location updates (kind 1, from onViewCreated): fixes every 30 s (5 s at the fastest)
 * go to the map's LocationCallbackHolder until onPause removes it. Without the location
 * permission no updates are asked for.
 */
class MapStateTask(val target: Any, val continuation: Continuation<Any?>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = target as MapFragment
        val request = LocationRequest.create()
            .setPriority(100)
            .setInterval(30000)
            .setFastestInterval(5000)
        try {
            fragment.mFusedLocationClient.requestLocationUpdates(
                request, fragment.mLocationUpdateCallback, Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
        }
    }
}
