/*
 * Layout params that add an int gravity and an int flags field to BaseLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    public int gravity;
    public int flags;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
        // Only this size constructor sets gravity to -1; the other constructors leave gravity and
        // flags at Java's default 0.
        gravity = -1;
        flags = 0;
    }

    public ExtendedLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
