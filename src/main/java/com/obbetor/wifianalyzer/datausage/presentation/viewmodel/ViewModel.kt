package com.obbetor.wifianalyzer.datausage.presentation.viewmodel

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import com.obbetor.wifianalyzer.datausage.domain.usecases.DataUsageUseCases

import unnamed.UsageState

class ViewModel(
    val repository: DataUsageUseCases
) : androidx.lifecycle.ViewModel() {

    var usageState: MutableStateFlow<UsageState> = MutableStateFlow(UsageState("", "", ""))

    fun loadDataUsage(displayText: String) {
        val tracker = repository.usageTracker
        val usageList = tracker.storage.dataUsageList
        val context = tracker.application

        // Initialize NetworkStatsManager and get SubscriberId
        tracker.networkStatsManager =
            context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The catch turns any exception from reading the subscriber ID into null, so loading
        // carries on without it.
        tracker.subscriberId = try {
            telephonyManager.subscriberId
        } catch (e: Exception) {
            null
        }

        // Set date range based on displayText
        val calendar: Calendar = Calendar.getInstance(Locale.ROOT)
        when (displayText) {
            "today" -> calendar.add(Calendar.DATE, -1)
            "seven days" -> calendar.set(Calendar.DATE, -7)
            "thirty days" -> calendar.set(Calendar.DATE, -30)
            else -> calendar.set(Calendar.DATE, -30) // Default fallback
        }

        // Network type used for the download/upload figures
        val selectedNetwork = "wifi"
        // selectedNetwork is fixed to "wifi", so networkType is always TYPE_WIFI here.
        val networkType = when (selectedNetwork) {
            "wifi" -> ConnectivityManager.TYPE_WIFI
            "mobile" -> ConnectivityManager.TYPE_MOBILE
            else -> ConnectivityManager.TYPE_WIFI
        }

        // Fetch data usage per app and accumulate the totals
        try {
            // Totals are reset before the loop, so a repeated call does not add on top of the
            // previous run's totals.
            tracker.wifiBytes = 0.0
            tracker.mobileBytes = 0.0

            // A package that is not installed is skipped. Any other exception in this loop ends it
            // at once. The empty catch swallows it, so items already visited
            // keep their new figures and the rest keep their old ones.
            for (usageItem in usageList) {
                // Get the app's UID
                val packageInfo = try {
                    context.packageManager.getApplicationInfo(usageItem.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    continue
                }

                // Fetch actual data usage for the app
                val downloadDoubleArray = tracker.queryUsage(
                    packageInfo.uid,
                    networkType, displayText
                ) // Usage for the selected network type
                val wifiArray =
                    tracker.queryUsage(packageInfo.uid, ConnectivityManager.TYPE_WIFI, displayText) // Wi-Fi usage data
                val dataArray = tracker.queryUsage(
                    packageInfo.uid,
                    ConnectivityManager.TYPE_MOBILE,
                    displayText
                ) // Mobile data usage data

                // Log usage data for debugging
                Log.d(
                    "getDataUsageOfApps",
                    "getDataUsageOfApps: wifiArray: $wifiArray,::::::: dataArray: $dataArray:::::: doubleArray:$downloadDoubleArray"
                )

                // Update total Wi-Fi and mobile bytes
                tracker.wifiBytes += wifiArray[0] + wifiArray[1]
                tracker.mobileBytes += dataArray[0] + dataArray[1]

                // Per-app usage
                val overWifi = (wifiArray[0] + wifiArray[1]).toDouble() // Wi-Fi data usage
                usageItem.overWifi = overWifi
                usageItem.overData = dataArray[0] + dataArray[1].toDouble()
                // overData and overWifi are both assigned just above, so the !! calls cannot throw
                // here.
                usageItem.totalUsage = usageItem.overData!!.plus(usageItem.overWifi!!.toDouble())
                // Index 0 of the selected-network array is stored as download and index 1 as
                // upload.
                usageItem.download = downloadDoubleArray[0]
                usageItem.upload = downloadDoubleArray[1]
            }
            // sortBy is ascending, so the smallest total usage comes first and null totals sort
            // before all others. Lists of zero or one item are left as they are.
            if (usageList.size > 1)
                usageList.sortBy {
                    it.totalUsage
                }
        } catch (ex: Exception) {

        }

        // Speed details load asynchronously on the main dispatcher, so they may still be pending
        // when this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            tracker.getNetworkSpeedDetails()
        }
        // The property is replaced by the tracker's flow, not updated. Anything collecting the
        // earlier flow instance sees no further values, so observers must read usageState after
        // this call.
        usageState = tracker.usageState
    }
}
