package unnamed

import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * Two values MainActivity compares against later: for the settings, the theme and the locale at
 * the last (re)start; for the activity, its location permission gate (second).
 */
class StateHolder(var first: Any?, var second: Any?) {
    constructor(settings: AppSettings) : this(settings.themeStyle(), settings.appLocale())

    constructor(activity: MainActivity) : this(null, PermissionGate(activity))
}
