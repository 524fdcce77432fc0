/*
 * Mutable set of settings for building an alert dialog: title, icon, custom views, a list adapter
 * with its click listener and checked position, and cancel behaviour, kept with the themed context
 * and an inflater taken from it.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;

    public boolean cancelable;

    public CharSequence title;
    public Drawable icon;
    public View customTitleView;

    public View customView;

    public DialogHelper dialogHelper;

    public ListAdapter adapter;
    public DialogInterface.OnClickListener clickListener;
    public int checkedItem;

    public AlertParams(final ContextThemeWrapper context) {
        // A value of -1 means no list item starts checked.
        this.checkedItem = -1;
        this.context = context;
        // The inflater is taken from the themed context, so views inflated through it use that
        // theme.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }
}
