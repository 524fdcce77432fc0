/*
 * Uses the binding's root as the item view and keeps the binding and the adapter passed in beside
 * it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the analyzer tab's list (item_hotspot_inrange).
 */
public final class HotspotViewHolder extends RecyclerView.ViewHolder {
    public final WifiNetworkAdapter adapter;
    public final HotspotItemBinding binding;

    public HotspotViewHolder(WifiNetworkAdapter adapter, HotspotItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
