package unnamed

import com.obbetor.wifianalyzer.R

/**
 * The analyzer's settings over a PreferenceStore: the selected band and the app language.
 */
class AppSettings(val delegate: PreferenceStore) {

    fun getWifiBand(): WifiBand =
        WifiBand.values().firstOrNull { it.name == delegate.getString(R.string.wifi_band_key, WifiBand.GHZ2.name) }
            ?: WifiBand.GHZ2

    fun setWifiBand(band: WifiBand) {
        delegate.saveString(R.string.wifi_band_key, band.name)
    }

    /** The language chosen on the language screen ("pd" follows the system). */
    fun getAppLanguage(): String =
        delegate.context.getSharedPreferences("wifiPref", 0).getString("applanguage", "pd") ?: "pd"

    fun appLocale(): String = getAppLanguage()

    /** Settings are read on every call, so there is nothing cached to drop. */
    fun reload() {
    }
}
