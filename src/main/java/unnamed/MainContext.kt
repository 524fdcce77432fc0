package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * The scanner's context, built for MainActivity at start (and again when its settings change):
 * the activity, its settings, the scanner and the language-dependent labels. A screen that reads
 * it before MainActivity has built it gets one built from the application.
 */
object MainContext {
    lateinit var mainActivity: MainActivity

    private var currentSettings: AppSettings? = null

    private var currentScanner: WifiScanner? = null

    private var appContext: Context? = null

    private val labelCache = LabelCache()

    fun initialize(activity: MainActivity) {
        mainActivity = activity
        build(activity, activity.applicationContext)
    }

    private fun build(activity: MainActivity?, context: Context) {
        appContext = context
        currentSettings = AppSettings(PreferenceStore(context))
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The graphs registered on the old scanner keep listening on the new one.
        val listeners = currentScanner?.listeners?.toList() ?: emptyList()
        currentScanner = WifiScanner(activity, currentSettings!!, WifiControl(wifiManager), activity ?: context).also {
            it.listeners.addAll(listeners)
        }
    }

    private fun ensureBuilt() {
        if (appContext == null) {
            build(null, BaseApp.instance.applicationContext)
        }
    }

    fun settings(): AppSettings {
        ensureBuilt()
        return currentSettings!!
    }

    fun scanner(): WifiScanner {
        ensureBuilt()
        return currentScanner!!
    }

    fun context(): Context {
        ensureBuilt()
        return appContext!!
    }

    fun houseListOfData(): LabelCache = labelCache

    /** Each label's text in the current app language. */
    class LabelCache {
        val labels = HashMap<LocalizedLabel, String>()

        /** The cached text, or the text in the system language before applyLanguage has run. */
        fun label(label: LocalizedLabel): String = labels[label] ?: label.provider.forLanguage("pd")
    }
}
