package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** Logs that the permission sheet of [fragment] is on screen over [activity]. */
class SheetShowListener(private val fragment: Fragment, private val activity: Activity) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        DebugLog.log(fragment, "permission sheet shown on " + activity.localClassName)
    }
}
