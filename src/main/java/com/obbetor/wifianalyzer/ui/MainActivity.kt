/*
 * Hosts the app's single navigation screen: it applies the saved or system language before any
 * resources load, builds the layout, wires the bottom bar to the navigation controller, watches
 * the default network, and loads Firebase Remote Config defaults and fetched values once per
 * session. Screens and helpers share state through the companion object's flags and lists, which
 * live as long as the process, not the activity. Preference changes go through
 * onSharedPreferenceChanged, which compares the theme and locale with the snapshot in mainReload.
 * An unchanged pair gets a light refresh, and a changed one gets a full scanner restart.
 * mainReload must be assigned before the first preference change arrives.
 */
package com.obbetor.wifianalyzer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.obbetor.wifianalyzer.R
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.obbetor.wifianalyzer.databinding.ActivityMainBinding
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.sharePref.SharePref
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.AppRuntime
import unnamed.AppPreferences
import unnamed.AppSettings
import unnamed.BannerUpdateListener
import unnamed.BannerCache
import unnamed.BottomNavDestinationListener
import unnamed.ClickListener
import unnamed.ScreenRemoteConfig
import unnamed.LaunchKt
import unnamed.LazyFactory
import unnamed.LocaleContextWrapper
import unnamed.LocalizedLabel
import unnamed.MainActivityCallbacks
import unnamed.MainActivityLazies
import unnamed.MainActivityTask
import unnamed.MainContext
import unnamed.MultiPurposeNetworkCallback
import unnamed.NavDestinationChangedListener
import unnamed.NavigationBarInsets
import unnamed.NavigationController
import unnamed.PermissionGate
import unnamed.PreferenceStore
import unnamed.SharedSession
import unnamed.StateHolder
import unnamed.ThemeStyle
import unnamed.WifiControl
import unnamed.WifiViewModel
import unnamed.greenStatusBar

class MainActivity : Hilt_MainActivity(), SharedPreferences.OnSharedPreferenceChangeListener, BannerUpdateListener {

    /**
     * Process-wide state that every MainActivity instance and other classes read and write, so the
     * values outlast a recreated activity.
     */
    companion object {
        /**
         * onPause sets this to true and onResume sets it to false; isAppPaused reads and writes
         * the same field.
         */
        @JvmField
        var paused: Boolean = false

        @JvmField
        var scanInProgress: Boolean = false

        /**
         * In onDestroy, if either this or skipIntentHandling is true, the shared session and the
         * remote-config-loaded flag are kept for the next activity.
         */
        @JvmField
        var retainState: Boolean = false

        /**
         * When true, handleIntent ignores the intent data, and onDestroy keeps the shared session.
         */
        @JvmField
        var skipIntentHandling: Boolean = false

        @JvmField
        var instance: MainActivity? = null

        @JvmField
        val permissionRequests = ArrayList<Any>()

        @JvmField
        val pendingRequests = ArrayList<Any>()

        @JvmField
        val cacheUpdatedFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

        @JvmField
        val readyFlag: MutableStateFlow<Boolean> = MutableStateFlow(true)

        /**
         * onActivityResult sets this for request 2001. Because a StateFlow only emits when the
         * value changes, getting the same result twice gives collectors one update.
         */
        @JvmField
        val locationGrantedFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

        /** True while an interstitial is up or about to show (the ad helpers set it). */
        @JvmField
        var interstatialShow: Boolean = false

        /** When the last interstitial was dismissed (ms), for the capping. */
        @JvmStatic
        fun setInterstatialShow(value: Boolean) {
            interstatialShow = value
        }

        @JvmField
        var interstitialTimeElapsed: Long = 0L

        @JvmField
        var loadData: Boolean = false

        /** The paused flag under the ad helpers' name. */
        @JvmStatic
        var isAppPaused: Boolean
            get() = paused
            set(value) {
                paused = value
            }

        @JvmField
        var cameFromMap: Boolean = false

        @JvmField
        var backClickValidForMap: Boolean = false

        @JvmStatic
        fun setCameFromMap(value: Boolean) {
            cameFromMap = value
        }

        @JvmStatic
        fun setBackClickValidForMap(value: Boolean) {
            backClickValidForMap = value
        }

        /** Clear while a one-shot click is being handled (Extensions.setOnOneClickListener). */
        @JvmField
        var clickable: Boolean? = true

        @JvmField
        var isActive: Boolean = false

        @JvmField
        var languageChanged: Boolean = false

        /** The hotspots near the user, as the hotspot tabs read them. */
        @JvmField
        var nearByList: ArrayList<NearbyHotspot> = ArrayList()

        /**
         * Returns the shared list itself, so a caller that changes it changes what every hotspot
         * tab reads.
         */
        @JvmStatic
        fun getNearByList(): ArrayList<NearbyHotspot> = nearByList

        /** The Wi-Fi networks in range, as the all-Wi-Fi tab reads them. */
        @JvmField
        var inRangeListGeneral: ArrayList<Any> = ArrayList()

        /**
         * Language codes that attachBaseContext accepts when it follows the system language.
         * Hebrew and Indonesian appear under their legacy codes "iw" and "in", so
         * attachBaseContext maps "he" and "id" to them before the lookup.
         */
        @JvmField
        val supportedLanguages = mutableListOf(
            "ar",
            "bn",
            "cs",
            "de",
            "el",
            "en",
            "es",
            "fa",
            "fr",
            "hi",
            "in",
            "it",
            "iw",
            "ja",
            "ko",
            "ms",
            "nl",
            "phi",
            "pl",
            "pt",
            "ru",
            "sv",
            "ta",
            "th",
            "tr",
            "uk",
            "ur",
            "vi",
            "zh"
        )

    }

    /**
     * Assigned in onCreate; onSharedPreferenceChanged reads its second value as a PermissionGate
     * to decide whether to restart scanning.
     */
    lateinit var permissionService: StateHolder

    /**
     * Snapshot of the last applied theme (first) and locale (second). It is never assigned in
     * onCreate, and reading it before the start-up code sets it throws
     * UninitializedPropertyAccessException. The restart path in onSharedPreferenceChanged replaces
     * it with a snapshot of the reloaded settings.
     */
    lateinit var mainReload: StateHolder

    /** mainReload under the name the start-up code uses. */
    var mainReloadState: StateHolder
        get() = mainReload
        set(value) {
            mainReload = value
        }

    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var appViewModel: AppViewModel

    /**
     * Built on first use; onDestroy writes through it, so the SharePref is created there at the
     * latest.
     */
    val sharePref: SharePref by lazy { SharePref(this) }

    /** The "wifiPref" settings (location request count, theme). */
    val preferences: AppPreferences by lazy { AppPreferences(this) }

    val preferenceHolder: AppPreferences
        get() = preferences

    var retainedFlag = false

    /**
     * The binding getter casts the value this produces to ActivityMainBinding. The first read
     * happens in onCreate's setContentView.
     */
    private val bindingLazy = LazyFactory.create(MainActivityLazies(this, 0))

    /**
     * The language applyLanguage last loaded labels for; applyLanguage rebuilds the label cache
     * only when the settings language differs from it.
     */
    var currentLanguage: String = ""

    /** Set while a paywall draws under the status bar; the root then leaves its top inset to it. */
    var isEdgeToEdge = false

    /**
     * Kept so onDestroy can unregister the same callback instance that onCreate registered, then
     * cleared.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    val binding: ActivityMainBinding
        get() = bindingLazy.value as ActivityMainBinding


    private val navControllerLazy = LazyFactory.create(MainActivityLazies(this, 2))


    /**
     * Cast from the lazy value made with MainActivityLazies(this, 2). Both bottom-bar listeners,
     * handleIntent and updateBannerAd go through this controller.
     */
    val navController: NavigationController
        get() = navControllerLazy.value as NavigationController


    /**
     * Captured when the object is constructed, before attachBaseContext runs. In a fresh process
     * it holds the device default. Because createLocalizedContext calls LocaleList.setDefault, a
     * later instance in the same process sees the locale the app chose.
     */
    val systemLanguage: String = Locale.getDefault().language


    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the activity reaches STARTED.
     */
    val locationPermissionLauncher: ActivityResultLauncher<Any> =
        registerForActivityResult(unnamed.ResultContract(0), MainActivityCallbacks(this))


    /** Logs an analytics event named by the text (see AnalyticsLogger.logEvent). */
    fun postAnalytic(click: String) {
        AnalyticsLogger.logEvent(this, click)
    }

    fun logEvent(event: String) {
        AnalyticsLogger.logEvent(this, event)
    }

    /** Logs a screen view for the named screen. */
    fun postFragNameAnalytic(name: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        // Uses FirebaseAnalytics.getInstance rather than the firebaseAnalytics field, so it also
        // works before onCreate assigns that field.
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /** Lets one-shot clicks through again after a short pause (see Extensions.setOnOneClickListener). */
    fun clickAble() {
        // The flag lives in the companion object, so it is reset after 500 ms even if this
        // activity is destroyed in the meantime. The reset always runs on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ clickable = true }, 500L)
    }

    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds "package:" plus this app's package name, which makes the system details screen
        // open for this app.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    fun handleIntent(intent: Intent?) {
        // Only data whose string form is exactly "feedbackScreen" opens the feedback screen, with
        // the argument navigation = comesThroughIntent. A null intent, null data or any other
        // string does nothing.
        if (!skipIntentHandling) {
            val uri = intent?.data?.toString()
            if (uri == "feedbackScreen") {
                val bundle = bundleOf("navigation" to "comesThroughIntent")
                navController.navigate(R.id.feedbackFragment, bundle, null)
            }
        }
    }

    fun setupNavController() {
        // The controller is taken from the nav host view and its parents.
        val controller: NavController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
        // With no NavOptions, each call puts another map destination on the back stack.
        controller.navigate(R.id.mapFragment, null, null)
    }

    fun applyLanguage() {
        val mainContext = MainContext
        val newLanguage = mainContext.settings().getAppLanguage()
        if (newLanguage != currentLanguage) {
            // For each LocalizedLabel, the cached text is replaced with its provider's text for
            // the new language. Recording currentLanguage afterwards makes the next call with the
            // same language a no-op.
            val labelCache = mainContext.houseListOfData()

            for (label in LocalizedLabel.all()) {
                labelCache.labels.put(label, label.provider.forLanguage(newLanguage))
            }
            currentLanguage = newLanguage
        }
    }

    fun createLocalizedContext(context: Context, language: String): LocaleContextWrapper {
        // "pd" means follow the system and uses systemLanguage. A value with a hyphen is parsed as
        // a BCP 47 tag, so "pt-BR" gives Portuguese (Brazil), and anything else is a bare language
        // code such as "fr".
        val locale = if (language == "pd") {
            Locale(systemLanguage)
        } else {
            if (language.contains('-')) Locale.forLanguageTag(language) else Locale(language)
        }
        val config = context.resources.configuration

        val localeList = LocaleList(locale)
        // This also changes the process default locale, which later Locale.getDefault calls and
        // new instances see.
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)

        return LocaleContextWrapper(context.createConfigurationContext(config))
    }


    override fun attachBaseContext(context: Context?) {
        if (context != null) {
            val sharedPref = context.getSharedPreferences("wifiPref", Context.MODE_PRIVATE)
            val lang = sharedPref.getString("applanguage", "pd")
            Log.i("base_context", "attachBaseContext: 1 $lang")
            // A stored value starting with "pd", the default when nothing is saved, follows the
            // device language. For example, the system locale he-IL maps to "iw", which is in the
            // list, so the full tag "he-IL" is applied. The locale sw-KE maps to "sw", which is
            // not in the list, so English is used.
            if (lang != null && lang.startsWith("pd")) {
                val systemLocale = Resources.getSystem().configuration.locale
                val systemLanguage = when (systemLocale.language) {
                    "he" -> "iw"  // Hebrew
                    "id" -> "in"  // Indonesian
                    else -> systemLocale.language
                }

                if (systemLanguage in supportedLanguages) {
                    super.attachBaseContext(createLocalizedContext(context, systemLocale.toLanguageTag()))
                } else {
                    super.attachBaseContext(createLocalizedContext(context, "en"))
                }
                return
            }
            // Any other stored value, such as "de" or "pt-BR", is applied as it is, without
            // checking supportedLanguages.
            val resizeContext = lang?.let { language ->
                createLocalizedContext(context, language)
            }

            super.attachBaseContext(resizeContext)
            return
        }
        Log.i("base_context", "attachBaseContext: 2 $context")
        super.attachBaseContext(context)
    }

    override fun hideAds() {
        // Clears the view model callback as updateBannerAd does, then removes the banner from the
        // layout entirely.
        WifiViewModel.callBack = null
        binding.bannerAdView.visibility = View.GONE
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        greenStatusBar("debug Location 5 ")
        Log.d("interstitial_ad_log", "requestCode = $requestCode")
        // 2001 is the location request. RESULT_OK sets the flag true and RESULT_CANCELED sets it
        // false. Any other result code leaves the flag as it was.
        if (requestCode == 2001) {
            val flag = locationGrantedFlag
            if (resultCode == Activity.RESULT_OK) {
                AnalyticsLogger.logEvent(
                    this, "location_permission_allowed"
                )
                greenStatusBar("LocationStatus in Main 1")
                flag.value = true
            } else if (resultCode == Activity.RESULT_CANCELED) {
                greenStatusBar("LocationStatus in Main 2")
                AnalyticsLogger.logEvent(
                    this,
                    "location_permission_un_allowed"
                )
                flag.value = false
            }
        }
    }

    override fun onBackPressed() {
        val welcomeBackView = findViewById<View>(R.id.welcome_back)

        // The layout must contain a welcome_back view. While it is visible, Back is consumed and
        // nothing happens.
        if (welcomeBackView.visibility == View.VISIBLE) {
            android.util.Log.d("MainActivity", "Back press prevented because welcome_back is visible.")
            return
        }

        super.onBackPressed()
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Called before setContentView so the content draws behind the system bars; the insets
        // listeners set below then decide how much padding each view takes.
        enableEdgeToEdge()

        setContentView(binding.root)

        val root = findViewById<View>(R.id.mainActivity)
        // From Android Q on, the system's contrast scrim behind the navigation bar is turned off.
        // Older versions get a solid white navigation bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        } else {
            @Suppress("DEPRECATION")
            window.navigationBarColor = getColor(R.color.white)
        }
        ViewCompat.setOnApplyWindowInsetsListener(root, MainActivityCallbacks(this))

        binding.bottomNavigation.setOnApplyWindowInsetsListener(NavigationBarInsets(0))

        // Handles the intent that launched the activity. Intents that arrive later come through
        // onNewIntent.
        handleIntent(intent)

        // Runs in lifecycleScope on the IO dispatcher, so this task is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = MainActivityTask(this, null, 0))

        val wifiManager: WifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        LocaleContextWrapper.activity = this

        binding.actionButton.setOnClickListener(ClickListener(24, this))

        val backgroundTask = MainActivityTask(this, null, 1)
        // GlobalScope is not tied to this activity, so this second task keeps running after
        // onDestroy.
        GlobalScope.launch(block = backgroundTask)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FirebaseAnalytics.getInstance(this)

        // Bottom navigation follows the navigation controller's destinations
        val bottomNavigation = binding.bottomNavigation
        val controller = navController
        // Taps on the bottom bar go to MainActivityCallbacks. Destination changes flow back to the
        // bar through a WeakReference, so the controller's listener does not keep the view alive.
        bottomNavigation.setOnItemSelectedListener(MainActivityCallbacks(this))
        val reference = WeakReference(bottomNavigation)
        controller.addOnDestinationChangedListener(BottomNavDestinationListener(reference, controller))
        navController.addOnDestinationChangedListener(NavDestinationChangedListener(this))

        Handler(Looper.getMainLooper())

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = MultiPurposeNetworkCallback(0, this)
        networkCallback = callback
        // The callback tracks whichever network is the system default. It is unregistered in
        // onDestroy through the networkCallback field.
        connectivityManager.registerDefaultNetworkCallback(callback)

        // Runs once per session. onDestroy clears remoteConfigLoaded unless the state is retained,
        // so the next activity sets up the config again.
        if (!ScreenRemoteConfig.remoteConfigLoaded) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // An interval of 0 lets this session's fetch through.
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
            )

            // Reads the key/value defaults from res/xml/remote_config
            val configContext = applicationContext
            // Collects key/value pairs from each entry element. For
            // <entry><key>k</key><value>v</value></entry>, the text events set key to k and value
            // to v, and the entry's end tag stores k → v and resets both. An entry missing either
            // tag is logged and dropped. Any end tag clears tagName, so text after it is ignored.
            val defaults = HashMap<String, String>()
            try {
                val resources = configContext.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml: XmlPullParser = resources.getXml(R.xml.remote_config)
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                key = null
                                value = null
                            }
                            tagName = null
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            // If parsing stopped on an exception, the entries read before the error are still set
            // as defaults. They apply until fetched values are activated.
            remoteConfig.setDefaultsAsync(defaults as Map<String, Any>)

            // When the fetch ends, the screens' config values are read again (fetched ones if it
            // activated, the defaults otherwise).
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                // addOnCompleteListener fires on failure as well as success, so the flag is set
                // and screens refresh even when the fetch fails.
                ScreenRemoteConfig.remoteConfigLoaded = true
                ScreenRemoteConfig.refresh()
                LaunchKt.refresh()
                AppRuntime.refresh()
            }
        }

        permissionService = StateHolder(this)

        val configuration = resources.configuration
        // Caps the font scale at 0.9. For example, a system scale of 1.3 becomes 0.9, and with a
        // density of 2.75 the scaledDensity becomes 2.475. Scales of 0.9 or less are left
        // unchanged.
        if (configuration.fontScale > 0.9) {
            configuration.fontScale = 0.9f
            val metrics = resources.displayMetrics
            val windowManager = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }

        val point = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(point)
    }

    override fun onDestroy() {
        greenStatusBar("MainActivity_OnDestroyedCalled  true")
        super.onDestroy()
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null

        // apply writes the change to disk in the background and does not report failures.
        val edit = sharePref.preferences.edit()
        edit.putBoolean("first_time_theme_changed", false)
        edit.apply()
        BaseApp.isActivityAlive = true
        // The session and the remote-config flag are cleared only when neither retainState nor
        // skipIntentHandling is set.
        if (!retainState && !skipIntentHandling) {
            SharedSession.current = null
            ScreenRemoteConfig.remoteConfigLoaded = false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent still returns the launch intent here, since setIntent is not called; only this
        // new intent is checked for the feedback link.
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    /**
     * Three outcomes are possible. If neither the theme nor the locale changed, it reapplies
     * keep-screen-on and the language, then refreshes the scanner. If either one changed, it stops
     * the scanner, reloads the settings and restarts scanning. The stored theme is parsed as an
     * integer and used as an index into ThemeStyle.all(). An index out of range, such as 5 with
     * fewer styles, falls back to LIGHT, and a non-numeric value throws NumberFormatException.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        val mainContext = MainContext
        Log.d("graph_behave", "onSharedPreferenceChanged: true")
        val reloadState = mainReload
        val settings = mainContext.settings()

        val theme = ThemeStyle.all()
        val themeValue = theme.getOrElse(
            Integer.parseInt(
                (settings.delegate as PreferenceStore).getString(
                    R.string.theme_key,
                    1.toString()
                )
            )
        ) { ThemeStyle.LIGHT }

        val themeChanged: Boolean = reloadState.first != themeValue

        if (themeChanged) {
            reloadState.first = themeValue
        }

        // When the theme changed, the locale is not compared here; the new mainReload built at the
        // end of the restart path records both.
        if (!themeChanged) {
            val localeValue = settings.appLocale()
            val localeUnchanged = reloadState.second == localeValue
            if (!localeUnchanged) {
                reloadState.second = localeValue
            }
            if (localeUnchanged) {
                val store = mainContext.settings().delegate as PreferenceStore
                if (store.getBoolean(
                        R.string.keep_screen_on_key,
                        store.context.resources.getBoolean(R.bool.keep_screen_on_default)
                    )
                ) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                applyLanguage()
                // Returning here skips the scanner teardown below.
                mainContext.scanner().refresh()
                return
            }
        }

        // Settings changed: stop scanning and restart with the new configuration
        val scanner = mainContext.scanner()
        // Removing the pending periodic-scan runnable stops scanning before its results are
        // cleared.
        val periodicScan = scanner.periodicScan
        (periodicScan.handler as Handler).removeCallbacks(periodicScan)
        (scanner.scanResults as ArrayList<*>).clear()
        val scannerSettings = scanner.settings as AppSettings
        // From Android Q on, apps cannot switch Wi-Fi off themselves, so the "Wi-Fi off" setting
        // is read only on older versions.
        val turnOffWifi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            false
        } else {
            val store = scannerSettings.delegate as PreferenceStore
            store.getBoolean(
                R.string.wifi_off_on_exit_key,
                store.context.resources.getBoolean(R.bool.wifi_off_on_exit_default)
            )
        }

        if (turnOffWifi) {
            val wifiControl = scanner.wifiControl as WifiControl
            var isWifiEnabled = false
            // If the Wi-Fi state cannot be read, it counts as off and nothing is switched.
            try {
                isWifiEnabled = wifiControl.wifiManager.isWifiEnabled
            } catch (e: Exception) {
                // Wi-Fi state unavailable; treated as disabled
            }
            if (isWifiEnabled) {
                try {
                    val wifiSettings = wifiControl.settings
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val activityContext = MainContext.mainActivity
                        activityContext.startActivity(Intent("android.settings.panel.action.WIFI"))
                    } else {
                        (wifiSettings.delegate as WifiManager).setWifiEnabled(false)
                    }
                } catch (e: Exception) {
                    // Switching Wi-Fi off is best effort
                }
            }
        }

        val receiver = scanner.scanResultsReceiver
        // Unregistering only when the registered flag is set avoids the IllegalArgumentException
        // Android throws for a receiver that is not registered.
        if (receiver.registered) {
            (receiver.activity as MainActivity).unregisterReceiver(receiver)
            receiver.registered = false
        }

        if ((resources.configuration.screenLayout and 0xf) != 3) {
        }

        // Rebuilds the main context and settings, then takes a fresh theme/locale snapshot.
        // Re-registering this listener keeps one entry, because SharedPreferences stores its
        // listeners in a map.
        mainContext.initialize(this)
        val newSettings = mainContext.settings()
        newSettings.reload()
        applyLanguage()
        mainReload = StateHolder(newSettings)
        (newSettings.delegate as PreferenceStore).sharedPreferences().registerOnSharedPreferenceChangeListener(this)

        if ((permissionService.second as PermissionGate).isGranted()) {
            val scan = MainContext.scanner().periodicScan
            val handler = scan.handler as Handler
            handler.removeCallbacks(scan)
            // Removing the runnable first leaves a single pending scan, which then starts after 1
            // ms.
            handler.postDelayed(scan, 1L)
        } else {
            val gate = permissionService.second as PermissionGate
            if (!gate.isGranted()) {
                (gate.activity as MainActivity).isFinishing
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Shows the banner only on the home and Wi-Fi list screens, and returns early on the QR and
     * ping screens. If the ad frame is empty and the cached ad has no parent, that ad is attached,
     * because a view can have only one parent. If the frame is still empty after that, the banner
     * is hidden. A frame that already holds an ad is left as it is.
     */
    override fun updateBannerAd() {
        WifiViewModel.callBack = null

        // No banner on the QR scanner or ping test screens
        val qrEntry = navController.currentBackStackEntry
        if (qrEntry != null && qrEntry.destination.id == R.id.QRScanningFragment) {
            return
        }
        val pingEntry = navController.currentBackStackEntry
        if (pingEntry != null && pingEntry.destination.id == R.id.frg_ping_test) {
            return
        }
        val views = binding
        val homeEntry = navController.currentBackStackEntry
        if (homeEntry == null || homeEntry.destination.id != R.id.homeFragment) {
            val listEntry = navController.currentBackStackEntry
            if (listEntry == null || listEntry.destination.id != R.id.wifiListsFragment) {
                return
            }
        }

        // When BannerCache.suppressed is set, the banner's visibility and contents are left as
        // they are.
        if (!BannerCache.suppressed) {
            val banner = views.bannerAdView
            if (banner.adFrame.childCount == 0) {
                val cachedAd = BannerCache.adView
                if (cachedAd != null && cachedAd.parent == null) {
                    banner.visibility = View.VISIBLE
                    banner.loadingText.visibility = View.GONE
                    banner.adFrame.removeAllViews()
                    banner.adFrame.addView(BannerCache.adView)
                    return
                }
            }
            if (banner.adFrame.childCount == 0) {
                banner.visibility = View.GONE
            }
        }
    }


}
