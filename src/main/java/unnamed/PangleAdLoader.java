/*
 * Starts a Pangle ad load for one of four formats chosen by type: 0 app open, 1 interstitial, 2
 * native, any other value rewarded. load builds that format's PAG request, sets the ad string on
 * it, lets ClassMappings.configureRequest fill it from the mediation configuration and calls the
 * format's static loadAd with the ad unit id and a listener holding this loader. onError logs the
 * error and passes it to the same renderer's loadCallback.onFailure. target and configuration must
 * match type, or the casts throw ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class PangleAdLoader implements AdLoader3 {
    /**
     * The renderer for the chosen format; its class must agree with type.
     */
    public final Object target;
    /**
     * Reaches the request twice: through setAdString and again through configureRequest.
     */
    public final String adString;
    /**
     * Cast to the configuration subtype that matches type before use.
     */
    public final MediationAdConfiguration configuration;
    public final String adUnitId;
    /**
     * 0, 1 and 2 pick app open, interstitial and native; anything else, negatives included, falls
     * to rewarded.
     */
    public final int type;

    public PangleAdLoader(
            Object target, String adString, MediationAdConfiguration configuration, String adUnitId, int type) {
        this.type = type;
        this.target = target;
        this.adString = adString;
        this.configuration = configuration;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void load() {
        switch (type) {
            case 0:
                AppOpenAdRenderer appOpenAdRenderer = (AppOpenAdRenderer) target;

                // getClass throws NullPointerException when the renderer has no request factory;
                // the factory is not otherwise used here.
                appOpenAdRenderer.requestFactory.getClass();
                PAGAppOpenRequest request = new PAGAppOpenRequest();
                request.setAdString(adString);
                ClassMappings.configureRequest(request, adString, (MediationAppOpenAdConfiguration) configuration);
                // The same null check on the renderer's SDK wrapper runs before the static load
                // call.
                appOpenAdRenderer
                        .sdkWrapper
                        .getClass();
                // The outcome is reported through the listener built around this loader rather
                // than returned here.
                PAGAppOpenAd.loadAd(adUnitId, request, new AppOpenAdLoadListener(this));

                break;

            case 1:
                InterstitialAdRenderer interstitialAdRenderer =
                        (InterstitialAdRenderer) target;

                interstitialAdRenderer.requestFactory.getClass();
                PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
                interstitialRequest.setAdString(adString);
                ClassMappings.configureRequest(interstitialRequest, adString, (MediationInterstitialAdConfiguration) configuration);
                interstitialAdRenderer
                        .sdkWrapper
                        .getClass();
                PAGInterstitialAd.loadAd(adUnitId, interstitialRequest, new InterstitialAdLoadListener(this));

                break;
            case 2:
                NativeAdRenderer nativeAdRenderer = (NativeAdRenderer) target;

                nativeAdRenderer.requestFactory.getClass();
                PAGNativeRequest nativeRequest = new PAGNativeRequest();
                nativeRequest.setAdString(adString);
                ClassMappings.configureRequest(nativeRequest, adString, (MediationNativeAdConfiguration) configuration);
                nativeAdRenderer
                        .sdkWrapper
                        .getClass();
                PAGNativeAd.loadAd(adUnitId, nativeRequest, new NativeAdLoadListener(this));

                break;

            // Reached for every type other than 0 to 2, so target must then be a
            // RewardedAdRenderer.
            default:
                RewardedAdRenderer rewardedAdRenderer =
                        (RewardedAdRenderer) target;

                rewardedAdRenderer.requestFactory.getClass();
                PAGRewardedRequest rewardedRequest = new PAGRewardedRequest();
                rewardedRequest.setAdString(adString);
                ClassMappings.configureRequest(rewardedRequest, adString, (MediationRewardedAdConfiguration) configuration);
                rewardedAdRenderer
                        .sdkWrapper
                        .getClass();
                PAGRewardedAd.loadAd(adUnitId, rewardedRequest, new RewardedAdLoadListener(this));

                break;
        }
    }

    @Override
    public final void onError(AdError error) {
        // Follows the same type mapping as load, so the failure goes to the renderer kind that
        // started the request.
        switch (type) {
            case 0:
                AppOpenAdRenderer appOpenAdRenderer = (AppOpenAdRenderer) target;

                // Each branch logs the same warning text before failing the load; only the
                // callback's owner differs by format.
                Log.w(PangleMediationAdapter.TAG, error.toString());
                appOpenAdRenderer
                        .loadCallback
                        .onFailure(error);

                break;

            case 1:
                InterstitialAdRenderer interstitialAdRenderer =
                        (InterstitialAdRenderer) target;

                Log.w(PangleMediationAdapter.TAG, error.toString());
                interstitialAdRenderer
                        .loadCallback
                        .onFailure(error);

                break;
            case 2:
                NativeAdRenderer nativeAdRenderer = (NativeAdRenderer) target;

                Log.w(PangleMediationAdapter.TAG, error.toString());
                nativeAdRenderer
                        .loadCallback
                        .onFailure(error);

                break;

            default:
                RewardedAdRenderer rewardedAdRenderer =
                        (RewardedAdRenderer) target;

                Log.w(PangleMediationAdapter.TAG, error.toString());
                rewardedAdRenderer
                        .loadCallback
                        .onFailure(error);

                break;
        }
    }
}
