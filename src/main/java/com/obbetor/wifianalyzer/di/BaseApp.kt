/*
 * Sets up the application: onCreate starts Firebase, loads the Remote Config defaults, and then
 * runs setupTheme only when the current process name equals the package name, which marks the main
 * process. setupTheme publishes this object as the companion's instance, registers the start
 * observer, installs the crash handler and chooses the night mode. The many ad-related names are
 * aliases. The three callback properties read and write the one adCallback slot. adsManager and
 * adsManagerGlobal return this object, and the companion accessors return instance, so they only
 * work after setupTheme has run in the main process.
 */
package com.obbetor.wifianalyzer.di

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import com.example.superresolution.Interface.IExitNativeAdListener
import com.example.superresolution.Interface.INativeAdListener
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.main.ExitScreen

import unnamed.AppOpenAdManager
import unnamed.AppPreferences
import unnamed.AppStartup
import unnamed.ApplicationContract
import unnamed.BaseApplication
import unnamed.CrashHandler
import unnamed.NativeAdCallback
import unnamed.StartActionListener

class BaseApp : BaseApplication(), ApplicationContract {

    val appKey = "YOUR_APP_KEY"

    private var preferences: AppPreferences? = null
    var exitScreen: ExitScreen? = null
    var adCallback : NativeAdCallback? =null

    /** The screen waiting for the shared native ad: the adCallback slot under the B screens' names. */
    var nativeAdCallback: NativeAdCallback?
        get() = adCallback
        set(value) {
            adCallback = value
        }

    /**
     * Another name for adCallback. A write through nativeAdCallback, nativeAdListener or callback
     * replaces the single value that all three return.
     */
    var nativeAdListener: NativeAdCallback?
        get() = adCallback
        set(value) {
            adCallback = value
        }

    var callback: NativeAdCallback?
        get() = adCallback
        set(value) {
            adCallback = value
        }

    /** The application as the B screens' ad manager, which holds the native ad slot. */
    val adsManager: BaseApp
        get() = this

    /**
     * The same object as adsManager, so either name reaches the same adCallback slot.
     */
    val adsManagerGlobal: BaseApp
        get() = this

    /** The A screen waiting for a native ad from NativeAdHelper. */
    var iNativeAdListener: INativeAdListener? = null

    /** The exit screen waiting for its native ad from NativeAdHelper. */
    var exitNativeAdListener: IExitNativeAdListener? = null

    /**
     * Replaces rather than adds. Only one A-screen listener is held at a time, and passing null
     * clears it.
     */
    fun addNativeListener(listener: INativeAdListener?) {
        iNativeAdListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase starts here: library manifests (FirebaseInitProvider) are not merged. Remote
        // Config holds the defaults of res/xml/remote_config until a fetch activates.
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config)
        // From API 28 the process name is read directly. Older versions find it by matching this
        // pid among the running processes, and if no entry matches, processName stays null and
        // setupTheme is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName == processName) {
                setupTheme()
            }
        } else {
            val packageName = packageName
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
        // The only place instance is assigned. Companion accessors read before this, or in any
        // other process, throw because the property is lateinit.
        instance = this

        // The start observer is added only while the start-up work has not been launched.
        if (!AppStartup.started.get()) {
            // A second launch of the start-up work is avoided by checking AppStartup.started
            // first.
            ProcessLifecycleOwner.get().lifecycle.addObserver(StartActionListener(1, this))
        }
        val crashHandler = CrashHandler.lazyInstance.value
        crashHandler.context = applicationContext
        Thread.getDefaultUncaughtExceptionHandler()
        // From here, uncaught exceptions on any thread go to the crash handler, which was given
        // the application context just above.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        val p = preferences?.getTheme()

        val mode = if ((resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        ) {
            "dark"
        } else {
            "light"
        }
        // The flag defaults to true when the key is absent. It becomes false only when preferences
        // is null, which cannot happen here because it was assigned above.
        val firstTime =
            preferences?.prefs?.getBoolean("first_time_theme_changed", true) ?: false
        // On a first run the system setting wins and is stored. For example, with the system in
        // night mode this sets MODE_NIGHT_YES and saves "dark". Later runs use the stored theme,
        // and any value other than "dark", including null, gives MODE_NIGHT_NO.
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
        /**
         * instance holds the Application, which lives for the whole process, so keeping it in a
         * static field ties it to no shorter-lived context.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: BaseApp

        /** The running application (set at start in the main process). */
        @get:JvmName("applicationInstance")
        val applicationInstance: BaseApp
            get() = instance

        /**
         * Returns the same object as applicationInstance, getAdsManager, adsManager(),
         * getAdManager and nativeAdLoader.
         */
        fun getApplicationInstance(): BaseApp = instance

        fun adsManager(): BaseApp = instance

        fun getAdsManager(): BaseApp = instance

        val getAdManager: BaseApp
            get() = instance

        val nativeAdLoader: BaseApp
            get() = instance

        /** Set by MainActivity.onDestroy. */
        @JvmField
        var isActivityAlive = false
        var themeMode = -1
        var sessionTracker: AppOpenAdManager? = null
        var initialized = false
    }
}
