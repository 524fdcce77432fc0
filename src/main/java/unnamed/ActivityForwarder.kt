/*
 * Calls the given lifecycle listener's onActivityStarted with the stored activity.
 */
package unnamed

import android.app.Activity

class ActivityForwarder(
    private val activity: Activity
) : (ActivityLifecycleListener)-> Unit {

    override fun invoke(listener: ActivityLifecycleListener) {

        listener.onActivityStarted(activity)

    }
}
