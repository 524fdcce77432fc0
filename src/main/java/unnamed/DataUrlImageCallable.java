/*
 * Decodes a base64 data URL into an image through the given loader when called. It returns null
 * after logging a warning for any URL it rejects.
 */
package unnamed;

import android.util.Base64;

import com.google.android.gms.internal.ads.zzdtg;

import java.util.concurrent.Callable;

public final class DataUrlImageCallable implements Callable {
    public final zzdtg imageLoader;
    public final String dataUrl;
    public final double scale;
    public final boolean flag;

    public DataUrlImageCallable(zzdtg imageLoader, String dataUrl, double scale, boolean flag) {
      this.imageLoader = imageLoader;
      this.dataUrl = dataUrl;
      this.scale = scale;
      this.flag = flag;
    }

    @Override
    public final Object call() {
      zzdtg imageLoader = this.imageLoader;
      String dataUrl = this.dataUrl;
      double scale = this.scale;
      boolean flag = this.flag;
      // Throws NullPointerException before any parsing if the loader is null.
      imageLoader.getClass();
      // The first comma separates the header from the payload; without one the URL is rejected.
      int indexOf = dataUrl.indexOf(",");
      if (indexOf == -1) {
        AdLogger.warn("Bad data URL: no ',' found for base64 data");
        return null;
      } else if (dataUrl.substring(0, indexOf).endsWith(";base64")) {
        int colonIndex = dataUrl.indexOf(":");
        int semicolonIndex = dataUrl.indexOf(";");
        // The media type is the text between the first colon and the first semicolon, e.g.
        // "image/png", which passes the "image/" test.
        if (colonIndex != -1 && dataUrl.substring(colonIndex + 1, semicolonIndex).startsWith("image/")) {
          // Flag 0 is Base64.DEFAULT; the payload is everything after the first comma, and
          // malformed base64 makes decode throw IllegalArgumentException.
          return imageLoader.a(Base64.decode(dataUrl.substring(indexOf + 1), 0), scale, flag);
        }
        AdLogger.warn("Bad data URL: only image media is supported");
        return null;
      } else {
        AdLogger.warn("Bad data URL: only base64 is supported");
        return null;
      }
    }
  }
