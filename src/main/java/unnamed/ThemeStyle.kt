package unnamed

/**
 * The analyzer's theme setting; the preference stores the index into all().
 */
enum class ThemeStyle {
    DARK,
    LIGHT,
    SYSTEM;

    companion object {
        @JvmStatic
        fun all(): List<ThemeStyle> = values().toList()
    }
}
