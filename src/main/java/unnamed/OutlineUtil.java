/*
 * Static helper that sets an Outline's shape from a Path through Outline.setPath.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineUtil {
    public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
      outline.setPath(path);
    }
  }
