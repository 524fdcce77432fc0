/*
 * Holds one shared, eagerly created ValueProvider in INSTANCE.
 */
package unnamed;

public final class SingletonHolder
implements ValueProvider {
    public static final SingletonHolder INSTANCE;

    static {
        SingletonHolder singletonHolder;
        INSTANCE = singletonHolder = new SingletonHolder();
    }
}
