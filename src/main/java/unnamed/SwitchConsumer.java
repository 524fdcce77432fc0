/*
 * Forwards one load event to a zzxz listener. The event carries the dispatcher's period id plus
 * the stored load info and load data. Type 0 calls f on the listener; any other type calls l.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdu;
import com.google.android.gms.internal.ads.zzxf;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzxy;
import com.google.android.gms.internal.ads.zzxz;

public final class SwitchConsumer implements zzdu {
	public final int type;
	public final zzxy eventDispatcher;
	public final zzxf loadInfo;
	public final zzxk loadData;

	public SwitchConsumer(zzxy eventDispatcher, zzxf loadInfo, zzxk loadData, int type) {
		this.type = type;
		this.eventDispatcher = eventDispatcher;
		this.loadInfo = loadInfo;
		this.loadData = loadData;
	}

	@Override
	public final void zza_3(Object object) {
		// Read at delivery time rather than at construction, so the dispatcher's current a field
		// is used.
		zzxo periodId = this.eventDispatcher.a;
		// Any argument other than a zzxz fails here with ClassCastException.
		zzxz listener = (zzxz) object;
		// The type picks which listener callback receives the event
		switch (this.type) {
			case 0: {
				listener.f(0, periodId, this.loadInfo, this.loadData);
				return;
			}
			default: {
				listener.l(0, periodId, this.loadInfo, this.loadData);
				return;
			}
		}
	}
}
