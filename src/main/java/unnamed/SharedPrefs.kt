package unnamed

/**
 * The "wifiPref" preferences (prefs, isFromSplash) that AppPreferences holds, under the name the B
 * screens use.
 */
typealias SharedPrefs = AppPreferences
