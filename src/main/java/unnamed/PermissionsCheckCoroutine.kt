package unnamed

import com.onesignal.core.activities.PermissionsActivity

/**
 * Passes intent extras to v only when u().g is null.
 */
suspend fun checkPermissions(activity : PermissionsActivity) {


    // Only handle the intent when no request is pending
    if (activity.u().g != null)
        return

    val extras = activity.intent.extras
    activity.v(extras)
}
