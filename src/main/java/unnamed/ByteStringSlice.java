/*
 * Byte string view over a window of a shared array. The window is range-checked once at
 * construction, then every read adds bytesOffset to the caller's index.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ByteStringSlice extends ArrayByteString {
    public final int bytesOffset;
    public final int bytesLength;

    public ByteStringSlice(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteString.checkRange(offset, offset + length, bytes.length);
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.bytesLength;
        // One sign test covers both bounds: the value is non-negative only when 0 <= index <=
        // length - 1. With length 4 and index 4, it is -1 | 4, which is negative.
        if (((length - (index + 1)) | index) >= 0) {
            return this.bytes[this.bytesOffset + index];
        }
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(ChipStyler.appendInt(index, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(IntBundleUtil.joinInts(index, length, "Index > length: ", ", "));
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies count bytes starting at the slice's first byte into the front of target.
        System.arraycopy(this.bytes, this.bytesOffset, target, 0, count);
    }

    @Override
    public final byte internalByteAt(int index) {
        // No bounds check, so callers must keep index within 0 to size() - 1.
        return this.bytes[this.bytesOffset + index];
    }

    @Override
    public final int size() {
        return this.bytesLength;
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.bytesOffset;
    }
}
