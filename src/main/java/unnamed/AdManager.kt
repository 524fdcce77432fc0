package unnamed

import android.annotation.SuppressLint
import android.app.Activity

/**
 * The activity the home banner is loaded for.
 */
object AdManager {
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var currentActivity: Activity? = null
}
