// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.model.Tile,
// one map tile image (encoded bytes).
package com.google.android.gms.maps.model;

import androidx.annotation.Nullable;

public final class Tile {
    public final int width;
    public final int height;
    @Nullable
    public final byte[] data;

    public Tile(int width, int height, @Nullable byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
