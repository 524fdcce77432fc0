/*
 * Stores each observed location, including null, as the fragment's mLastLocation.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.location.Location

internal class LocationUpdateAction(
    private val fragment: AllWifiFragment
) : (Location?) -> Unit {
    override fun invoke(p1: Location?) {
        fragment.mLastLocation = p1
    }
}
