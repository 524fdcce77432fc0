/*
 * Keeps a row's NetworkItemBinding on the holder and passes binding.root to
 * RecyclerView.ViewHolder as the row's item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the available-networks list (item_wifi_network).
 */
public final class WifiNetworkViewHolder extends RecyclerView.ViewHolder {
    public final NetworkItemBinding binding;

    public WifiNetworkViewHolder(NetworkItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
