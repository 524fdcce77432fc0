/*
 * Serves several buttons of a WIFINetworksFragment, and the action code given at construction
 * picks the behavior. 0 pops the navigation back stack, 1 checks device location settings, 2 asks
 * for fine location permission or opens app settings, and any other code opens the system Wi-Fi
 * settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;

public final class WifiFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final WIFINetworksFragment fragment;

    public WifiFragmentClickListener(WIFINetworksFragment wifinetworksFragment, int n) {
        this.action = n;
        this.fragment = wifinetworksFragment;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 comes last without a break, but nothing follows it, so it runs alone.
        int n = this.action;
        WIFINetworksFragment wIFINetworksFragment = this.fragment;
        switch (n) {
            default: {
                wIFINetworksFragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            }
            case 2: {
                DebugLog.log(wIFINetworksFragment, "debug_Permissions_click 1");
                AppPreferences appPreferences = (AppPreferences) wIFINetworksFragment.getPreferences().getValue();
                // location_count defaults to 1 when unset and is only read here. A value of 1 or 2
                // shows the permission request, and 3 or more opens the app's system settings
                // page.
                n = appPreferences.prefs.getInt("location_count", 1);
                if (n > 2) {
                    // After repeated requests the user is sent to the app's system settings page.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context activity = wIFINetworksFragment.getActivity();
                    // With no attached activity the package name is null, and the URI becomes
                    // "package:null".
                    String packageName = activity != null ? activity.getPackageName() : null;
                    intent.setData(Uri.parse("package:" + packageName));
                    wIFINetworksFragment.startActivity(intent);
                } else {
                    AnalyticsLogger.logAnalyticsEvent(wIFINetworksFragment, "location_permission_displayed");
                    wIFINetworksFragment.getPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION", null);
                }
                break;
            }
            case 1: {
                try {
                    // Priority 100 with a 60-second interval and a 50-second minimum interval. The
                    // request only describes the settings to check and receives no locations here.
                    LocationRequest.Builder builder = new LocationRequest.Builder(100, 60000L);
                    builder.setMinUpdateIntervalMillis(50000L);
                    LocationRequest request = builder.build();
                    LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder();
                    settingsBuilder.addLocationRequest(request);
                    // Asks for the settings dialog to be shown whenever current settings do not
                    // satisfy the request.
                    settingsBuilder.setAlwaysShow(true);
                    Task task = LocationServices.getSettingsClient(wIFINetworksFragment.requireActivity()).checkLocationSettings(settingsBuilder.build());
                    // The check finishes asynchronously, and LocationCompleteListener receives the
                    // completed task.
                    task.addOnCompleteListener(new LocationCompleteListener(wIFINetworksFragment));
                }
                catch (Exception e) {
                    // requireActivity throws when the fragment is detached; that and any other
                    // failure is printed and the click does nothing more.
                    e.printStackTrace();
                }
                break;
            }
            case 0: {
                NavHostFragment.findNavController(wIFINetworksFragment).popBackStack();
            }
        }
    }
}
