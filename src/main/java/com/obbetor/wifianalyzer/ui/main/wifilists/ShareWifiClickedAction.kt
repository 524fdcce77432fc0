/*
 * Handles a string callback for one list item. Any value other than "on_dismissed" connects to
 * that item's network through connectToWifi with the final flag set to true.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import com.obbetor.wifianalyzer.models.HotspotInRangeModel

internal class ShareWifiClickedAction(
    private val fragment : AllWifiFragment,
    private val item : HotspotInRangeModel
) : (String) -> Unit {

    override fun invoke(callBack: String) {
        if (callBack != "on_dismissed") {
            fragment.connectToWifi(
                item.securityType,
                item.ssid,
                item.nearbyHotspot,
                true
            )
        }
    }
}
