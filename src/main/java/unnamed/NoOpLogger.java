/*
 * Singleton ClassMappings whose record and finish callbacks have empty bodies, so anything passed
 * to it is discarded.
 */
package unnamed;

public final class NoOpLogger extends ClassMappings
{
    public static final NoOpLogger INSTANCE;

    static {
        INSTANCE = new NoOpLogger();
    }

    @Override
    public final void record(final int n, final String s, final String str) {
    }

    @Override
    public final void finish() {
    }
}
