package unnamed

import androidx.annotation.DrawableRes

/** A language the app offers: its display name, locale code and flag. */
data class LanguageItem(
    val name: String,
    val code: String,
    @DrawableRes val flag: Int,
)
