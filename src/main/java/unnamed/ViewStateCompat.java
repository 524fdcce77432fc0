package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Static helpers for view state description and window insets.
 */
public abstract class ViewStateCompat {

    /**
     * Returns the state description of {@code view}.
     */
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    /**
     * Sets the state description of {@code view}.
     */
    public static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }

    /**
     * Dispatches {@code platformInsets} down the hierarchy of {@code view} and returns the result.
     */
    public static WindowInsets dispatchApplyInsets(View view, WindowInsets platformInsets) {
        return view.dispatchApplyWindowInsets(platformInsets);
    }
}
