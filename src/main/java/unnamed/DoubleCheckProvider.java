/*
 * Computes a value once from a delegate provider and caches it, using double-checked locking on
 * volatile fields so that callers after the first skip the lock.
 */
package unnamed;

public final class DoubleCheckProvider implements ValueProvider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance;
  public volatile ValueProvider delegate;

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // Reading instance again catches a recursive call from delegate.get() that already
          // stored a value; the lock is reentrant, so this can happen on one thread.
          Object currentInstance = instance;

          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;

          // Releases the delegate for garbage collection; later calls never reach it because
          // instance is now set.
          delegate = null;
        }
      }
    }
    return result;
  }
  /** Returns a {@link ValueProvider} that caches the value from the given delegate provider. */
  public static ValueProvider wrap(ValueProvider delegate) {
    if (delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    DoubleCheckProvider provider = new DoubleCheckProvider();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }
}
