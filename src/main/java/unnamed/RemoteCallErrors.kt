package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * A failed call into the maps service: rethrown unchecked, as the Maps API does.
 */
object RemoteCallErrors {
    @JvmStatic
    fun handle(e: RemoteException): Nothing = throw RuntimeRemoteException(e)
}
