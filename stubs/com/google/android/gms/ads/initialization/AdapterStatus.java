// Stand-in for the Google Mobile Ads SDK (AdMob) interface
// com.google.android.gms.ads.initialization.AdapterStatus (the stand-in has no adapters).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
