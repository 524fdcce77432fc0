package com.obbetor.wifianalyzer.di

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import com.obbetor.wifianalyzer.ui.main.ExitScreen

import unnamed.AppOpenAdManager
import unnamed.AppPreferences
import unnamed.ApplicationContract
import unnamed.BaseApplication
import unnamed.CrashHandler
import unnamed.LifecycleState
import unnamed.NativeAdCallback
import unnamed.StartActionListener

class BaseApp : BaseApplication(), ApplicationContract {

    val appKey = "YOUR_APP_KEY"

    private var preferences: AppPreferences? = null
    var exitScreen: ExitScreen? = null
    var adCallback : NativeAdCallback? =null

    override fun onCreate() {
        super.onCreate()
        // onCreate runs in every process of the app. Theme and crash-handler setup run only in the
        // main process, whose name equals the package name. getProcessName needs API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName == processName) {
                setupTheme()
            }
        } else {
            val packageName = packageName
            // Below API 28 the process name comes from matching this pid among the running
            // processes. If no match is found, the name stays null and setup is skipped.
            val activityManager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
            var processName: String? = null
            val currentPid = Process.myPid()
            activityManager?.runningAppProcesses?.find { it.pid == currentPid }
                ?.let { processName = it.processName }
            if (packageName == processName) {
                setupTheme()
            }
        }
    }

    private fun setupTheme() {
        preferences = AppPreferences(this)
        instance = this

        // The start observer is added only while LifecycleState.initialized is false.
        if (!LifecycleState.initialized.get()) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(StartActionListener(1, this))
        }
        val crashHandler = CrashHandler.lazyInstance.value
        crashHandler.context = applicationContext
        // The previous default handler is read but not kept, so crashHandler fully replaces it.
        Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        val p = preferences?.getTheme()

        val mode = if ((resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        ) {
            "dark"
        } else {
            "light"
        }
        // The flag defaults to true when unset and becomes false when preferences is null. While
        // it is true, the system night mode picks the theme and that choice is saved. Otherwise
        // the saved theme is used, and any value other than "dark" gives light.
        val firstTime =
            preferences?.sharedPreferences?.getBoolean("first_time_theme_changed", true) ?: false
        if (firstTime && mode == "dark") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            preferences?.setTheme("dark")
        } else if (firstTime && mode == "light") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            preferences?.setTheme("light")
        } else if (p == "dark") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: BaseApp? = null
        var themeMode = -1
        var sessionTracker: AppOpenAdManager? = null
        var initialized = false
    }
}
