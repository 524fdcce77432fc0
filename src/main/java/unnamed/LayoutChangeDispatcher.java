/*
 * Layout-change listener whose constructor fixes kind, and kind picks the branch in
 * onLayoutChange. Kind 0 stores a BottomAppBar behavior as target, and kind 1 stores a View.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar$Behavior;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;

    public final Object target;

    public LayoutChangeDispatcher(LayoutHost host, View view) {
        this.kind = 1;
        this.target = view;
    }

    public LayoutChangeDispatcher(BottomAppBar$Behavior bottomAppBar$Behavior) {
        this.kind = 0;
        this.target = bottomAppBar$Behavior;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Every kind other than 0 takes the default branch, which casts target to View.
        switch (this.kind) {
            case 0:
                // Always fails with a NullPointerException
                throw null;
            default:
                View view2 = (View) this.target;
                view2.getVisibility();
                break;
        }
    }
}
