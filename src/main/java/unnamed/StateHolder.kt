package unnamed

import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * A pair of values MainActivity keeps. From the settings: the theme (first) and the app language
 * (second) as they were when read, so a later change can be told apart. From the activity: the
 * activity and its location permission gate.
 */
class StateHolder {
    var first: Any?
    var second: Any?

    constructor(settings: AppSettings) {
        first = ThemeStyle.all().getOrElse(settings.delegate.getString(R.string.theme_key, "1").toIntOrNull() ?: 1) { ThemeStyle.LIGHT }
        second = settings.appLocale()
    }

    constructor(activity: MainActivity) {
        first = activity
        second = PermissionGate(activity)
    }
}
