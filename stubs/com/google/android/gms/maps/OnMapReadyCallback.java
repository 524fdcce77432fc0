// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.OnMapReadyCallback.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
