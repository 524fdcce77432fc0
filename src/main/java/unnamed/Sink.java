/*
 * Byte destination: write moves byteCount bytes from a Buffer2, and flush, close and timeout
 * manage the sink.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer2 source, long byteCount);
}
