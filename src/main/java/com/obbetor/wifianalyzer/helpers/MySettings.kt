package com.obbetor.wifianalyzer.helpers

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * Small app settings kept in the "my_settings" shared preferences.
 */
class MySettings @Inject constructor(context: Application) {

    private val preferences = context.getSharedPreferences("my_settings", Context.MODE_PRIVATE)

    /**
     * Keeps the result of the last security test ("Safe" or "Un Safe").
     */
    suspend fun saveStatus(status: String) {
        preferences.edit().putString("status", status).apply()
    }
}
