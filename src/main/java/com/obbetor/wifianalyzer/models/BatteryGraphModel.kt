package com.obbetor.wifianalyzer.models

import androidx.annotation.Keep
import unnamed.BatteryBar

@Keep
data class BatteryGraphModel(
    val barList :List<BatteryBar> = listOf(),
    val lableList :List<String> = listOf()
)
