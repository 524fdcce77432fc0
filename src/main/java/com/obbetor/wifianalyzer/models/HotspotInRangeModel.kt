/*
 * Describes one hotspot in range; every constructor parameter has a default.
 */
package com.obbetor.wifianalyzer.models

data class HotspotInRangeModel(
    var ssid: String = "",
    var strength: Int = 1,
    var bssid:String = "",
    val securityType: String = "",
    val strengthPercent: Int = 1,
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var nearbyHotspot: NearbyHotspot? = null
}
