/*
 * Routes a dialog dismissal to the fragment held, by kind: 0 casts it to androidx.fragment.app.i
 * and passes its l dialog, when non-null, to that fragment's onDismiss, and every other kind sets
 * field e to false on a BaseAutocompleteImplFragment. The fragment's class must match the kind, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public FragmentDismissListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                Dialog dialog = ((androidx.fragment.app.i) fragment).l;
                if (dialog != null) {
                    ((androidx.fragment.app.i) fragment).onDismiss(dialog);
                }
                break;
            default:
                ((BaseAutocompleteImplFragment) fragment).e = false;
        }
    }

    public final int kind;
    public final Fragment fragment;
}
