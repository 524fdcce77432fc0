/*
 * Navigation arguments for the wifi detail screen, which carry one required entry, nearby, holding
 * a NearbyHotspot. fromBundle validates the bundle and copies the entry into the arguments map,
 * and getNearby reads it back. Equality, hashing and the text form all depend on that single
 * value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obbetor.wifianalyzer.models.NearbyHotspot;

import java.io.Serializable;
import java.util.HashMap;

public final class WifiDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static WifiDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WifiDetailFragmentArgs wifiDetailFragmentArgs = new WifiDetailFragmentArgs();
        // The class loader is set first so the bundle can rebuild NearbyHotspot, one of this app's
        // own classes, when the value is read.
        bundle.setClassLoader(WifiDetailFragmentArgs.class.getClassLoader());
        // A missing key fails at once, but a key that is present and holds null passes and stores
        // null.
        if (!bundle.containsKey("nearby")) {
            throw new IllegalArgumentException("Required argument \"nearby\" is missing and does not have an android:defaultValue");
        }
        // The check is made against the class and not the stored value, so if NearbyHotspot
        // implemented neither interface it would fail the same way on every call.
        if (!Parcelable.class.isAssignableFrom(NearbyHotspot.class) && !Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
            throw new UnsupportedOperationException(NearbyHotspot.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        NearbyHotspot nearbyHotspot = (NearbyHotspot) bundle.get("nearby");
        HashMap hashMap = wifiDetailFragmentArgs.arguments;
        hashMap.put("nearby", nearbyHotspot);
        return wifiDetailFragmentArgs;
    }

    public final NearbyHotspot getNearby() {
        return (NearbyHotspot) this.arguments.get("nearby");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WifiDetailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WifiDetailFragmentArgs wifiDetailFragmentArgs = (WifiDetailFragmentArgs) obj;
        boolean containsKey = this.arguments.containsKey("nearby");
        HashMap hashMap = wifiDetailFragmentArgs.arguments;
        if (containsKey != hashMap.containsKey("nearby")) {
            return false;
        }
        // Two instances match when both have the key or both lack it, and their hotspots are equal
        // or both null.
        return getNearby() != null ? getNearby().equals(wifiDetailFragmentArgs.getNearby()) : wifiDetailFragmentArgs.getNearby() == null;
    }

    @Override
    public final int hashCode() {
        // With no hotspot the hash is 31; otherwise it is 31 plus the hotspot's own hash.
        return 31 + (getNearby() != null ? getNearby().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WifiDetailFragmentArgs{nearby=" + getNearby() + "}";
    }
}
