// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.GoogleMap,
// a map object that keeps its markers, tile overlays and camera. Camera moves end at once and
// tell the camera-idle listener on the main looper. Nothing is rendered but the markers, which
// the SupportMapFragment's view draws.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Owner, TileOverlay.Owner {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 2f);
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private Runnable onChange;

    GoogleMap() {
    }

    /** What the map's view runs to redraw after a change. */
    void setOnChange(@Nullable Runnable onChange) {
        this.onChange = onChange;
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }

    @NonNull
    public Marker addMarker(@NonNull MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        markers.remove(marker);
        changed();
    }

    /** The markers on the map, oldest first. */
    @NonNull
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    @NonNull
    public TileOverlay addTileOverlay(@NonNull TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(this, options);
        tileOverlays.add(overlay);
        changed();
        return overlay;
    }

    @Override
    public void onTileOverlayRemoved(TileOverlay overlay) {
        tileOverlays.remove(overlay);
        changed();
    }

    public void clear() {
        markers.clear();
        tileOverlays.clear();
        changed();
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        changed();
        handler.post(() -> {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /** A tap on a marker: the listener decides; the stand-in has no info window to open. */
    boolean onMarkerTapped(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }
}
