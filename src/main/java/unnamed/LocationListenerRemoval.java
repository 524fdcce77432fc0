package unnamed;

import android.os.DeadObjectException;
import android.os.Parcelable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.internal.location.zzec;
import com.google.android.gms.internal.location.zzed;
import com.google.android.gms.internal.location.zzeh;
import com.google.android.gms.internal.location.zzu;
import com.google.android.gms.location.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An operation that removes a {@link dt1.d} from this client.
 */
public final class LocationListenerRemoval extends ym6 {

  /** The listener to be removed. */
  public final dt1.d listener;

  public LocationListenerRemoval(zzbd zzbd, GoogleApiClient googleApiClient, dt1.d listener) {
    super(googleApiClient);
    this.listener = listener;
  }

  @Override
  public final void k(Api.AnyClient anyClient)
      throws DeadObjectException {
    zzec locationClient = (zzec) anyClient;
    // Removal finds an entry only if this key equals the one the listener was stored under.
    ListenerHolder.ListenerKey listenerKey = ListenerHolders.a(this.listener, "LocationListener");
    TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();
    // Provider3, built with 27 and this operation, is notified once the task completes, whether by
    // the FALSE result below or through the object given to the service.
    taskCompletionSource
        .getTask()
        .addOnCompleteListener(
            new Provider3(
                27,
                this));
    ow4 listeners = locationClient.I;
    // Lookup, removal and the service call share one lock. Of two concurrent removals for the same
    // key, only one finds the entry and the other completes with FALSE.
    synchronized (listeners) {
      LocationHolder removed = (LocationHolder) listeners.remove(listenerKey);
      if (removed != null) {
        removed.holder.zza().b = null;
        if (locationClient.p(zzn.b)) {
          zzu service = (zzu) locationClient.getService();
          Parcelable.Creator<zzed> creator = zzed.CREATOR;
          int identityHashCode = System.identityHashCode(removed);
          // The capacity is the digit count plus 18, the length of "ILocationListener@". For
          // example, hash 12345 gives capacity 23 and "ILocationListener@12345".
          StringBuilder sb = new StringBuilder(String.valueOf(identityHashCode).length() + 18);
          sb.append("ILocationListener@");
          sb.append(identityHashCode);
          service.L3(
              new zzed(1, null, removed, null, sb.toString()),
              new jz6(Boolean.TRUE, taskCompletionSource));
        } else {
          ((zzu) locationClient.getService())
              .x3(
                  new zzeh(
                      2,
                      null,
                      removed,
                      null,
                      null,
                      new tz6(taskCompletionSource),
                      null));
        }
      } else {
        taskCompletionSource.setResult(Boolean.FALSE);
      }
    }
  }
}
