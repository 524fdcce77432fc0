/*
 * Reads a compound button's drawable and tint settings from styled attributes, and reapplies any
 * recorded tint to its button drawable. The two paths are linked only through the button:
 * loadFromAttributes configures it, and applyButtonTint later tints whatever drawable it holds.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonTintHelper {
    /**
     * Applied only when hasButtonTintMode is true; otherwise it is ignored.
     */
    public PorterDuff.Mode buttonTintMode = null;

    public boolean hasButtonTint = false;

    public boolean hasButtonTintMode = false;

    public boolean skipNextApply;

    public final CompoundButton view;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.view = compoundButton;
    }

    public final void applyButtonTint() {
        CompoundButton compoundButton = this.view;
        Drawable drawable = compoundButton.getButtonDrawable();
        // Nothing is done without a drawable, or when neither the tint list nor the tint mode is
        // flagged.
        if (drawable == null || !(hasButtonTint || hasButtonTintMode)) {
            return;
        }

        // mutate gives this button its own drawable state, so tinting does not change other
        // drawables that share the same resource.
        Drawable newBoxDrawable = drawable.mutate();

        if (hasButtonTint) {
            newBoxDrawable.setTintList(compoundButton.getButtonTintList());
        }

        if (hasButtonTintMode) {
            newBoxDrawable.setTintMode(buttonTintMode);
        }

        // The drawable (or one of its children) is stateful, so we need to
        // refresh its state.
        if (newBoxDrawable.isStateful()) {
            newBoxDrawable.setState(compoundButton.getDrawableState());
        }

        // Setting the drawable again makes the button pick up the tinted copy.
        compoundButton.setButtonDrawable(newBoxDrawable);
    }

    /**
     * Loads the drawable and tint configuration from the view attributes.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton compoundButton = this.view;
        final Context context = compoundButton.getContext();
        final int[] styleable = Styleables.COMPOUND_BUTTON;
        final DialogBinding attributes = DialogBinding.obtainStyled(defStyleAttr, 0, context, attrs, styleable);
        final TypedArray array = (TypedArray) attributes.typedArray;
        ViewCompatHelper.saveAttributeData(compoundButton, compoundButton.getContext(), styleable, attrs, (TypedArray) attributes.typedArray, defStyleAttr);
        try {
            // The labeled block lets a successful load from index 1 skip index 0; if that resource
            // is missing, the lookup falls through to index 0.
            buttonDrawable:
            {
                if (array.hasValue(1)) {
                    // The drawable at index 1 takes precedence over the one at index 0.
                    final int drawableResId = array.getResourceId(1, 0);
                    // A resource id of 0 means no drawable, so the button keeps its current one.
                    if (drawableResId != 0) {
                        try {
                            compoundButton.setButtonDrawable(AtomicHelper.getDrawable(compoundButton.getContext(), drawableResId));
                            break buttonDrawable;
                        } catch (Resources.NotFoundException r) {
                            // Fallback happens below
                        }
                    }
                }

                if (array.hasValue(0)) {
                    final int drawableResId = array.getResourceId(0, 0);
                    if (drawableResId != 0) {
                        compoundButton.setButtonDrawable(AtomicHelper.getDrawable(compoundButton.getContext(), drawableResId));
                    }
                }
            }

            if (array.hasValue(2)) {
                compoundButton.setButtonTintList(attributes.getColorStateList(2));
            }

            if (array.hasValue(3)) {
                // -1 is the value used when the attribute is unset; null is passed to
                // parseTintMode as its fallback result.
                compoundButton.setButtonTintMode(TintModes.parseTintMode(array.getInt(3, -1), null));
            }
        } finally {
            // Runs even if loading a drawable throws, so the attribute array is always recycled.
            attributes.recycleAttributes();
        }
    }
}
