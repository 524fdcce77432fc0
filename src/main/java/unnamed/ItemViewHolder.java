/*
 * Holds one list row's icon and three text views, taken from a binding so that binding code can
 * reach them directly. The binding's root, cast to ConstraintLayout, becomes the holder's item
 * view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder
extends androidx.recyclerview.widget.s {
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final TextView detail;

    public ItemViewHolder(ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.icon = (ImageView) binding.icon;
        this.title = (TextView) binding.titleView;
        this.subtitle = (TextView) binding.subtitleView;
        this.detail = (TextView) binding.detailView;
    }
}
