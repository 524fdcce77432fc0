/*
 * Delivers one stored Location to a listener through the ListenerHolder notifier callback; the
 * holder passed in is not kept.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

public final class LocationNotifier implements ListenerHolder.Notifier {
    public final Location location;

    public LocationNotifier(LocationHolder holder, Location location) {
      this.location = location;
    }

    /**
     * listener must be a LocationListener or the cast throws ClassCastException.
     */
    @Override
    public final void a(Object listener) {
      ((LocationListener) listener).onLocationChanged(this.location);
    }
  }
