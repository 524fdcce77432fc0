package com.obbetor.wifianalyzer.sharePref

import android.content.Context
import android.content.SharedPreferences
import unnamed.BillingUtils

/**
 * The app's settings in the "wifiPref" preferences: the premium flag that billing sets, the
 * first-launch flag that the launcher's Next sets, and the advertising id the splash reads.
 */
class SharePref(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("wifiPref", Context.MODE_PRIVATE)

    /** True once the lifetime purchase is stored here or a subscription is recorded (BillingUtils). */
    val premium: Boolean
        get() = preferences.getBoolean("premium", false) || BillingUtils.hasPurchases

    fun setPremium(value: Boolean) {
        preferences.edit().putBoolean("premium", value).apply()
    }

    /** True once the first-run launcher screen has been passed with Next. */
    val firstLaunch: Boolean
        get() = preferences.getBoolean("first_launch", false)

    fun setIsFirstLaunch(value: Boolean) {
        preferences.edit().putBoolean("first_launch", value).apply()
    }

    var deviceID: String?
        get() = preferences.getString("device_id", null)
        set(value) {
            preferences.edit().putString("device_id", value).apply()
        }
}
