/*
 * Receives media callbacks keyed by a period id, turns that id into this queue's window index and
 * its own period id through resolveWindowAndPeriod, and passes a task holding the result and the
 * callback's data to j on host.eventHandler. A callback whose id matches no entry in the queue's
 * activePeriodIds produces no task. Each callback builds its own task class, except f and l, which
 * share MediaEventTask and differ only in a final 0 or 1.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzuo;
import com.google.android.gms.internal.ads.zzxf;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzxz;

import java.io.IOException;
import java.util.ArrayList;

public final class MediaSourceEventForwarder implements zzxz, zzuo {
    public final MediaSourceHost host;
    public final MediaPeriodQueue mediaPeriodQueue;

    public MediaSourceEventForwarder(MediaSourceHost mediaSourceHost, MediaPeriodQueue mediaPeriodQueue) {
        this.host = mediaSourceHost;
        this.mediaPeriodQueue = mediaPeriodQueue;
    }

    @Override
    public final void a(int n, zzxo periodId, zzxk loadData) {
        // A null pair means the id matched no active period, so the callback ends here with
        // nothing posted.
        Pair pair = this.resolveWindowAndPeriod(periodId);
        if (pair != null) {
            MediaSourceEventTask mediaSourceEventTask = new MediaSourceEventTask(1, this, pair, loadData);
            ((zzea)this.host.eventHandler).j(mediaSourceEventTask);
        }
    }

    @Override
    public final void b(int n, zzxo periodId, zzxf loadInfo, zzxk loadData, int n2) {
        Pair pair = this.resolveWindowAndPeriod(periodId);
        if (pair != null) {
            MediaLoadEventTask mediaLoadEventTask = new MediaLoadEventTask(this, pair, loadInfo, loadData, n2);
            ((zzea)this.host.eventHandler).j(mediaLoadEventTask);
        }
    }

    @Override
    public final void e(int n, zzxo periodId, zzxf loadInfo, zzxk loadData, IOException iOException, boolean bl) {
        Pair pair = this.resolveWindowAndPeriod(periodId);
        if (pair != null) {
            LoadErrorEventTask loadErrorEventTask = new LoadErrorEventTask(this, pair, loadInfo, loadData, iOException, bl);
            ((zzea)this.host.eventHandler).j(loadErrorEventTask);
        }
    }

    @Override
    public final void f(int n, zzxo periodId, zzxf loadInfo, zzxk loadData) {
        Pair pair = this.resolveWindowAndPeriod(periodId);
        if (pair != null) {
            MediaEventTask mediaEventTask = new MediaEventTask(this, pair, loadInfo, loadData, 0);
            ((zzea)this.host.eventHandler).j(mediaEventTask);
        }
    }

    @Override
    public final void l(int n, zzxo periodId, zzxf loadInfo, zzxk loadData) {
        Pair pair = this.resolveWindowAndPeriod(periodId);
        if (pair != null) {
            MediaEventTask mediaEventTask = new MediaEventTask(this, pair, loadInfo, loadData, 1);
            ((zzea)this.host.eventHandler).j(mediaEventTask);
        }
    }

    // Maps a child period id to this queue's window index and its own period id; null if the period is not active
    public final Pair resolveWindowAndPeriod(zzxo periodId) {
        MediaPeriodQueue queue = this.mediaPeriodQueue;
        zzxo resolvedId = null;
        // A null periodId skips the search and still yields a pair of windowIndex with a null id,
        // so callbacks without a period are forwarded, not dropped.
        if (periodId != null) {
            ArrayList periodIds = queue.activePeriodIds;
            for (int i = 0; i < periodIds.size(); ++i) {
                // Entries are matched only on their d field; the first match wins and later
                // entries with the same d are never examined.
                if (((zzxo)periodIds.get(i)).d != periodId.d) continue;
                Object periodUid = periodId.a;
                int flags = ConcatenatedTimeline.initFlag;
                resolvedId = periodId.a(Pair.create(queue.uid, periodUid));
                break;
            }
            if (resolvedId == null) {
                return null;
            }
        }
        // The window index comes from the queue, never from the callback's int argument, so every
        // forwarded event carries queue.windowIndex.
        return Pair.create(queue.windowIndex, resolvedId);
    }
}
