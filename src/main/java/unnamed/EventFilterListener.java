/*
 * Filters ad events by a map from the first string to a set of accepted second strings. Only a
 * matching pair makes the monitor's event timer record a time; a missing key or an absent member
 * does nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcek;
import com.google.android.gms.internal.ads.zzcev;

import java.util.Map;
import java.util.Set;

public final class EventFilterListener implements zzcev {
    public final AdEventMonitor monitor;
    public final Map eventFilters;

    public EventFilterListener(AdEventMonitor adEventMonitor, Map map) {
        this.monitor = adEventMonitor;
        this.eventFilters = map;
    }

    @Override // com.google.android.gms.internal.ads.zzcev
    public final void zza(String str, String str2) {
        AdEventMonitor adEventMonitor = this.monitor;
        adEventMonitor.getClass();
        Map map = this.eventFilters;
        if (map.containsKey(str) && ((Set) map.get(str)).contains(str2)) {
            zzcek timer = adEventMonitor.eventTimer;
            long now = timer.a.a();
            timer.b.a(-1, now);
        }
    }
}
