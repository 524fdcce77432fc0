package unnamed

/**
 * Texts that depend on the app language, each with the provider that gives it for a language.
 * The app defines none, so applyLanguage has nothing to rebuild.
 */
enum class LocalizedLabel(val provider: Provider) {
    ;

    interface Provider {
        fun forLanguage(language: String): String
    }

    companion object {
        @JvmStatic
        fun all(): List<LocalizedLabel> = entries
    }
}
