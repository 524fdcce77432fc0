/*
 * Answers inset bounding-rectangle queries by converting the caller's type code with
 * InsetsTypeMapper and asking the platform WindowInsets held in platformInsets by
 * PlatformInsetsImpl. Consuming the display cutout changes nothing here.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class DisplayCutoutApi28Impl extends PlatformInsetsImpl {
    public DisplayCutoutApi28Impl(WindowInsetsWrapper insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
    }

    @Override
    public List<Rect> boundingRects(int i) {
        // The int is converted by InsetsTypeMapper.toPlatformType before it reaches the platform
        // call, so callers pass codes of this wrapper, not platform type values.
        return platformInsets.getBoundingRects(InsetsTypeMapper.toPlatformType(i));
    }

    @Override
    public List<Rect> boundingRectsIgnoringVisibility(int i) {
        return platformInsets.getBoundingRectsIgnoringVisibility(InsetsTypeMapper.toPlatformType(i));
    }

    @Override
    public void consumeDisplayCutout() {
    }
}
