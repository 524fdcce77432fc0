/*
 * An InputStream that is always at end of stream: every single-byte read returns -1.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override
    public int read() {
      return -1;
    }
  }
