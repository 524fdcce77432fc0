/*
 * Wraps a context for a fragment's views: the fragment stays reachable through getFragment, and a
 * layout-inflater request returns an inflater cloned into this wrapper, so views it inflates get
 * this wrapper as their context. Every other system service comes straight from the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context a Hilt fragment hands to its views, as Hilt's
 * ViewComponentManager.FragmentContextWrapper: it keeps the fragment and gives out a layout
 * inflater bound to itself.
 */
public final class FragmentContextWrapper extends ContextWrapper {
    private final Fragment fragment;
    private LayoutInflater baseInflater;
    /**
     * Built on the first inflater request, then handed out again each time.
     */
    private LayoutInflater inflater;

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (this.inflater == null) {
            if (this.baseInflater == null) {
                // The context constructor gives no base inflater, so one is fetched from the base
                // context first.
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            // cloneInContext makes inflated views see this wrapper instead of the base context.
            this.inflater = this.baseInflater.cloneInContext(this);
        }
        return this.inflater;
    }
}
