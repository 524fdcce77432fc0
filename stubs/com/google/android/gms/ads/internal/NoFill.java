// Part of the stand-in for the Google Mobile Ads SDK (AdMob): the one answer every full-screen
// ad load gets, a failed load with code 3 (no fill), reported on the main looper.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class NoFill {
    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", LoadAdError.DOMAIN);
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static void report(final AdLoadCallback<?> callback) {
        post(() -> callback.onAdFailedToLoad(error()));
    }
}
