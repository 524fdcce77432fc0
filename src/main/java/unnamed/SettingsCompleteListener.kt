package unnamed

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The end of the location-settings check (kind 0, from the map). When location is off and the
 * system can switch it on, its dialog is shown; the answer comes back to onActivityResult with
 * request code 2001.
 */
class SettingsCompleteListener(val activity: Activity, val kind: Int) :
    OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        if (task.isSuccessful) return
        val exception = task.exception
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(activity, 2001)
            } catch (e: IntentSender.SendIntentException) {
            }
        }
    }
}
