package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A click listener that runs the wrapped action.
 */
public final class OnClickWrapper implements View.OnClickListener {
    public final Function0 action;

    public OnClickWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
