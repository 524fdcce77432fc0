package unnamed

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to [handler] (kind 4: the map's last known location).
 */
class SuccessListener(val kind: Int, val handler: (Location?) -> Unit) : OnSuccessListener<Location?> {
    override fun onSuccess(result: Location?) {
        handler(result)
    }
}
