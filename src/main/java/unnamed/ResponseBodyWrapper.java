/*
 * Wraps a response body, passing content type, length and close straight through to it, while
 * reads go through a buffer built over a DelegatingSource that holds this wrapper and the original
 * source.
 */
package unnamed;

import java.io.IOException;

public final class ResponseBodyWrapper extends oh4 {

    public final oh4 delegate;
    public final nb4 bufferedSource;

    public IOException failure;

    public ResponseBodyWrapper(oh4 responseBody) {
        this.delegate = responseBody;
        // The buffered source is built once here, so every call to source() returns the same
        // object.
        bufferedSource = new nb4(new DelegatingSource(this, (fy) responseBody.source()));
    }

    @Override
    public final k63 contentType() {
        return delegate.contentType();
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final fy source() {
        return bufferedSource;
    }

    @Override
    public final void close() {
        delegate.close();
    }
}
