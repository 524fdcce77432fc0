package unnamed

import android.content.res.Configuration
import com.obbetor.wifianalyzer.R
import java.util.Locale

/**
 * Texts that depend on the app language and that the analyzer draws itself (the graph titles),
 * each with the provider that gives it for a language.
 */
enum class LocalizedLabel(val provider: Provider) {
    CHANNEL(Provider(R.string.channel)),
    SIGNAL(Provider(R.string.signals));

    /** Reads the text in a given language ("pd" is the system language). */
    class Provider(val resId: Int) {
        fun forLanguage(language: String): String {
            val context = MainContext.context()
            if (language == "pd") {
                return context.getString(resId)
            }
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(if (language.contains('-')) Locale.forLanguageTag(language) else Locale(language))
            return context.createConfigurationContext(configuration).getString(resId)
        }
    }

    companion object {
        @JvmStatic
        fun all(): List<LocalizedLabel> = entries
    }
}
