package com.obbetor.wifianalyzer.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Whole days from a stored date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") until now; null when the
 * date can't be read.
 */
object MyDateUtil {
    private val formats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    @JvmStatic
    fun getDays(date: String): Long? {
        for (pattern in formats) {
            try {
                val parsed = SimpleDateFormat(pattern, Locale.US).parse(date) ?: continue
                return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - parsed.time)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }
}
