/*
 * Navigation directions that carry one NearbyHotspot for the action whose id is
 * R.id.action_homeFragment_to_wifiDetailsFragment. The constructor stores the hotspot in the
 * arguments map under "nearby". getArguments copies it into a fresh Bundle each time it is called.
 * equals and hashCode compare instances by the stored hotspot.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.obbetor.wifianalyzer.models.NearbyHotspot;
import com.obbetor.wifianalyzer.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionHomeToWifiDetailsArgs implements NavDirections {
    /**
     * Raw map holding the single "nearby" entry; the constructor always puts that key, even when
     * the hotspot is null.
     */
    public final HashMap arguments = new HashMap();

    public ActionHomeToWifiDetailsArgs(NearbyHotspot nearbyHotspot) {
        this.arguments.put("nearby", nearbyHotspot);
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_wifiDetailsFragment;
    }


    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("nearby")) {
            NearbyHotspot nearbyHotspot = (NearbyHotspot) this.arguments.get("nearby");
            // The checks test the class, not the instance, so every non-null hotspot takes the
            // same branch. A null hotspot also takes the Parcelable branch, so it is stored as a
            // null value rather than reaching the exception.
            if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || nearbyHotspot == null) {
                bundle.putParcelable("nearby", (Parcelable) Parcelable.class.cast(nearbyHotspot));
            } else if (Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
                bundle.putSerializable("nearby", (Serializable) Serializable.class.cast(nearbyHotspot));
            } else {
                throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }


    public NearbyHotspot getNearby() {
        return (NearbyHotspot) this.arguments.get("nearby");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionHomeToWifiDetailsArgs.class == obj.getClass()) {
            ActionHomeToWifiDetailsArgs other = (ActionHomeToWifiDetailsArgs) obj;
            // Two instances differ when only one of them holds the key, even if the other's value
            // would also read as null.
            if (this.arguments.containsKey("nearby") != other.arguments.containsKey("nearby")) {
                return false;
            }
            if (getNearby() != null) {
                if (!getNearby().equals(other.getNearby())) {
                    return false;
                }
            } else if (other.getNearby() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a null hotspot gives (0 + 31) * 31 + actionId = 961 + actionId.
        return (((getNearby() != null ? getNearby().hashCode() : 0) + 31) * 31) + getActionId();
    }


    @Override
    public String toString() {
        return "ActionHomeFragmentToWifiDetailsFragment(actionId=2131427447){nearby=" + getNearby() + "}";
    }
}
