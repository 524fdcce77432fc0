package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * A context in the app language, which MainActivity attaches as its base.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        /** The activity that last attached such a context. */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var activity: Activity? = null
    }
}
