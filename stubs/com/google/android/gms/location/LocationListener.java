// Stand-in for fused location (play-services-location; needs Play services on a device): com.google.android.gms.location.LocationListener.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

public interface LocationListener {
    void onLocationChanged(@NonNull Location location);
}
