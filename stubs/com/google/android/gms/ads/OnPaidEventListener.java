// Stand-in for the Google Mobile Ads SDK (AdMob) interface com.google.android.gms.ads.OnPaidEventListener
// (never called: the stand-in shows no ads).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
