// Stand-in for fused location (play-services-location; needs Play services on a device): com.google.android.gms.location.FusedLocationProviderClient.
// Hands on to android.location.LocationManager: the last location is the newest last-known fix
// of its providers; updates come from the GPS provider (high accuracy) or the network provider
// (else, or when GPS is off) at the request's interval and displacement, each fix delivered as a
// one-location LocationResult on the given looper. A missing location permission fails the task
// with the SecurityException.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The request's fastest interval is ignored, low-power and no-power priorities take the network
 * provider, and a disabled provider falls back to the passive one; a null looper means the main
 * looper, whereas Play services uses the calling thread's. Registering the same callback again
 * first drops its earlier updates. getLastLocation picks by fix time, not accuracy, and succeeds
 * with null when no provider has a fix.
 */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<Object, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    @NonNull
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull final LocationCallback callback,
                                             @Nullable Looper looper) {
        return register(request, callback,
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))),
                looper);
    }

    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull final LocationListener listener,
                                             @Nullable Looper looper) {
        return register(request, listener, listener::onLocationChanged, looper);
    }

    @SuppressLint("MissingPermission")
    private Task<Void> register(LocationRequest request, Object key, android.location.LocationListener listener,
                                @Nullable Looper looper) {
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!locationManager.isProviderEnabled(provider)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        }
        try {
            removeListener(key);
            locationManager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(),
                    listener, looper != null ? looper : Looper.getMainLooper());
            listeners.put(key, listener);
            return Tasks.forResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
        removeListener(callback);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull LocationListener listener) {
        removeListener(listener);
        return Tasks.forResult(null);
    }

    private void removeListener(Object key) {
        android.location.LocationListener registered = listeners.remove(key);
        if (registered != null) {
            locationManager.removeUpdates(registered);
        }
    }
}
