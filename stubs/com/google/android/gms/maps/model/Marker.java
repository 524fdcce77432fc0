// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.model.Marker,
// a marker the map keeps until it is removed.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Marker {
    /** What the marker belongs to; remove() takes the marker out of it. */
    public interface Owner {
        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private Object tag;

    public Marker(@NonNull Owner owner, @NonNull MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(@NonNull LatLng latLng) {
        this.position = latLng;
    }

    @Nullable
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(@Nullable BitmapDescriptor icon) {
        this.icon = icon;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }
}
