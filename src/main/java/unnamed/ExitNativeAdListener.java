/*
 * Reacts to native ad events for the exit screen that AdsManager holds. On failure it logs the
 * error's code, cause and message, clears NativeAdManager.adsDisabled and hides the screen's
 * native ad container. On impression it logs and records an analytics event. On load it renders
 * the ad kept in NativeAdManager.cachedAdBackup into that screen.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obbetor.wifianalyzer.di.BaseApp;
import com.obbetor.wifianalyzer.ui.main.ExitScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ExitNativeAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        BaseApp app = AdsManager.getInstance();
        ExitScreen exitScreen = AdsManager.getInstance().getExitScreen();
        int code = error.getCode();
        AdError cause = error.getCause();
        String message = error.getMessage();
        Log.d("native_ad_log", "Failed to load exit native due to :listener is " + exitScreen + " ErrorCode = " + code + " && ErrorCause = " + cause + " && ErrorMessage = " + message);
        // Cleared on both failure and load, so either outcome leaves adsDisabled false.
        NativeAdManager.adsDisabled = false;
        ExitScreen exitScreen2 = AdsManager.getInstance().getExitScreen();
        // The exit screen may be absent when this callback runs, so the container is hidden only
        // if a screen exists.
        if (exitScreen2 != null) {
            exitScreen2.getBinding().nativeAdContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Log.d("native_ad_log", "ad exit native impression");
        AnalyticsLogger.logAnalyticsEvent(this, "on_ad_impression_custom");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.d("native_ad_log", "ad exit native loaded");
        NativeAdManager.adsDisabled = false;
        NativeAd nativeAd = NativeAdManager.cachedAdBackup;
        if (nativeAd != null) {
            BaseApp app = AdsManager.getInstance();
            ExitScreen exitScreen = AdsManager.getInstance().getExitScreen();
            // Nothing is rendered when there is no exit screen or it already shows a banner.
            if (exitScreen == null || exitScreen.isBannerShown()) {
                return;
            }
            FragmentActivity activity = exitScreen.getActivity();
            // A detached screen or a user with purchases gets no ad.
            if (activity == null || BillingUtils.hasPurchases) {
                return;
            }
            // Layout variant 2 selects SEVEN_B; any other value falls back to FIVE_A.
            AdLayoutStyle adLayoutStyle = ScreenRemoteConfig.layoutVariant == 2 ? AdLayoutStyle.SEVEN_B : AdLayoutStyle.FIVE_A;
            NativeAdManager nativeAdManager = new NativeAdManager(activity);
            nativeAdManager.populateAdView("exit", nativeAd, exitScreen.buildNativeAdConfig(activity, adLayoutStyle));
        }
    }
}
