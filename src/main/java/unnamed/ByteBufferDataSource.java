/*
 * Serves an in-memory ByteBuffer through the zzini interface. Sequential reads copy bytes out and
 * advance an internal position, which can be read, set and compared against the limit. Slices are
 * cut by absolute position and leave that internal position where it was.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzini;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataSource implements zzini {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        // A duplicate shares content with the caller's buffer but has its own position and limit,
        // so reads here don't move the caller's position.
        this.buffer = buffer.duplicate();
    }

    @Override
    public final void close() {
    }

    @Override
    public final ByteBuffer a(long firstPosition, long size) {
        // Moves the position temporarily to cut a slice starting at firstPosition, caps the slice
        // at size bytes, then restores the position; e.g. (10, 4) yields bytes 10 to 13.
        ByteBuffer originalBuffer = this.buffer;
        int originalPosition = originalBuffer.position();
        ((Buffer) originalBuffer).position((int) firstPosition);
        ByteBuffer newBuffer = originalBuffer.slice();
        ((Buffer) newBuffer).limit((int) size);
        ((Buffer) originalBuffer).position(originalPosition);
        return newBuffer;
    }

    @Override
    public final int V(ByteBuffer target) {
        ByteBuffer byteBuffer = target;
        ByteBuffer buffer = this.buffer;
        // Returns -1 only when this buffer is exhausted and the target still has room; a full
        // target gets 0 instead.
        if (buffer.remaining() == 0 && byteBuffer.remaining() > 0) {
            return -1;
        }
        int min = Math.min(byteBuffer.remaining(), buffer.remaining());
        byte[] bArr = new byte[min];
        buffer.get(bArr);
        byteBuffer.put(bArr);
        return min;
    }

    @Override
    public final long zzc() {
        return (long) this.buffer.position();
    }

    @Override
    public final void j(long firstPosition) {
        long newPosition = firstPosition;
        ((Buffer) this.buffer).position((int) newPosition);
    }

    @Override
    public final long zzb() {
        return (long) this.buffer.limit();
    }
}
