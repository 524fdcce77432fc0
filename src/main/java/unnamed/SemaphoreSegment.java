/*
 * One segment of a linked chain, holding SEGMENT_SIZE slots in an AtomicReferenceArray. Clearing a
 * slot writes the CLEARED marker and then notifies the base class through onSlotCleared.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends LinkedSegment {
    /**
     * The size comes from slotCount(), which only reads a static constant, so calling it during
     * field initialization gives the same value every time.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray(slotCount());

    public SemaphoreSegment(long id, SemaphoreSegment previous, int initialCount) {
        super(id, previous, initialCount);
    }

    @Override // unnamed.LinkedSegment
    public final int slotCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override // unnamed.LinkedSegment
    public final void clearSlot(int index, CoroutineContext context) {
        // The marker is stored before onSlotCleared runs, so the base class already sees the slot
        // as cleared; the context argument is not used.
        this.slots.set(index, SemaphoreConstants.CLEARED);
        onSlotCleared();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
