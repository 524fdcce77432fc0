/*
 * Holds the four arguments of a navigation destination in a map keyed by their bundle names.
 * fromBundle reads them in the fixed order sectiontype, connected_devices, list_devices, wifiname
 * and throws IllegalArgumentException at the first one that is missing or null, so an instance it
 * returns has all four entries. The getters cast the entries back out of the map, and equals,
 * hashCode and toString are built on those getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obbetor.wifianalyzer.models.WhoisDevice;

import java.util.Arrays;
import java.util.HashMap;

public final class ConnectedDevicesArgs implements NavArgs {
    /**
     * Values are Integer for sectiontype and connected_devices, WhoisDevice[] for list_devices and
     * String for wifiname.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ConnectedDevicesArgs fromBundle(@NonNull Bundle bundle) {
        Parcelable[] requirePostWifiName;
        ConnectedDevicesArgs connectedDevicesargs = new ConnectedDevicesArgs();
        // Setting the class loader lets the bundle unmarshal the WhoisDevice parcelables with this
        // app's classes.
        bundle.setClassLoader(ConnectedDevicesArgs.class.getClassLoader());
        // For example, a bundle holding only sectiontype stores it and then fails at the next
        // check with the connected_devices message.
        if (bundle.containsKey("sectiontype")) {
            connectedDevicesargs.arguments.put("sectiontype", Integer.valueOf(bundle.getInt("sectiontype")));
            if (bundle.containsKey("connected_devices")) {
                connectedDevicesargs.arguments.put("connected_devices", Integer.valueOf(bundle.getInt("connected_devices")));
                if (bundle.containsKey("list_devices")) {
                    // The Parcelable[] is copied into a WhoisDevice[] with arraycopy, which throws
                    // ArrayStoreException if any element is not a WhoisDevice; a null array stays
                    // null and is rejected below.
                    requirePostWifiName = bundle.getParcelableArray("list_devices");
                    WhoisDevice[] requireWifiname = null;
                    if (requirePostWifiName == null) {
                        requireWifiname = null;
                    } else {
                        WhoisDevice[] e = new WhoisDevice[requirePostWifiName.length];
                        System.arraycopy(requirePostWifiName, 0, e, 0, requirePostWifiName.length);
                        requireWifiname = e;
                    }
                    if (requireWifiname != null) {
                        connectedDevicesargs.arguments.put("list_devices", requireWifiname);
                        if (bundle.containsKey("wifiname")) {
                            // A key that is present but maps to null is rejected, not treated as
                            // absent.
                            String wifiname = bundle.getString("wifiname");
                            if (wifiname != null) {
                                connectedDevicesargs.arguments.put("wifiname", wifiname);
                                return connectedDevicesargs;
                            }
                            throw new IllegalArgumentException("Argument \"wifiname\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"wifiname\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"list_devices\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"list_devices\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"connected_devices\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"sectiontype\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxing throws NullPointerException if the map lacks the key, as on an instance not built
     * by fromBundle.
     */
    public final int getConnectedDevices() {
        return ((Integer) this.arguments.get("connected_devices")).intValue();
    }

    public final WhoisDevice[] getListDevices() {
        return (WhoisDevice[]) this.arguments.get("list_devices");
    }

    public final int getSectiontype() {
        return ((Integer) this.arguments.get("sectiontype")).intValue();
    }

    public final String getWifiname() {
        return (String) this.arguments.get("wifiname");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConnectedDevicesArgs ConnectedDevicesArgs = (ConnectedDevicesArgs) object;
        if (this.arguments.containsKey("sectiontype") != ConnectedDevicesArgs.arguments.containsKey("sectiontype") || getSectiontype() != ConnectedDevicesArgs.getSectiontype() || this.arguments.containsKey("connected_devices") != ConnectedDevicesArgs.arguments.containsKey("connected_devices") || getConnectedDevices() != ConnectedDevicesArgs.getConnectedDevices() || this.arguments.containsKey("list_devices") != ConnectedDevicesArgs.arguments.containsKey("list_devices")) {
            return false;
        }
        // Arrays are compared with their own equals, which is identity, so two instances holding
        // separate arrays with the same devices are not equal.
        if (getListDevices() == null ? ConnectedDevicesArgs.getListDevices() != null : !getListDevices().equals(ConnectedDevicesArgs.getListDevices())) {
            return false;
        }
        if (this.arguments.containsKey("wifiname") != ConnectedDevicesArgs.arguments.containsKey("wifiname")) {
            return false;
        }
        // Two null names count as equal.
        if (getWifiname() == null ? ConnectedDevicesArgs.getWifiname() == null : getWifiname().equals(ConnectedDevicesArgs.getWifiname())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // With sectiontype 2, connected_devices 3 and a null list and name: (2 + 31) * 31 = 1023,
        // + 3 = 1026, * 31 = 31806, + 0 = 31806, * 31 = 985986, + 0 = 985986.
        return (getWifiname() != null ? getWifiname().hashCode() : 0) + ((((getConnectedDevices() + ((getSectiontype() + 31) * 31)) * 31) + Arrays.hashCode(getListDevices())) * 31);
    }

    public final String toString() {
        // The array is printed with its default toString, which shows its type and hash rather
        // than the devices.
        return "DevicesconnectedFragmentArgs{sectiontype=" + getSectiontype() + ", connectedDevices=" + getConnectedDevices() + ", listDevices=" + getListDevices() + ", wifiname=" + getWifiname() + "}";
    }
}
