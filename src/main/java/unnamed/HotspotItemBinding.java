/*
 * Holds final references to one row's root layout, four text views and divider. Nothing here finds
 * the views: the caller passes each one to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of an item_hotspot_inrange row that WifiNetworkAdapter fills.
 */
public final class HotspotItemBinding {
    /**
     * HotspotViewHolder passes root to RecyclerView as the row's item view.
     */
    public final ConstraintLayout root;
    public final TextView tvBssid;
    public final TextView tvChannel;
    public final TextView tvDbm;
    public final TextView tvSsid;
    public final View divider;

    public HotspotItemBinding(ConstraintLayout root, TextView tvBssid, TextView tvChannel, TextView tvDbm, TextView tvSsid, View divider) {
        this.root = root;
        this.tvBssid = tvBssid;
        this.tvChannel = tvChannel;
        this.tvDbm = tvDbm;
        this.tvSsid = tvSsid;
        this.divider = divider;
    }
}
