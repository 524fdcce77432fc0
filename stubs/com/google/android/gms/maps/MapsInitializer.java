// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.MapsInitializer
// (nothing to load: the stand-in map needs no renderer).
package com.google.android.gms.maps;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(@NonNull Context context) {
        return ConnectionResult.SUCCESS;
    }
}
