package unnamed

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.obbetor.wifianalyzer.ui.map.MapFragment

/**
 * The map's location updates (kind 1): each new fix becomes the map's location, which the
 * markers' distances are measured from.
 */
class LocationCallbackHolder(val kind: Int, val fragment: MapFragment) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        val here = LatLng(location.latitude, location.longitude)
        fragment.mLastLocation = here
        fragment.previousLocation = here
    }
}
