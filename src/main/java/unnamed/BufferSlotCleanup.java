/*
 * Takes one waiting element out of a ring buffer when its slot handle is disposed. It clears the
 * slot and lets the buffer advance its head, all while holding the buffer's own lock.
 */
package unnamed;

import kotlin.Unit;

public final class BufferSlotCleanup implements SlotHandle {
    public final RingBuffer buffer;
    public final Continuation3 continuation;
    public final Object element;
    public final long index;

    public BufferSlotCleanup(RingBuffer ringBuffer, long index, Object element, Continuation3 continuation) {
        this.buffer = ringBuffer;
        this.index = index;
        this.element = element;
        this.continuation = continuation;
    }

    @Override
    public final void removeSlot() {
        RingBuffer ringBuffer = this.buffer;
        synchronized (ringBuffer) {
            // Indices below head are already consumed, so only a slot at or past head can still be
            // cleared.
            if (this.index >= ringBuffer.getHead()) {
                Object[] slots = ringBuffer.slots;
                slots.getClass();
                // The mask assumes a power-of-two slot count. With 8 slots, index 10 maps to 10 &
                // 7 = 2.
                long slotIndex = this.index;
                // Only clear the slot if it still holds this handle.
                if (slots[(int) slotIndex & (slots.length - 1)] == this) {
                    LaunchKt.writeSlot(slots, slotIndex, LaunchKt.EMPTY);
                    ringBuffer.updateHead();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
