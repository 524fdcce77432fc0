package unnamed

/**
 * The app themes in the order of their stored index (R.string.theme_key): 0 dark, 1 light.
 */
enum class ThemeStyle {
    DARK,
    LIGHT;

    companion object {
        @JvmStatic
        fun all(): List<ThemeStyle> = entries
    }
}
