package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

/** Result of the permission request a screen registers; the outcome is logged. */
class ActivityResultHandler(private val kind: Int, private val fragment: Fragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        DebugLog.log(fragment, "permission result ($kind): $result")
    }
}
