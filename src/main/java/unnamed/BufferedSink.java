/*
 * Sink that is also a WritableByteChannel and exposes its Buffer2. Its write methods return the
 * sink itself so calls can be chained, and writeAll drains a Source and returns a long.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    long writeAll(Source source);

    /**
     * Takes the offset and count before the array.
     */
    BufferedSink writeRange(int offset, int byteCount, byte[] source);

    Buffer2 getBuffer();

    OutputStream outputStream();

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int value);

    BufferedSink writeByteString(ByteString2 byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeIntLe(int value);

    BufferedSink writeLongLe(long value);

    BufferedSink writeUtf8(String text);
}
