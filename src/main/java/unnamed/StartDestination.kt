package unnamed

/** Where the app goes after the splash and its paywall. */
enum class StartDestination {
    HOME,
    LANGUAGE,
}
