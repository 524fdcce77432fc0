/*
 * Pairs chart bar entries with label strings; both lists default to empty.
 */
package com.obbetor.wifianalyzer.models

import androidx.annotation.Keep
import com.github.mikephil.charting.data.BarEntry

@Keep
data class BatteryGraphModel(
    val barList :List<BarEntry> = listOf(),
    val lableList :List<String> = listOf()
)
