/*
 * Handles permission-request results for HomeFragment, with kind picking the permission: 0
 * notifications, 1 location, 2 and any other value camera. Each branch logs an analytics event for
 * the outcome; location results also publish to MainActivity.locationGrantedFlag and may navigate,
 * and camera grants open the QR scanning screen. Denial counts for location and camera are kept in
 * the fragment's shared preferences. Kinds 0, 1 and the default need result to be a non-null
 * Boolean, or the cast throws.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.obbetor.wifianalyzer.ui.MainActivity;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.obbetor.wifianalyzer.ui.main.HomeFragment;
import com.obbetor.wifianalyzer.R;

public final class PermissionResultHandler implements ActivityResultCallback<Object> {
    public PermissionResultHandler(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // On grant the coroutine is launched in the fragment's lifecycle scope, so it is
                // cancelled along with that lifecycle.
                if ((Boolean) result) {
                    AnalyticsLogger.logAnalyticsEvent(fragment, "notification_permission_allow");
                    LaunchKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(fragment), null, new HomeSuspendLambda(2, null, 1), 3);
                } else {
                    AnalyticsLogger.logAnalyticsEvent(fragment, "notification_permission_dont_allow");
                }

                return;

            case 1:
                boolean it = ((Boolean) result).booleanValue();

                if (it) {
                    AnalyticsLogger.logAnalyticsEvent(fragment, "location_allow_click");
                    MutableStateFlow<Boolean> locationFlag = MainActivity.locationGrantedFlag;
                    Boolean granted = Boolean.TRUE;
                    locationFlag.getClass();

                    locationFlag.setValue(granted);
                    // Counter values 1, 2 and 3 navigate to the speed test, security test and
                    // signal strength screens; any other value navigates nowhere.
                    switch (fragment.getCounter()) {
                        case 1:
                            fragment.getNavController().navigate(R.id.speedtestFragment, null, null);

                            break;

                        case 2:
                            fragment.getNavController().navigate(R.id.securitytestFragment, null, null);

                            break;

                        case 3:
                            fragment.getNavController().navigate(R.id.signalsStrengthFragment, null, null);
                    }

                    // Reset to 0 so a later grant with no new counter value navigates nowhere.
                    fragment.setCounter(0);
                } else {
                    MutableStateFlow<Boolean> locationFlag = MainActivity.locationGrantedFlag;
                    Boolean granted = Boolean.FALSE;
                    locationFlag.getClass();

                    locationFlag.setValue(granted);
                    // The count defaults to 1 and is stored plus one: the first denial reads 1,
                    // the second 2, the third 3, the first to exceed 2 and call
                    // onLocationDeniedRepeatedly.
                    int count = fragment.getSharedPref().prefs.getInt("location_count", 1);
                    fragment.getSharedPref().saveInt(count + 1, "location_count");
                    if (count > 2) {
                        fragment.onLocationDeniedRepeatedly();
                    }

                    AnalyticsLogger.logAnalyticsEvent(fragment, "location_dont_allow");
                }

                return;

            case 2:
                // Kind 2 ignores result and asks for the CAMERA permission again.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                        "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    // Decided by checkSelfPermission on the current context, so navigation follows
                    // the permission held at this moment.
                    AnalyticsLogger.logAnalyticsEvent(fragment, "camera_permission_allow_clicked");

                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.QRScanningFragment, null, null);
                } else {
                    AnalyticsLogger.logAnalyticsEvent(fragment, "camera_permission_deny_clicked");
                }

                return;

            default:
                boolean isAllowed = (boolean) result;
                if (isAllowed) {
                    AnalyticsLogger.logAnalyticsEvent(fragment, "camera_permission_allow_clicked");
                    NavHostFragment.findNavController(fragment).navigate(R.id.QRScanningFragment, null, null);
                } else {
                    // The denial is counted under camera_value only while the fragment has an
                    // activity; the analytics event is logged either way.
                    if (fragment.getActivity() != null) {
                        int count = fragment.getSharedPref().prefs.getInt("camera_value", 1);
                        fragment.getSharedPref().saveInt(count + 1, "camera_value");
                    }

                    AnalyticsLogger.logAnalyticsEvent(fragment, "camera_permission_deny_clicked");
                }
        }
    }

    public final int kind;
    public final HomeFragment fragment;
}
