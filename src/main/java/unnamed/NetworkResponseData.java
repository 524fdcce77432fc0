/*
 * Holds a response body with its url, headers, content type, size and flags, plus expires, max-age
 * and tag values that stay null until set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NetworkResponseData {
    public final byte[] body;
    public final String url;
    public final List headers;
    public final String contentType;
    public final int width;
    public final int height;
    public Integer expires;
    public Integer maxAge;
    public final int flags;
    public Object tag;

    /**
     * Height comes before width here, e.g. (b, u, h, t, 300, 200, 0) stores height 300 and width
     * 200.
     */
    public NetworkResponseData(byte[] body, String url, ArrayList headers, String contentType, int height, int width, int flags) {
        this.body = body;
        this.url = url;
        this.headers = headers;
        this.contentType = contentType;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    public NetworkResponseData(String url, byte[] body, String contentType) {
        // No headers, -1 for both sizes and flags 0; url is the first argument here.
        this(body, url, null, contentType, -1, -1, 0);
    }
}
