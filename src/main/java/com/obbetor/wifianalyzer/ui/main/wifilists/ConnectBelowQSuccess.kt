/*
 * Runs after a connection below Android Q. A hotspot that is already known gets its quality
 * recomputed from its last-connected date and is updated. An unknown one is inserted with the
 * fragment's last location after a one-second pause, so invoke must run in a coroutine.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.MyDateUtil
import kotlinx.coroutines.delay

internal class ConnectBelowQSuccess(
    private val nearbyWifi: NearbyHotspot?,
    private val fragment: AllWifiFragment,
    private val ssid: String,
    private val pass: String
) { suspend operator fun invoke() : Unit {
        if (nearbyWifi != null) {
                var days: Long? = null

                var last_connected = nearbyWifi.last_connected
                if (last_connected != null) {
                    days = MyDateUtil.getDays(last_connected)
                }
                if (days != null){
                    // A day count of 90 or less sets 2, anything larger sets 1; e.g. 30 gives 2
                    // and 120 gives 1. A null date leaves the fragment's earlier mQuality, which
                    // is still copied onto the hotspot.
                    fragment.mQuality = if (days <= 90) 2 else 1
                }
                nearbyWifi.quality = fragment.mQuality

                fragment.mViewModel.updateWifi(nearbyWifi, "true")
            } else {
                // The one-second suspension comes before mLastLocation is read, so a location
                // update delivered during that second is used.
                delay(1_000)

                val location = fragment.mLastLocation
                val latitude = location?.latitude
                // A missing location turns both coordinates into empty strings instead of failing.
                val parameter6 = latitude?.toString().orEmpty()
                val location2 = fragment.mLastLocation
                val longitude = location2?.longitude
                val parameter7 = longitude?.toString().orEmpty()
                fragment.mViewModel.insertWifi(
                    ssid,
                    pass,
                    "4",
                    parameter6,
                    parameter7,
                    "2"
                )
            }

    }


}
