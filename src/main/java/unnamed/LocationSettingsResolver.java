/*
 * Reacts to a completed location settings task. Success does nothing. A failure whose ApiException
 * has status code 6 leads to resolve(), which asks the activity to show the settings dialog under
 * request 2001, and every other failure is ignored. Mode 0 first checks that the exception is
 * resolvable; if it is not, it logs, shows a toast and opens the system location settings. Other
 * modes cast the exception straight to ResolvableApiException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationSettingsResolver implements OnCompleteListener<LocationSettingsResponse> {
    public final int mode;
    public final Activity activity;
    /**
     * Mode selects the branch in onComplete; the activity is the context for the toast and the
     * settings screen and also hosts the dialog.
     */
    public LocationSettingsResolver(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    // instanceof is false for null, so a failed task with no exception falls
                    // through silently, as does any status code other than 6.
                    if (exception != null && exception instanceof ApiException
                            && ((ApiException) exception).getStatusCode() == 6) {
                        if (exception instanceof ResolvableApiException) {
                            resolve((ResolvableApiException) exception, activity);
                        } else {
                            // Falls back to the system location settings screen.
                            Log.w("GPS", "Location settings issue is not resolvable");
                            Toast.makeText(activity, "Please enable GPS in settings", Toast.LENGTH_LONG).show();
                            try {
                                // startActivity throws when no activity handles the intent, e.g.
                                // ActivityNotFoundException; the catch keeps the callback from
                                // crashing.
                                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                            } catch (Exception e) {
                                // No settings screen could be opened; nothing more to do.
                            }
                        }
                    }
                }
                return;
            case 1:
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception != null && exception instanceof ApiException
                            && ((ApiException) exception).getStatusCode() == 6) {
                        resolve((ResolvableApiException) exception, activity);
                    }
                }
                return;
            default:
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception != null && exception instanceof ApiException
                            && ((ApiException) exception).getStatusCode() == 6) {
                        resolve((ResolvableApiException) exception, activity);
                    }
                }
                return;
        }
    }

    /** Shows the system dialog that turns location on; its result comes back as request 2001. */
    private static void resolve(ResolvableApiException exception, Activity activity) {
        try {
            exception.startResolutionForResult(activity, 2001);
        } catch (IntentSender.SendIntentException e) {
            // A launch failure is only logged, so the activity never sees a result for 2001.
            Log.w("GPS", "Location settings dialog could not be shown", e);
        }
    }
}
