// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.model.RuntimeRemoteException.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import androidx.annotation.NonNull;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(@NonNull RemoteException e) {
        super(e);
    }
}
