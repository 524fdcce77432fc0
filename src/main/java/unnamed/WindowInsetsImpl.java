/*
 * Wraps platform WindowInsets and caches the stable insets after the first time they are read.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsImplBase {
    public InsetsValue stableInsetsCache;

    public WindowInsetsImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
        this.stableInsetsCache = null;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        // Returns a new InsetsCompat over the consumed platform insets; this object's cache is
        // left as it was.
        return InsetsCompat.toCompat(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.toCompat(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final InsetsValue getStableInsets() {
        InsetsValue insetsValue = this.stableInsetsCache;
        if (insetsValue != null) {
            return insetsValue;
        }
        WindowInsets windowInsets = this.platformInsets;
        InsetsValue c = InsetsValue.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        this.stableInsetsCache = c;
        return c;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsValue insetsValue) {
        this.stableInsetsCache = insetsValue;
    }
}
