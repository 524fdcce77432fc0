/*
 * Mediation banner ad that also receives banner interaction events. Show and click events become
 * impression and click reports on adCallback, and getView returns bannerView. The constructor sets
 * neither adCallback nor bannerView, so both start null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public final class PangleBannerAdapter implements MediationBannerAd, PAGBannerAdInteractionListener {

    public final MediationAdLoadCallback loadCallback;

    public MediationBannerAdCallback adCallback;

    public final BannerRequestFactory requestFactory;

    public final BannerAdOptions adOptions;

    public FrameLayout bannerView;

    public PangleBannerAdapter(MediationAdLoadCallback mediationAdLoadCallback, BannerLoaderConfig loaderConfig, BannerRequestFactory requestFactory, BannerAdOptions adOptions) {
        this.loadCallback = mediationAdLoadCallback;
        this.requestFactory = requestFactory;
        this.adOptions = adOptions;
    }


    @Override
    public final View getView() {
        // Returns null until bannerView has been assigned.
        return this.bannerView;
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShowed() {
        // The callback is read into a local once; when none is set, the impression is dropped
        // instead of throwing.
        MediationBannerAdCallback mediationBannerAdCallback = this.adCallback;
        if (mediationBannerAdCallback != null) {
            mediationBannerAdCallback.reportAdImpression();
        }
    }

    @Override
    public final void onAdClicked() {
        // Same null guard as onAdShowed: a click that arrives before adCallback is set is not
        // reported.
        MediationBannerAdCallback mediationBannerAdCallback = this.adCallback;
        if (mediationBannerAdCallback != null) {
            mediationBannerAdCallback.reportAdClicked();
        }
    }
}
