/*
 * Keeps a window-insets snapshot and per-type override insets, then passes them to subclass hooks.
 * The constructor caches gesture rects from the snapshot for each type bit into ten slots.
 * setInsetsForType records an override for one or more type bits. applyInsets merges types 1 and 2
 * (the override, or else the snapshot's value) into setSystemInsets, and then passes the overrides
 * for types 16, 32 and 64 to their own hooks.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetRectHelper {

    /**
     * Indexed by CommonUtils.bitIndex of the type; applyInsets reads slots 0 and 1 as types 1 and
     * 2. Stays null until setInsetsForType first runs.
     */
    public EdgeInsets[] insetsByType;

    public final Rect[][] systemGestureRects = new Rect[10][];

    /**
     * Filled like systemGestureRects, except that the slot for type 8 is never set.
     */
    public final Rect[][] mandatorySystemGestureRects = new Rect[10][];

    public final InsetsSnapshot windowInsets;

    public InsetRectHelper(InsetsSnapshot windowInsets) {
        this.windowInsets = windowInsets;
        cacheRects(windowInsets);
    }

    public abstract void onSystemInsetsChanged(EdgeInsets insets);

    public abstract InsetsSnapshot getWindowInsets();

    public abstract void setSystemInsets(EdgeInsets insets);

    // Types are single bits from 1 to 512, each with its own slot.
    public void cacheRects(InsetsSnapshot windowInsetsCompat) {
        for (int type = 1; type <= 512; type <<= 1) {
            final List systemGestureRects = windowInsetsCompat.impl.getGestureRects(type);
            int index = CommonUtils.bitIndex(type);
            this.systemGestureRects[index] =
                    (Rect[]) systemGestureRects.toArray(new Rect[systemGestureRects.size()]);

            // Type 8 has no mandatory rects fetched, so its slot stays null.
            if (type != 8) {
                final List mandatorySystemGestureRects =
                        windowInsetsCompat.impl.getMandatoryRects(type);
                this.mandatorySystemGestureRects[index] =
                        (Rect[]) mandatorySystemGestureRects.toArray(
                                new Rect[mandatorySystemGestureRects.size()]);
            }
        }
    }


    /**
     * types may combine bits. For example, types = 3 stores insets in the slots for types 1 and 2,
     * and bits above 512 are ignored.
     */
    public void setInsetsForType(int types, final EdgeInsets insets) {
        if (insetsByType == null) {
            // Allocated lazily, so applyInsets does nothing until some override has been set.
            insetsByType = new EdgeInsets[10];
        }
        for (int i = 1; i <= 512; i <<= 1) {
            if ((types & i) != 0) {
                insetsByType[CommonUtils.bitIndex(i)] = insets;
            }
        }
    }


    public final void applyInsets() {
        EdgeInsets[] insetsByType = this.insetsByType;
        if (insetsByType != null) {
            final EdgeInsets statusBar = insetsByType[0];

            final EdgeInsets systemBar = insetsByType[1];

            InsetsSnapshot windowInsets = this.windowInsets;
            // For each of types 1 and 2 the override wins and the snapshot's insets are the
            // fallback; the two are combined before being passed on.
            EdgeInsets second = systemBar == null ? windowInsets.impl.getInsets(2) : systemBar;
            setSystemInsets(EdgeInsets.combine(
                    statusBar == null ? windowInsets.impl.getInsets(1) : statusBar,
                    second
            ));

            // Types 16, 32 and 64 reach their hooks only when overridden, with no fallback to the
            // snapshot.
            final EdgeInsets top = this.insetsByType[CommonUtils.bitIndex(16)];
            if (top != null) {
                onTopInsetsChanged(top);
            }

            final EdgeInsets bottom =
                    this.insetsByType[CommonUtils.bitIndex(32)];
            if (bottom != null) {
                onBottomInsetsChanged(bottom);
            }

            final EdgeInsets left = this.insetsByType[CommonUtils.bitIndex(64)];
            if (left != null) {
                onSideInsetsChanged(left);
            }
        }
    }


    public void onTopInsetsChanged(final EdgeInsets top) {
        
    }


    public void onBottomInsetsChanged(final EdgeInsets bottom) {
        
    }


    public void onSideInsetsChanged(final EdgeInsets side) {
        
    }
    /**
     * Starts from a new, empty snapshot.
     */
    public InsetRectHelper() {
        this(new InsetsSnapshot());
    }
}
