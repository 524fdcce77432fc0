/*
 * Named filter option with an id and a checked flag that can be changed in place.
 */
package com.obbetor.wifianalyzer.models

data class HotspotFilter(
    var id: Int,
    var name: String,
    var isChecked: Boolean
)
