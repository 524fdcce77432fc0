// Stand-in for fused location (play-services-location; needs Play services on a device): com.google.android.gms.location.LocationRequest,
// how often and how precisely location updates are wanted.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

/**
 * Holds only priority, interval, fastest interval and smallest displacement, fewer settings than
 * the Play services class; the Builder offers just these setters, each reusing the checks here,
 * and build copies the four values into a fresh request. For example, new
 * Builder(PRIORITY_HIGH_ACCURACY, 5000) gives interval and fastest interval 5000 until
 * setMinUpdateIntervalMillis changes the latter.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    public static final int PRIORITY_LOW_POWER = Priority.PRIORITY_LOW_POWER;
    public static final int PRIORITY_NO_POWER = Priority.PRIORITY_PASSIVE;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private float smallestDisplacement;

    private LocationRequest() {
    }

    @NonNull
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() {
        return priority;
    }

    @NonNull
    public LocationRequest setPriority(int priority) {
        if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY
                && priority != PRIORITY_LOW_POWER && priority != PRIORITY_NO_POWER) {
            throw new IllegalArgumentException("priority " + priority + " is not valid");
        }
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    @NonNull
    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        }
        this.interval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    @NonNull
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("illegal fastest interval: " + millis);
        }
        this.fastestInterval = millis;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    @NonNull
    public LocationRequest setSmallestDisplacement(float meters) {
        if (meters < 0f) {
            throw new IllegalArgumentException("invalid displacement: " + meters);
        }
        this.smallestDisplacement = meters;
        return this;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.setPriority(priority);
            request.setInterval(intervalMillis);
            request.setFastestInterval(intervalMillis);
        }

        @NonNull
        public Builder setMinUpdateIntervalMillis(long millis) {
            request.setFastestInterval(millis);
            return this;
        }

        @NonNull
        public Builder setMinUpdateDistanceMeters(float meters) {
            request.setSmallestDisplacement(meters);
            return this;
        }

        @NonNull
        public LocationRequest build() {
            LocationRequest built = new LocationRequest();
            built.priority = request.priority;
            built.interval = request.interval;
            built.fastestInterval = request.fastestInterval;
            built.smallestDisplacement = request.smallestDisplacement;
            return built;
        }
    }
}
