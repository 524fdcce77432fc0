/*
 * Immutable record of one package's screen time, carrying preformatted time and percentage strings
 * plus an icon that may be absent.
 */
package com.obbetor.wifianalyzer.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class BatteryUsage(
    val packageName: String,
    val appName:String,
    val totalScreenTime: Long,
    val formattedTime: String,
    val usagePercentage: String,
    val appIcon: Drawable?
)
