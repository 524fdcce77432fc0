package unnamed

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.obbetor.wifianalyzer.ui.main.MainViewModel

/**
 * MainViewModel's location updates (kind 0): keeps the latest location for the hotspot lists.
 */
class LocationUpdateCallback(val kind: Int, val viewModel: MainViewModel) : LocationCallback() {
    var location: Location? = null

    override fun onLocationResult(result: LocationResult) {
        location = result.lastLocation
    }
}
