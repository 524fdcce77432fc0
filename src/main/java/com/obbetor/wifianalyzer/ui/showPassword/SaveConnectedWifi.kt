/*
 * Records a connected network. A known hotspot is re-rated and updated as connected. An unknown
 * one is inserted with its password and last coordinates after a one-second pause.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.MyDateUtil
import kotlinx.coroutines.delay

suspend fun ShowPassWordFragment.saveConnectedWifi(
    nearbyWifi: NearbyHotspot?,
    ssid: String,
    pass: String
) {
    if (nearbyWifi != null) {
        nearbyWifi.last_connected?.let { last_connected ->
            MyDateUtil.getDays(last_connected)?.let {
                // For example, 100 days since the last connection gives 1 and 30 days gives 2; a
                // null day count keeps the previous mQuality.
                mQuality = if (it > 90) 1 else 2
            }
        }
        nearbyWifi.quality = mQuality


        myViewModel.updateWifi(nearbyWifi, "true")
    } else {
        delay(1000)
        myViewModel.insertWifi(
            ssid,
            pass,
            "4",
            mLastLocation?.latitude?.toString().orEmpty(),
            mLastLocation?.longitude?.toString().orEmpty(),
            "2"
        )
    }
}
