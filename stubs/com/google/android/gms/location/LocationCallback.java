// Stand-in for fused location (play-services-location; needs Play services on a device): com.google.android.gms.location.LocationCallback.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public abstract class LocationCallback {
    public void onLocationResult(@NonNull LocationResult result) {
    }
}
