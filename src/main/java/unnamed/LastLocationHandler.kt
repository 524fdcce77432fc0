package unnamed

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.map.MapFragment

/**
 * The map's last known location (kind 17). It becomes the map's location, the camera goes there
 * (or to the hotspot the map was opened for), and the hotspots within 10 km of it are fetched.
 */
class LastLocationHandler(val kind: Int, val fragment: MapFragment) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location == null) return
        val here = LatLng(location.latitude, location.longitude)
        fragment.mLastLocation = here
        fragment.previousLocation = here
        @Suppress("DEPRECATION")
        val hotspot = fragment.arguments?.getParcelable<NearbyHotspot>("hotspot")
        val target = if (hotspot != null) LatLng(hotspot.lat, hotspot.lng) else here
        // fetchLastLocation asks for the location only once the map is there.
        fragment.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 14f))

        fragment.viewModel.saveTags(location.latitude.toString(), location.longitude.toString(), "10")
    }
}
