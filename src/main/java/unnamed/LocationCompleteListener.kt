package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment

/**
 * The available-networks screen's answer to its two requests: the location permission result, and
 * the location-settings check, whose resolvable failure shows the system dialog to turn GPS on.
 */
class LocationCompleteListener(val fragment: WIFINetworksFragment) :
    ActivityResultCallback<Boolean>, OnCompleteListener<LocationSettingsResponse> {

    /** A grant rebuilds the list; a denial leaves the permission cards showing. */
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.activity?.let { fragment.refreshNetworks(it) }
        }
    }

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        val exception = task.exception
        if (exception is ResolvableApiException) {
            fragment.settingsLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
        } else if (task.isSuccessful) {
            fragment.activity?.let { fragment.refreshNetworks(it) }
        }
    }
}
