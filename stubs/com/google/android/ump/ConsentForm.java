// Stand-in for Google's User Messaging Platform (UMP consent SDK) interface
// com.google.android.ump.ConsentForm (the stand-in never has a form to show).
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
