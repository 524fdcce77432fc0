/*
 * Pairs a generation number and a cleared flag with a weak reference to a TrackedContext, so
 * holding this object does not keep that context reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakContextHolder {
    public int generation;
    public boolean cleared;

    public final WeakReference ref;

    public WeakContextHolder(int generation, TrackedContext target) {
        this.ref = new WeakReference(target);
        this.generation = generation;
    }
}
