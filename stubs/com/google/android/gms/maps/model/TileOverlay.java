// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.model.TileOverlay,
// a tile layer the map keeps until it is removed.
package com.google.android.gms.maps.model;

import androidx.annotation.Nullable;

public final class TileOverlay {
    /** What the overlay belongs to; remove() takes the overlay out of it. */
    public interface Owner {
        void onTileOverlayRemoved(TileOverlay overlay);
    }

    private final Owner owner;
    private final TileProvider tileProvider;

    public TileOverlay(Owner owner, TileOverlayOptions options) {
        this.owner = owner;
        this.tileProvider = options.getTileProvider();
    }

    @Nullable
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public void remove() {
        owner.onTileOverlayRemoved(this);
    }
}
