// Stand-in for Google's User Messaging Platform (UMP consent SDK) class
// com.google.android.ump.UserMessagingPlatform (user-messaging-platform is not served).
// There is never a form: consent gathering completes at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    @NonNull
    public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** No form is required, so the listener is told at once (on the main looper) with no error. */
    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
