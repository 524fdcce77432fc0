/*
 * Wraps an InstanceProvider so its first result is cached and returned on every later get, using
 * double-checked locking on volatile fields. scoped returns an existing ScopedProvider unchanged,
 * so a provider is never wrapped twice. Because the sentinel is a private object, a null result is
 * cached like any other value.
 */
package unnamed;

public final class ScopedProvider implements InstanceProvider {
    /**
     * The sentinel is compared by identity, so no real value, null included, can be mistaken for
     * it.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceProvider delegate;
    public volatile Object instance;

    public static InstanceProvider scoped(InstanceProvider provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = provider;
        return scopedProvider;
    }

    // Double-checked lazy creation; the delegate is dropped once the value is cached
    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // The field is read again after the delegate call, because a reentrant get on
                    // this thread may already have stored a value. The same instance is accepted,
                    // and a different one throws.
                    Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the delegate lets it be collected. Later calls return the cached
                    // field without taking the lock.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
