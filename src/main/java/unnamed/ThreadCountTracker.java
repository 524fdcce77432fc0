/*
 * Keeps a static access-ordered map keyed by thread id; under the class lock, record looks up the
 * current thread's entry but stores nothing.
 */
package unnamed;

public abstract class ThreadCountTracker {
    public static final AccessOrderedMap threadCounts = new AccessOrderedMap(16, 0.75f, true);

    public ThreadCountTracker() {
    }

    public static synchronized void record(Throwable error) {
        long id = Thread.currentThread().getId();
        error.hashCode();
        Integer count = (Integer) threadCounts.get(Long.valueOf(id));
        if (count != null) {
            count.intValue();
        }
    }
}
