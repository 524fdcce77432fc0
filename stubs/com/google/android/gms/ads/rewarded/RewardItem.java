// Stand-in for the Google Mobile Ads SDK (AdMob) interface com.google.android.gms.ads.rewarded.RewardItem.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {
    int getAmount();

    @NonNull
    String getType();
}
