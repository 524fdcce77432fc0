/*
 * Load callback that passes failures to the LoaderHost. On success it stores the result, builds an
 * ObserverRegistry from it, and flushes callbacks queued while loading. The queued callbacks are
 * moved out under the host's write lock and then posted together to the main handler with the new
 * load state.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SessionCallback extends LoadCallback {
    public final StateHolder state;

    public SessionCallback(StateHolder holder) {
        this.state = holder;
    }

    @Override
    public final void onFailed(Throwable th) {
        ((LoaderHost) this.state.owner).onLoadFailed(th);
    }

    @Override
    public final void onLoaded(LoadResult result) {
        StateHolder holder = this.state;
        holder.result = result;
        LoaderHost host = (LoaderHost) holder.owner;
        // The set passed to the registry comes from Api34Impl on API level 34 and later, and from
        // AdManager below that.
        holder.processor = new ObserverRegistry((LoadResult) holder.result, host.checker, host.options, Build.VERSION.SDK_INT >= 34 ? Api34Impl.createSet() : AdManager.createSet());
        LoaderHost currentHost = (LoaderHost) holder.owner;
        ArrayList arrayList = new ArrayList<>();
        ((ReadWriteLock) currentHost.lock).writeLock().lock();
        try {
            currentHost.loadState = 1;
            arrayList.addAll(currentHost.pendingCallbacks);
            currentHost.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) currentHost.lock).writeLock().unlock();
        }
        // Posting after the unlock keeps listener calls outside the lock, and the copied list is
        // used, so pendingCallbacks can fill again meanwhile.
        currentHost.mainHandler.post(new ListenerDispatch(arrayList, currentHost.loadState, null));
    }
}
