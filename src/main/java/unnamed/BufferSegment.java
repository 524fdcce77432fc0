package unnamed;

import kotlin.collections.ArraysKt;

/**
 * A node of a circularly-linked list of 8192-byte arrays. A segment either owns its array
 * and may append to it, or shares the array with other segments.
 */
public final class BufferSegment {
    /**
     * pos is the first byte of this segment, included.
     * limit is the last byte of this segment, excluded.
     */
    public int pos;
    public int limit;

    public final byte[] data;

    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * True if other segments use the same byte array.
     */
    public boolean shared;

    /**
     * True if this segment owns the byte array and may write to it.
     */
    public final boolean owner;

    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if the list is now empty.
     */
    public final BufferSegment pop() {
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the circularly-linked list.
     */
    public final void push(BufferSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
    }

    /**
     * Marks this segment as shared and returns a new segment over the same bytes.
     */
    public final BufferSegment split() {
        shared = true;
        return new BufferSegment(data, pos, limit, true);
    }

    /**
     * Moves {@code byteCount} bytes from this segment to {@code sink}, compacting the sink
     * first when the bytes would not fit after its limit.
     */
    public final void writeTo(BufferSegment sink, int byteCount) {
        sink.getClass();
        if (!sink.owner) {
            CoroutineErrors.failWith("only owner can write");
            return;
        }
        if (sink.limit + byteCount > 8192) {
            if (sink.shared) {
                CoroutineUtils.fail();
                return;
            }
            if (sink.limit + byteCount - sink.pos > 8192) {
                CoroutineUtils.fail(); // Extra bytes wouldn't fit in the sink even if it was compacted.
                return;
            }
            ArraysKt.p(sink.data, sink.data, 0, sink.pos, sink.limit, 2);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        ArraysKt.copyInto(data, sink.data, sink.limit, pos, pos + byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }
}
