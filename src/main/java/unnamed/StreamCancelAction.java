/*
 * A deferred task that drops a stream's pending input and cancels that stream on its HTTP/2
 * session. When invoked, it skips byteCount bytes of the buffer, sends a CANCEL reset for the
 * stream id, and then removes the stream from the session's map under the session lock. An
 * IOException ends the work silently, and Unit is returned either way.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamCancelAction implements Function0 {
    public final Http2Session connection;
    public final int streamId;
    public final Buffer2 source;
    public final int byteCount;

    public StreamCancelAction(Http2Session http2Session, int i, Buffer2 buffer2, int i2, boolean inFinished) {
        this.connection = http2Session;
        this.streamId = i;
        this.source = buffer2;
        this.byteCount = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Session http2Session = this.connection;
        int i = this.streamId;
        Buffer2 buffer2 = this.source;
        int i2 = this.byteCount;
        try {
            // The calls below may throw IOException without declaring it; this keeps the handler legal.
            if (false) {
                throw (IOException) null;
            }
            buffer2.skip(i2);
            http2Session.writer.sendReset(i, StreamErrorCode.CANCEL);
            synchronized (http2Session) {
                http2Session.streams.remove(i);
            }
        } catch (IOException ignored) {
        }
        return Unit.INSTANCE;
    }
}
