package unnamed

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/**
 * The result callback of the usage-access settings screen that the data usage screen opens. The
 * access itself is read again when the screen resumes, so the result is only logged.
 */
class WindowAttributesHelper(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Log.d("native_ad_log", "permission results($kind)= ${result.resultCode}")
    }
}

/**
 * Hides the system bars of the given WindowInsetsCompat types (2 is the navigation bar) so the
 * permission sheet that follows fills the screen.
 */
suspend fun Fragment.makeFullScreenNotification(types: Int) {
    val window = activity?.window ?: return
    WindowCompat.getInsetsController(window, window.decorView).hide(types)
}
