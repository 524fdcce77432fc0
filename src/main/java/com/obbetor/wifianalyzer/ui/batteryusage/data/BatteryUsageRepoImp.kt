package com.obbetor.wifianalyzer.ui.batteryusage.data

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import com.github.mikephil.charting.data.BarEntry
import com.obbetor.wifianalyzer.models.BatteryGraphModel
import com.obbetor.wifianalyzer.models.BatteryUsage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Reads how long each app was in the foreground from UsageStatsManager (the usage-access data the
 * battery screen shows).
 */
class BatteryUsageRepoImp(private val context: Application) {

    private val usageStatsManager: UsageStatsManager
        get() = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    /**
     * Foreground time of all apps in each of the last eight 3-hour slots, as a percentage of the
     * slot (at least 0.3 so that an empty slot still shows), labelled with the slot's start hour.
     */
    fun getUsageGraph(): BatteryGraphModel {
        val now = System.currentTimeMillis()
        val sessions = foregroundSessions(now - SLOTS * SLOT_HOURS * HOUR_MILLIS, now)
        val bars = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        for (slot in 0 until SLOTS) {
            val hoursAgo = (SLOTS - slot) * SLOT_HOURS
            val start = now - hoursAgo * HOUR_MILLIS
            val end = start + SLOT_HOURS * HOUR_MILLIS
            // Each session counts only for its part inside the slot.
            val foreground = sessions.sumOf { (from, to) -> (minOf(to, end) - maxOf(from, start)).coerceAtLeast(0) }
            bars.add(BarEntry(slot.toFloat(), toPercent(foreground)))
            labels.add(formatHourLabel(hoursAgo))
        }
        return BatteryGraphModel(bars, labels)
    }

    /**
     * Each app used today (since midnight) with its foreground time and its share of all apps'
     * time, longest first.
     */
    fun getAppsUsage(): List<BatteryUsage> {
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val stats = usageStatsManager.queryAndAggregateUsageStats(midnight, System.currentTimeMillis())
            .values.filter { it.totalTimeInForeground > 0 }
        val total = stats.sumOf { it.totalTimeInForeground }
        val packageManager = context.packageManager
        return stats.sortedByDescending { it.totalTimeInForeground }.map { usage ->
            val appInfo = try {
                packageManager.getApplicationInfo(usage.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            BatteryUsage(
                usage.packageName,
                appInfo?.loadLabel(packageManager)?.toString() ?: usage.packageName,
                usage.totalTimeInForeground,
                formatTime(usage.totalTimeInForeground),
                String.format(Locale.getDefault(), "%.1f%%", usage.totalTimeInForeground * 100.0 / total),
                appInfo?.loadIcon(packageManager)
            )
        }
    }

    /**
     * Foreground sessions (from, to) of all apps between start and end, from the usage events: an
     * activity's resume to its pause. One paused without a resume since start began before start;
     * one still resumed at end runs to end.
     */
    private fun foregroundSessions(start: Long, end: Long): List<Pair<Long, Long>> {
        val events = usageStatsManager.queryEvents(start, end)
        val event = UsageEvents.Event()
        val resumed = HashMap<String, Long>()
        val sessions = ArrayList<Pair<Long, Long>>()
        while (events.getNextEvent(event)) {
            val key = "${event.packageName}/${event.className}"
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> resumed[key] = event.timeStamp
                UsageEvents.Event.ACTIVITY_PAUSED -> sessions.add((resumed.remove(key) ?: start) to event.timeStamp)
            }
        }
        resumed.values.forEach { sessions.add(it to end) }
        return sessions
    }

    private fun toPercent(timeInMillis: Long): Float {
        val percentage = timeInMillis / (SLOT_HOURS * HOUR_MILLIS).toDouble() * 100
        return if (percentage <= 0.4) 0.3f else percentage.toFloat()
    }

    private fun formatHourLabel(hoursAgo: Int): String {
        val time = Calendar.getInstance()
        time.add(Calendar.HOUR_OF_DAY, -hoursAgo)
        return SimpleDateFormat("hh a", Locale.getDefault()).format(time.time)
    }

    private fun formatTime(timeInMillis: Long): String {
        val minutes = timeInMillis / 60000
        return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
    }

    private companion object {
        const val SLOTS = 8
        const val SLOT_HOURS = 3
        const val HOUR_MILLIS = 3600000L
    }
}
