@file:JvmName("GreenStatusBar")

package unnamed

import android.util.Log

/**
 * A debug trace tagged with the caller's class name.
 */
fun Any.greenStatusBar(message: String) {
    Log.d(javaClass.simpleName, message)
}
