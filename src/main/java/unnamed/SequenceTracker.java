/*
 * A slot that claims an index from an IndexedSlotHost in accept and gives it back in drain; a
 * negative index marks the slot as free.
 */
package unnamed;

public final class SequenceTracker
extends SlotBase {
    public PendingContinuation continuation;
    public long index;

    @Override
    public final boolean accept(SlotHost host) {
        IndexedSlotHost indexedHost = (IndexedSlotHost)host;
        if (this.index >= 0L) {
            return false;
        }
        // Takes the host's head index and lowers the host's minIndex to it when smaller, so
        // minIndex never exceeds this slot's claimed index.
        long l = indexedHost.headIndex;
        if (l < indexedHost.minIndex) {
            indexedHost.minIndex = l;
        }
        this.index = l;
        return true;
    }

    @Override
    public final Continuation2[] drain(SlotHost host) {
        IndexedSlotHost indexedHost = (IndexedSlotHost)host;
        long l = this.index;
        this.index = -1L;
        this.continuation = null;
        return indexedHost.releaseIndex(l);
    }
}
