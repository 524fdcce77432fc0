/*
 * Accumulates byte ranges into a growable buffer, but only while active is set, and tracks how
 * many bytes are filled. Both append methods copy the half-open range from start to end of the
 * source.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitWriter {

    public static final byte[] START_CODE = {0, 0, 1};

    public static final byte[] START_PREFIX = {0, 0, 1};

    public boolean active;

    public int firstMarker;

    public int length;

    public int secondMarker;

    public byte[] data;

    public void append(byte[] bArr, int i, int i2) {
        if (!this.active) {
            return;
        }
        // Ranges are half-open, so start 4 and end 10 copy 6 bytes from index 4.
        int i3 = i2 - i;
        byte[] bArr2 = this.data;
        int needed = this.length + i3;
        // Grow the buffer to twice the required size.
        if (bArr2.length < needed) {
            bArr2 = Arrays.copyOf(bArr2, needed * 2);
            this.data = bArr2;
        }
        System.arraycopy(bArr, i, bArr2, this.length, i3);
        this.length += i3;
    }

    public void appendRange(int i, int i2, byte[] bArr) {
        if (!this.active) {
            return;
        }
        int i3 = i2 - i;
        byte[] bArr2 = this.data;
        int needed = this.length + i3;
        if (bArr2.length < needed) {
            // Grows by the same doubling as append, but takes its arguments as start, end, source.
            // A length of 8 plus 6 bytes into a 10-byte buffer grows the buffer to 28.
            bArr2 = Arrays.copyOf(bArr2, needed + needed);
            this.data = bArr2;
        }
        System.arraycopy(bArr, i, bArr2, this.length, i3);
        this.length += i3;
    }
}
