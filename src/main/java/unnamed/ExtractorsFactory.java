/*
 * getExtractors ignores the URI and response headers and defers to createExtractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
   Extractor[] createExtractors();

   default Extractor[] getExtractors(Uri uri, Map responseHeaders) {
      return this.createExtractors();
   }
}
