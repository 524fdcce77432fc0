package unnamed

import androidx.annotation.DrawableRes
import com.obbetor.wifianalyzer.R
import java.util.Locale

/** A language the app offers: its display name, locale code and flag. */
data class LanguageItem(
    val name: String,
    val code: String,
    @DrawableRes val flag: Int,
) {
    companion object {
        // Exact "language-COUNTRY" match first, then the language alone, then the language part of a code.
        @JvmStatic
        fun findLanguage(languages: List<LanguageItem>, locale: Locale): LanguageItem? {
            var language = locale.language
            // Hebrew and Indonesian are matched as "iw" and "in", the codes getLanguages uses.
            if (language == "he") {
                language = "iw"
            } else if (language == "id") {
                language = "in"
            }
            // With no country the tag ends in "-" and never matches, so the lookup falls through
            // to the language alone.
            val tag = language + "-" + locale.country
            return languages.firstOrNull { it.code.equals(tag, ignoreCase = true) }
                ?: languages.firstOrNull { it.code == language }
                ?: languages.firstOrNull { it.code.substringBefore('-') == language }
        }

        @JvmStatic
        fun getLanguages(): List<LanguageItem> =
            listOf(
                LanguageItem("English (US)", "en-US", R.drawable.ic_english),
                LanguageItem("English (UK)", "en-GB", R.drawable.ic_english_uk),
                LanguageItem("English (India)", "en-IN", R.drawable.ic_tamil),
                LanguageItem("Arabic", "ar", R.drawable.ic_arabic),
                LanguageItem("Hindi", "hi", R.drawable.ic_hindi),
                LanguageItem("Portuguese", "pt", R.drawable.ic_portuguese),
                LanguageItem("Portuguese (Brazil)", "pt-BR", R.drawable.ic_portuguese_brazil),
                LanguageItem("Russian", "ru", R.drawable.ic_russian),
                LanguageItem("Turkish", "tr", R.drawable.ic_turkish),
                LanguageItem("French", "fr", R.drawable.ic_french),
                LanguageItem("French (Canada)", "fr-CA", R.drawable.ic_french_canada),
                LanguageItem("German", "de", R.drawable.ic_german),
                LanguageItem("Japanese", "ja", R.drawable.ic_japanese),
                LanguageItem("Korean", "ko", R.drawable.ic_korean),
                LanguageItem("Chinese (Simplified)", "zh-CN", R.drawable.ic_chinese),
                LanguageItem("Chinese (Taiwan)", "zh-TW", R.drawable.ic_chinese_taiwan),
                LanguageItem("Chinese (Hong Kong)", "zh-HK", R.drawable.ic_chinese_hongkong),
                LanguageItem("Swedish", "sv", R.drawable.ic_swedish),
                LanguageItem("Polish", "pl", R.drawable.ic_polish),
                LanguageItem("Italian", "it", R.drawable.ic_italian),
                LanguageItem("Persian", "fa", R.drawable.ic_persian),
                LanguageItem("Spanish", "es", R.drawable.ic_spanish),
                LanguageItem("Spanish (US)", "es-US", R.drawable.ic_english),
                LanguageItem("Dutch", "nl", R.drawable.ic_dutch),
                LanguageItem("Czech", "cs", R.drawable.ic_czech),
                LanguageItem("Greek", "el", R.drawable.ic_greek),
                LanguageItem("Hebrew", "iw", R.drawable.ic_hebrew),
                LanguageItem("Vietnamese", "vi", R.drawable.ic_vitnamese),
                LanguageItem("Ukrainian", "uk", R.drawable.ic_ukranian),
                LanguageItem("Urdu", "ur", R.drawable.ic_urdu),
                LanguageItem("Tamil", "ta", R.drawable.ic_tamil),
                LanguageItem("Indonesian", "in", R.drawable.ic_indonesian),
                LanguageItem("Malay", "ms", R.drawable.ic_malay),
                LanguageItem("Thai", "th", R.drawable.ic_thai),
                LanguageItem("Bengali", "bn", R.drawable.ic_bengali)
            )
    }
}
