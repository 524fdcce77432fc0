/*
 * Copies each location update, null included, into both fragment location fields, which
 * WifiConnectionListener and saveConnectedWifi read.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.location.Location

class LocationUpdateCallback(
    private val fragment: ShowPassWordFragment
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        fragment.mLocation = location
        fragment.mLastLocation = location

    }
}
