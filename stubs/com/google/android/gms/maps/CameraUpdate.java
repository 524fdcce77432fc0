// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.CameraUpdate,
// a camera move: a new target and/or zoom (null/NaN keep the current one).
package com.google.android.gms.maps;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    @Nullable
    private final LatLng target;
    private final float zoom;

    CameraUpdate(@Nullable LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target, Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
