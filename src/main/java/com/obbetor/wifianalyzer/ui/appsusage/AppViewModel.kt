package com.obbetor.wifianalyzer.ui.appsusage

import androidx.lifecycle.ViewModel
import com.obbetor.wifianalyzer.datausage.data.model.DataUsage
import com.obbetor.wifianalyzer.models.BatteryUsage
import kotlin.math.pow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One instance for the whole app (a singleton in the component). It holds the installed apps,
 * which MainActivity lists at start and the usage screens fill with each app's usage, and the two
 * lists the daily report shows.
 */
class AppViewModel : ViewModel() {

    val dataUsageList: MutableList<DataUsage> = mutableListOf()

    /** The apps with their usage, as last computed by the daily report. */
    val appUsageList = MutableStateFlow<List<DataUsage>>(emptyList())

    /** Today's usage per app, as the battery usage screen computes it. */
    val dailyDetailsList = MutableStateFlow<List<BatteryUsage>>(emptyList())

    /** Bytes to megabytes (1 MB = 1024 × 1024 bytes). */
    fun bytesToMb(bytes: Long): Double = bytes / (1024.0 * 1024.0)

    /** Rounds half up to the given number of decimal places. */
    fun roundTo(value: Double, places: Int): Double {
        val factor = 10.0.pow(places)
        return Math.round(value * factor) / factor
    }
}
