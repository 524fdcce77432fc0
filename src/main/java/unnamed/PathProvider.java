/*
 * Extends Lottie's Content with one method that returns an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.animation.content.Content;

public interface PathProvider extends Content {
    Path getPath();
}
