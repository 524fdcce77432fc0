/*
 * Listens to measurement events and forwards only those whose name is in the filter's name set. A
 * forwarded name is looked up in the zzjm.b table, and when found the entry at the same index of
 * zzjm.a replaces it. The result is put in a Bundle under "events" and sent to the filter's
 * callback with code 2.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjm;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventFilter filter;

    public AnalyticsEventForwarder(EventFilter filter) {
        this.filter = filter;
    }

    @Override
    public final void a(long timestamp, Bundle params, String origin, String name) {
        String mappedName;
        if (this.filter.eventNames.contains(name)) {
            Bundle bundle = new Bundle();
            EventMap eventMap = EventMappings.map;
            // Both bounds are 33, so at most 33 table entries are scanned.
            int min = Math.min(33, 33);
            int i = 0;
            // Looks up the name among the known events and takes its counterpart.
            while (true) {
                if (i >= min) {
                    mappedName = null;
                    break;
                }
                String candidate = zzjm.b[i];
                // Null-safe match: a null name matches only a null table entry.
                if ((name == null && candidate == null) || (name != null && name.equals(candidate))) {
                    mappedName = zzjm.a[i];
                    break;
                }
                i++;
            }
            // A name not found in the table is forwarded unchanged.
            if (mappedName != null) {
                name = mappedName;
            }
            bundle.putString("events", name);
            this.filter.callback.dispatch(2, bundle);
        }
    }
}
