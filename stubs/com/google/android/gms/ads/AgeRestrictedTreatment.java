// Stand-in for the Google Mobile Ads SDK (AdMob) enum com.google.android.gms.ads.AgeRestrictedTreatment.
package com.google.android.gms.ads;

public enum AgeRestrictedTreatment {
    UNSPECIFIED,
    CHILD,
    NOT_CHILD
}
