/*
 * Implements a Sink in one of two modes, chosen by the constructor and stored in kind. In mode 0,
 * written bytes are compressed with a Deflater and the output is appended segment by segment to a
 * BufferedSink2; flush forces a sync flush and close finishes the stream. In mode 1, writes pass
 * straight through to the sink held by a SinkOwner under a SinkTimeout of its own, and close
 * detaches that timeout and sets the owner's state. The sink and deflater fields hold different
 * types per mode, so every method switches on kind before casting them.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    /**
     * 0 for the deflating constructor and 1 for the SinkOwner one; any value other than 0 takes
     * the pass-through branches.
     */
    public final int kind;
    /**
     * A BufferedSink2 in mode 0, a SinkTimeout in mode 1.
     */
    public final Object sink;
    /**
     * A Deflater in mode 0, the SinkOwner in mode 1.
     */
    public final Object deflater;
    /**
     * Set by close. In mode 1 it makes later writes fail and flushes get skipped; in both modes it
     * makes a second close do nothing.
     */
    public boolean closed;

    public DeflaterSink(BufferedSink2 sink, Deflater deflater) {
        this.kind = 0;
        this.sink = sink;
        this.deflater = deflater;
    }

    public DeflaterSink(SinkOwner sinkOwner) {
        this.kind = 1;
        this.deflater = sinkOwner;
        // Wraps the timeout of the owner's underlying sink; close later swaps it out of this
        // wrapper and clears its deadline and timeout.
        this.sink = new SinkTimeout(((BufferedSink2)
                ((SinkOwner) this.deflater).sinkHolder.sink).sink.timeout());
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        switch (this.kind) {
            default: {
                // Writing after close reports "closed" through CoroutineErrors.fail instead of
                // forwarding.
                if (!this.closed) {
                    SinkChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    ((BufferedSink2) ((SinkOwner) this.deflater).sinkHolder.sink).write(source, byteCount);
                    return;
                }
                CoroutineErrors.fail("closed");
                return;
            }

            case 0: {
                Buffer2 buffer = (Buffer2) source;
                Deflater deflater = (Deflater) this.deflater;

                CoroutineLauncher.checkOffsetAndCount(buffer.size, 0L, byteCount);
                while (byteCount > 0L) {
                    BufferSegment head = buffer.head;

                    // Each pass feeds at most one segment. With byteCount 10000 and a full
                    // 8192-byte head, the first pass takes 8192 bytes and the next takes 1808 from
                    // the following segment.
                    int chunkLength = (int) Math.min(byteCount, (long) (head.limit - head.pos));
                    deflater.setInput(head.data, head.pos, chunkLength);

                    // Compressing before the source is advanced matters: the deflater reads
                    // head.data in place, so the segment must not be recycled until this returns.
                    this.deflate(false);

                    buffer.size -= chunkLength;
                    head.pos += chunkLength;
                    // A drained head segment is unlinked and returned to the pool; a partly read
                    // one stays for the next pass.
                    if (head.pos == head.limit) {
                        BufferSegment next = head.pop();
                        buffer.head = next;
                        BufferSegmentPool.recycle(head);
                    }
                    byteCount -= (long) chunkLength;
                }
                // Releases the deflater's reference to the last segment.
                deflater.setInput(RoomEntityInsertionAdapter.EMPTY_BYTES, 0, 0);
                return;
            }
        }
    }

    /**
     * Drains the deflater into the sink's buffer until it produces nothing and asks for input.
     * syncFlush selects flush mode 2, Deflater.SYNC_FLUSH, so all pending output is emitted.
     */
    public void deflate(boolean syncFlush) {
        try {
            final Deflater deflater = (Deflater) this.deflater;
            final BufferedSink2 bufferedSink = (BufferedSink2) this.sink;
            final Buffer2 buffer = bufferedSink.buffer;

            while (true) {
                // Gets a segment with at least one free byte; output fills its tail from limit up
                // to the 8192-byte segment end.
                BufferSegment segment = buffer.writableSegment(1);
                byte[] data = segment.data;
                int off = segment.limit;
                int len = 8192 - off;

                int deflated;
                try {
                    if (syncFlush) {
                        deflated = deflater.deflate(data, off, len, 2);
                    } else {
                        deflated = deflater.deflate(data, off, len);
                    }
                } catch (NullPointerException e) {
                    throw new IOException("Deflater already closed", e);
                }
                if (deflated > 0) {
                    segment.limit += deflated;
                    buffer.size += (long) deflated;
                    // Full segments are pushed on to the downstream sink as they fill, so the
                    // buffer does not grow with large writes.
                    bufferedSink.emitCompleteSegments();
                    continue;
                }

                if (deflater.needsInput()) {
                    // If this round wrote nothing into the fresh segment, it is removed and
                    // recycled, so no empty segment is left in the buffer.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        BufferSegmentPool.recycle(segment);
                    }
                    return;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    // Holds the first failure so that every cleanup step below still runs: finish
                    // and drain, end the deflater, close the sink.
                    Throwable thrownByClose = null;
                    Deflater deflater = (Deflater) this.deflater;

                    if (!this.closed) {
                        try {
                            // finish marks the end of input, so the following deflate writes the
                            // remaining compressed output.
                            deflater.finish();
                            this.deflate(false);
                        } catch (Throwable t) {
                            thrownByClose = t;
                        }

                        try {
                            deflater.end();
                        } catch (Throwable t) {
                            if (thrownByClose == null) {
                                thrownByClose = t;
                            }
                        }

                        try {
                            ((BufferedSink2) this.sink).close();
                        } catch (Throwable t) {
                            if (thrownByClose == null) {
                                thrownByClose = t;
                            }
                        }

                        // closed is set even when a step failed, so a repeated close does nothing;
                        // the first failure is then rethrown.
                        this.closed = true;
                        if (thrownByClose != null) {
                            throw thrownByClose;
                        }
                    }
                    return;
                }
                default: {
                    if (!this.closed) {
                        this.closed = true;
                        SinkTimeout sinkTimeout = (SinkTimeout) this.sink;
                        Timeout timeout = sinkTimeout.delegate;
                        // The delegate is replaced with Timeout.NONE before the old one's deadline
                        // and timeout are cleared, so the cleared timeout is no longer reached
                        // through this sink.
                        sinkTimeout.delegate = Timeout.NONE;
                        timeout.clearDeadline();
                        timeout.clearTimeout();
                        ((SinkOwner) this.deflater).state = 3;
                    }
                    return;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
            case 0: {
                // A sync flush pushes out everything compressed so far before the downstream
                // flush.
                this.deflate(true);
                Sink sink = (BufferedSink2) this.sink;
                sink.flush();
                return;
            }
            default: {
                // After close, flush in mode 1 is silently ignored.
                if (!this.closed) {
                    Sink sink = (BufferedSink2) ((SinkOwner) this.deflater).sinkHolder.sink;
                    sink.flush();
                }
                return;
            }
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            default:
                // Mode 1 returns its own SinkTimeout; mode 0 exposes the underlying sink's timeout
                // directly.
                return ((SinkTimeout) this.sink);
            case 0:
                final BufferedSink2 sink = (BufferedSink2) this.sink;
                return sink.sink.timeout();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 0:
                return "DeflaterSink(" + ((BufferedSink2) this.sink) + ')';
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
