package unnamed

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat

/**
 * Debug logging tagged with the caller's class name, and the permission check of
 * androidx ContextCompat.
 */
object DebugLog {
    @JvmStatic
    fun log(caller: Any, message: String) {
        Log.d(caller.javaClass.simpleName, message)
    }

    @JvmStatic
    fun logDebug(caller: Any, message: String) {
        Log.d(caller.javaClass.simpleName, message)
    }

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
