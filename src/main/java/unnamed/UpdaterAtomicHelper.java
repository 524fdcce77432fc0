/*
 * Performs the atomic field operations for FutureState and Waiter through
 * AtomicReferenceFieldUpdater instances made once at class load. The compare-and-set methods pass
 * the matching updater to zzcw.a, the setters use lazySet, and the getAndSet methods swap in a
 * fixed marker and return the previous value.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcu;
import com.google.android.gms.internal.play_billing.zzcw;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * An {@link AtomicHelper} based on {@link AtomicReferenceFieldUpdater}.
 */
public final class UpdaterAtomicHelper extends AtomicHelper {
  /**
   * newUpdater looks each field up by name and throws at class initialisation if it is missing, of
   * another type or not volatile, so renaming one of these fields breaks this class.
   */
  public static final AtomicReferenceFieldUpdater threadUpdater
      = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "a");
  public static final AtomicReferenceFieldUpdater nextUpdater
      = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "b");
  public static final AtomicReferenceFieldUpdater waiterUpdater
      = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "c");
  public static final AtomicReferenceFieldUpdater listenerUpdater
      = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, PendingTask.class, "b");
  public static final AtomicReferenceFieldUpdater valueUpdater
      = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "a");

  @Override
  public final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
    return zzcw.a(waiterUpdater, future, expect, update);
  }

  @Override
  public final boolean casListeners(zzcu future, PendingTask expect, PendingTask update) {
    return zzcw.a(listenerUpdater, future, expect, update);
  }

  @Override
  public final boolean casValue(FutureState future, Object expect, Object update) {
    return zzcw.a(valueUpdater, future, expect, update);
  }

  @Override
  public final void setThread(Waiter waiter, Thread newValue) {
    // lazySet is an ordered store without a full fence, so other threads may see the new value
    // later than after a volatile write.
    threadUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final void setNext(Waiter waiter, Waiter newValue) {
    nextUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final Waiter getAndSetWaiters(zzcu future) {
    // After the swap the field holds Waiter.TOMBSTONE, so only the first caller gets the real list
    // and every later caller gets TOMBSTONE.
    return (Waiter) waiterUpdater.getAndSet(future, Waiter.TOMBSTONE);
  }

  @Override
  public final PendingTask getAndSetListeners(zzcu future) {
    return (PendingTask) listenerUpdater.getAndSet(future, PendingTask.EMPTY);
  }
}
