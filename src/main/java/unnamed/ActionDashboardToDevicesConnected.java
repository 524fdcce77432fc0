/*
 * Carries the four arguments of one navigation action in a map and copies them into an Android
 * Bundle when asked. The constructor fills all four keys and rejects a null device array or
 * network name. getArguments, the getters, equals, hashCode and toString all read back from that
 * one map under the same string keys.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obbetor.wifianalyzer.models.WhoisDevice;
import com.obbetor.wifianalyzer.R;

import java.util.Arrays;
import java.util.HashMap;

public final class ActionDashboardToDevicesConnected implements NavDirections {
  /**
   * Keys here match the keys getArguments writes into the Bundle, so a receiver reads each value
   * back under the same name. The constructor always puts all four keys.
   */
  public final HashMap arguments = new HashMap();

  public ActionDashboardToDevicesConnected(int sectiontype, int connectedDevices,
      WhoisDevice[] listDevices, String wifiname) {
    // The two ints are stored before the null checks. A throw therefore leaves a half-filled
    // object, but it is never returned to the caller.
    this.arguments.put("sectiontype", sectiontype);
    this.arguments.put("connected_devices", connectedDevices);
    if (listDevices == null) {
      throw new IllegalArgumentException("Argument \"list_devices\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("list_devices", listDevices);
    if (wifiname == null) {
      throw new IllegalArgumentException("Argument \"wifiname\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("wifiname", wifiname);
  }

  @Override
  public int getActionId() {
    // Resource id of the navigation action. It is also mixed into hashCode and printed by
    // toString.
    return R.id.action_dashboardFragment_to_devicesconnectedFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // Each key is checked before it is copied. A key absent from the map is left out of the Bundle
    // rather than written as a default.
    if (arguments.containsKey("sectiontype")) {
      int sectiontype = (int) arguments.get("sectiontype");
      result.putInt("sectiontype", sectiontype);
    }
    if (arguments.containsKey("connected_devices")) {
      int connectedDevices = (int) arguments.get("connected_devices");
      result.putInt("connected_devices", connectedDevices);
    }
    if (arguments.containsKey("list_devices")) {
      WhoisDevice[] listDevices = (WhoisDevice[]) arguments.get("list_devices");
      // The devices go in as a Parcelable array, so the receiving side must read them back as one.
      result.putParcelableArray("list_devices", listDevices);
    }
    if (arguments.containsKey("wifiname")) {
      String wifiname = (String) arguments.get("wifiname");
      result.putString("wifiname", wifiname);
    }
    return result;
  }

  public int getSectionType() {
    return (int) arguments.get("sectiontype");
  }

  public int getConnectedDevices() {
    return (int) arguments.get("connected_devices");
  }

  @SuppressWarnings("unchecked")
  public WhoisDevice[] getListDevices() {
    return (WhoisDevice[]) arguments.get("list_devices");
  }

  @SuppressWarnings("unchecked")
  public String getWifiName() {
    return (String) arguments.get("wifiname");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionDashboardToDevicesConnected that = (ActionDashboardToDevicesConnected) object;
    // For each of the four arguments, key presence is compared first and then the value. The first
    // mismatch returns false.
    if (arguments.containsKey("sectiontype") != that.arguments.containsKey("sectiontype")) {
      return false;
    }
    if (getSectionType() != that.getSectionType()) {
      return false;
    }
    if (arguments.containsKey("connected_devices") != that.arguments.containsKey("connected_devices")) {
      return false;
    }
    if (getConnectedDevices() != that.getConnectedDevices()) {
      return false;
    }
    if (arguments.containsKey("list_devices") != that.arguments.containsKey("list_devices")) {
      return false;
    }
    if (getListDevices() != null ? !getListDevices().equals(that.getListDevices()) : that.getListDevices() != null) {
      return false;
    }
    if (arguments.containsKey("wifiname") != that.arguments.containsKey("wifiname")) {
      return false;
    }
    if (getWifiName() != null ? !getWifiName().equals(that.getWifiName()) : that.getWifiName() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // The usual 31-multiplier fold starts from 1, multiplies the running value by 31 and adds the
    // next field. With sectiontype 2, the first step gives 31 + 2 = 33.
    result = 31 * result + getSectionType();
    result = 31 * result + getConnectedDevices();
    // Arrays.hashCode hashes the devices by content and yields 0 for a null array.
    result = 31 * result + Arrays.hashCode(getListDevices());
    result = 31 * result + (getWifiName() != null ? getWifiName().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The device array prints through its default toString, not element by element.
    return "ActionDashboardFragmentToDevicesconnectedFragment(actionId=" + getActionId() + "){"
        + "sectiontype=" + getSectionType()
        + ", " + "connectedDevices=" + getConnectedDevices()
        + ", " + "listDevices=" + getListDevices()
        + ", " + "wifiname=" + getWifiName()
        + "}";
  }
}
