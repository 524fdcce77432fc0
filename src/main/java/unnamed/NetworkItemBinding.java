package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of an item_wifi_network row that WifiNetworkAdapter fills; container is the row's
 * click target.
 */
public final class NetworkItemBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView title;

    public NetworkItemBinding(ConstraintLayout root, ImageView icon, ConstraintLayout container, TextView title) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.title = title;
    }
}
