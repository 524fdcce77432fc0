package unnamed;

import kotlin.jvm.functions.Function2;

import sun.misc.Unsafe;

public abstract class SegmentList {

    /**
     * Walks the chain from [startFrom] to the first segment whose id is at least [id] and that
     * is not removed, appending segments made by [createNewSegment] where the chain ends.
     * Returns the closed marker once the chain has been closed.
     */
    public static final Object findSegment(ChainSegment startFrom, long id, Function2 createNewSegment) {
        ChainSegment cur = startFrom;
        while(true) {
            // Returns the first segment at or past id that is not removed.
            if (cur.id >= id && !cur.isRemoved()) {
                return cur;
            }
            Object next = UnsafeAccess.unsafe.getObjectVolatile(cur, LinkedNode.nextOffset);
            if (next == SegmentList.closedMarker) {
                return closedMarker;
            }
            ChainSegment nextSegment = (ChainSegment) next;
            if (nextSegment != null) {
                cur = nextSegment;
                continue;
            }
            // A new segment takes the id that follows its predecessor, cur.id + 1.
            ChainSegment newTail = (ChainSegment) createNewSegment.invoke(cur.id + 1L, cur);
            Unsafe unsafe = UnsafeAccess.unsafe;
            long nextOffset = LinkedNode.nextOffset;
            if (unsafe.compareAndSwapObject(cur, nextOffset, (Object)null, newTail)) {
                // cur may have been marked removed while it was the tail, so it is removed now
                // that it has a successor.
                if (cur.isRemoved()) {
                    cur.remove();
                }
                cur = newTail;
            } else {
                // another thread linked a segment first
                next = unsafe.getObjectVolatile(cur, nextOffset);
                if (next != null) {
                    if (next == SegmentList.closedMarker) {
                        return closedMarker;
                    }
                    cur = (ChainSegment)((LinkedNode)next);
                }
            }
        }
    }

    public static final MarkerSymbol closedMarker = new MarkerSymbol("CLOSED", 3);
}
