package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * Holds the analyzer's settings and scanner for the whole app. initialize builds them for the
 * activity; before that, settings() and scanner() build them from the application.
 */
object MainContext {
    lateinit var mainActivity: MainActivity

    private var settings: AppSettings? = null
    private var scanner: WifiScanManager? = null
    private var appContext: Context? = null
    private val labelCache = LabelCache()

    @JvmStatic
    fun initialize(activity: MainActivity) {
        mainActivity = activity
        build(activity.applicationContext)
    }

    private fun build(context: Context) {
        appContext = context
        val newSettings = AppSettings(PreferenceStore(context))
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val oldListeners = scanner?.listeners?.toList() ?: emptyList()
        settings = newSettings
        scanner = WifiScanManager(context, wifiManager, newSettings).also { it.listeners.addAll(oldListeners) }
    }

    @JvmStatic
    fun settings(): AppSettings {
        ensureBuilt()
        return settings!!
    }

    @JvmStatic
    fun scanner(): WifiScanManager {
        ensureBuilt()
        return scanner!!
    }

    @JvmStatic
    fun houseListOfData(): LabelCache = labelCache

    @JvmStatic
    fun context(): Context {
        ensureBuilt()
        return appContext!!
    }

    /** Before MainActivity initializes it, the application context is used. */
    private fun ensureBuilt() {
        if (appContext == null) {
            build(BaseApp.instance!!.applicationContext)
        }
    }
}
