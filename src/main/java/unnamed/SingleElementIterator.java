/*
 * Iterates over exactly one element, which may be null. hasNext stays true until next returns the
 * element once, and later calls to next go to CoroutineUtils.throwNoSuchElement.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcs;

public final class SingleElementIterator extends zzcs {
    public final Object element;
    public boolean consumed;

    public SingleElementIterator(Object object) {
        this.element = object;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        boolean bl = this.consumed;
        if (!bl) {
            bl = true;
            this.consumed = bl;
            return this.element;
        }
        CoroutineUtils.throwNoSuchElement();
        return null;
    }
}
