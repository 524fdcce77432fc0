/*
 * Immutable record of one network entry; coordinates and distance are held as strings, so callers
 * must parse them before any numeric comparison or arithmetic.
 */
package com.obbetor.wifianalyzer.models

import androidx.annotation.Keep

@Keep
data class DataClassFetch(
                          val id: String,
                          val ssid: String,
                          val public: Boolean,
                          val password: String,
                          val type: String,
                          val latitude: String,
                          val longitude: String,
                          val distance_km: String)
