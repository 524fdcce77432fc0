/*
 * Queries how many bytes went over the network in a chosen time window, and holds formatted usage
 * strings that are published through a state holder. queryUsage turns a period label into a window
 * length and launches UsageQueryTask on the default dispatcher to fill receive and transmit
 * counters. It then blocks until the task ends and converts both counters with storage.bytesToMb.
 * getNetworkSpeedDetails hands this tracker to SpeedUpdateCoroutine.
 */
package unnamed

import android.app.Application
import android.app.usage.NetworkStatsManager
import android.text.format.DateUtils
import android.util.Log
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

open class DataUsageTracker(
    val application: Application,
    val storage: AppViewModel
) {

    var networkStatsManager: NetworkStatsManager? = null
    var subscriberId: String? = null
    var mobileBytes = 0.00
    var wifiBytes = 0.00

    var periodKey = ""
    var networkType = ""
    var carrierName = ""

    /** The formatted totals that getNetworkSpeedDetails last published. */
    var totalUsage = ""
    var mobileUsage = ""
    var wifiUsage = ""
    /**
     * Takes the three strings as they are at construction, which is empty, so reassigning those
     * fields later does not change this state.
     */
    val usageState = MutableStateFactory.create(UsageState(
        periodKey, networkType, carrierName
    ))

    fun queryUsage(
        networkType: Int,
        dataState: Int,
        startDateStr: String
    ): DoubleArray {

        val calendarTime = Calendar.getInstance(Locale.ROOT)
        val currentAppTime = System.currentTimeMillis()
        val timeInMill: Long

        // Only states 0 and 1 are queried; any other value returns two zeros without starting a
        // task.
        if (dataState != 0 && dataState != 1) {
            return doubleArrayOf(0.0, 0.0)
        }

        // For example, "seven days" gives 7 × 86,400,000 = 604,800,000 ms. An unknown label gives
        // 0, so the window starts at the current time.
        timeInMill = when (startDateStr) {
            "today" -> DateUtils.DAY_IN_MILLIS
            "seven days" -> DateUtils.DAY_IN_MILLIS * 7
            "thirty days" -> DateUtils.DAY_IN_MILLIS * 30
            else -> 0L
        }

        Log.d("calendar_time_check", "getAllBytes: startTimeComes:$startDateStr  and selectTime :$timeInMill")

        val startTime = currentAppTime - timeInMill
        val rxBytes = Ref.LongRef()
        val txBytes = Ref.LongRef()
        // Totals are filled in by the background task; the result is read once it has finished
        val query = CoroutineScope(Dispatchers.Default).launch(
            block = UsageQueryTask(this, dataState, startTime, calendarTime, networkType, rxBytes, txBytes, null)
        )
        // Blocks the calling thread until the task finishes, so a call from the main thread stalls
        // it for the whole query.
        runBlocking { query.join() }
        // Index 0 holds the received figure and index 1 the transmitted figure.
        return doubleArrayOf(storage.bytesToMb(rxBytes.element), storage.bytesToMb(txBytes.element))
    }

    /**
     * Formats the Wi-Fi, mobile and total figures of the last load and publishes them in
     * usageState.
     */
    suspend fun getNetworkSpeedDetails() {
        SpeedUpdateCoroutine(this, null, 2).invokeSuspend(Unit)
    }
}
