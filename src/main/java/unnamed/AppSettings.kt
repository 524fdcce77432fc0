package unnamed

import android.content.Context
import com.obbetor.wifianalyzer.R
import java.util.Locale

/**
 * The scanner's settings, read live from delegate (a PreferenceStore; WifiControl keeps its
 * WifiManager here). The app language is the "applanguage" of the "wifiPref" preferences, as
 * MainActivity.attachBaseContext reads it.
 */
class AppSettings(val delegate: Any) {
    private val store: PreferenceStore
        get() = delegate as PreferenceStore

    fun getAppLanguage(): String =
        store.context.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).getString("applanguage", "pd") ?: "pd"

    fun appLocale(): Locale = Locale.forLanguageTag(getAppLanguage())

    fun themeStyle(): ThemeStyle =
        ThemeStyle.all().getOrElse(Integer.parseInt(store.getString(R.string.theme_key, 1.toString()))) { ThemeStyle.LIGHT }

    /** The band the analyzer tab shows (2.4 GHz until one is chosen). */
    fun getWifiBand(): WifiBand =
        WifiBand.values().firstOrNull { it.name == store.getString(R.string.wifi_band_key, WifiBand.GHZ2.name) }
            ?: WifiBand.GHZ2

    fun setWifiBand(band: WifiBand) {
        store.saveString(R.string.wifi_band_key, band.name)
    }

    /** Values are read from the preferences on every call, so there is nothing to reload. */
    fun reload() {
    }
}
