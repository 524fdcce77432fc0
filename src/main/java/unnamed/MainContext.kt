package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * The scanner's context, built for MainActivity at start (and again when its settings change):
 * the activity, its settings, the scanner and the language-dependent labels.
 */
object MainContext {
    lateinit var mainActivity: MainActivity

    private lateinit var currentSettings: AppSettings

    private lateinit var currentScanner: WifiScanner

    private val labelCache = LabelCache()

    fun initialize(activity: MainActivity) {
        mainActivity = activity
        currentSettings = AppSettings(PreferenceStore(activity.applicationContext))
        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        currentScanner = WifiScanner(activity, currentSettings, WifiControl(wifiManager))
    }

    fun settings(): AppSettings = currentSettings

    fun scanner(): WifiScanner = currentScanner

    fun houseListOfData(): LabelCache = labelCache

    /** Each label's text in the current app language. */
    class LabelCache {
        val labels = HashMap<LocalizedLabel, String>()
    }
}
