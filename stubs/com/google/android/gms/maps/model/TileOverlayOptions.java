// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.model.TileOverlayOptions.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TileOverlayOptions {
    private TileProvider tileProvider;

    @NonNull
    public TileOverlayOptions tileProvider(@NonNull TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    @Nullable
    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
