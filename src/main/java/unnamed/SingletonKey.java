/*
 * Any two SingletonKey instances are equal and share one hash code, yet each one builds its own
 * ObjectPool with argument 4.
 */
package unnamed;

public final class SingletonKey {
    public final ObjectPool pool;

    public SingletonKey() {

        // Reads both fields so their classes are initialized first.
        int defaultsValue = ConfigDefaults.value;
        int limitsValue = ConfigLimits.value;
        pool = new ObjectPool(4);
    }

    @Override
    public final boolean equals(Object o) {

        return o instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {

        return SingletonKey.class.hashCode();
    }
}
