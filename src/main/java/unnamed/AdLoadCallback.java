/*
 * Starts a Bigo Ads banner or native load for a Google Mobile Ads mediation request once a slot ID
 * string arrives through onReceiveValue. The constructor stores the custom event, the mediation
 * configuration, the mediation callback and adType. onReceiveValue uses adType to build either a
 * banner listener, request and loader or a native listener, request and loader, then starts the
 * load. The mediation callback reaches the result only through the listener, which receives it at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.webkit.ValueCallback;

import com.google.ads.mediation.bigoads.BigoAdsCustomEvent;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;

import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class AdLoadCallback implements ValueCallback {
    public final MediationAdConfiguration configuration;
    public final BigoAdsCustomEvent customEvent;
    public final MediationAdLoadCallback callback;


    /**
     * 0 selects the banner path; every other value selects the native path.
     */
    public final int adType;

    public AdLoadCallback(BigoAdsCustomEvent bigoAdsCustomEvent, MediationAdConfiguration mediationAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, int adType) {

        this.adType = adType;
        this.customEvent = bigoAdsCustomEvent;
        this.configuration = mediationAdConfiguration;
        this.callback = mediationAdLoadCallback;
    }

    @Override
    public final void onReceiveValue(Object value) {

        switch (adType) {
            case 0:

                // The delivered value must be a String, or this cast throws ClassCastException.
                String slotId = (String) value;

                MediationAdLoadCallback mediationAdLoadCallback = callback;
                BigoAdsCustomEvent bigoAdsCustomEvent = customEvent;
                MediationAdConfiguration mediationAdConfiguration = configuration;
                // A null or empty slot ID returns without loading and without calling the
                // mediation callback.
                if (slotId != null && !slotId.isEmpty()) {
                    // The value from BigoAdsCustomEvent.b goes both to the listener and to the
                    // loader as its ext.
                    String ext = BigoAdsCustomEvent.b(bigoAdsCustomEvent);
                    // When adType is 0, the stored configuration must be a banner configuration,
                    // or this cast throws.
                    MediationBannerAdConfiguration mediationBannerAdConfiguration = (MediationBannerAdConfiguration) mediationAdConfiguration;
                    BannerAdListener bannerListener = new BannerAdListener(slotId, ext, mediationBannerAdConfiguration, mediationAdLoadCallback);
                    BannerAdRequest.Builder builder = new BannerAdRequest.Builder();
                    builder.withSlotId(slotId);

                    AdSize adSize = mediationBannerAdConfiguration.getAdSize();
                    Context context = mediationBannerAdConfiguration.getContext();
                    // Both stay 0 when the mediation size is null, so every height check below
                    // fails and BANNER is chosen.
                    int heightDp = 0;
                    int widthDp = 0;
                    if (adSize != null) {
                        int heightInPixels = adSize.getHeightInPixels(context);
                        int widthInPixels = adSize.getWidthInPixels(context);
                        // Pixels are converted back to dp with the system display metrics, not the
                        // request context's.
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        // Example: 150 px at density 3.0 gives 50 dp; 151 px gives 50.33, which
                        // rounds to 50.
                        heightDp = Math.round(((float) heightInPixels) / displayMetrics.density);
                        widthDp = Math.round(((float) widthInPixels) / displayMetrics.density);
                    }
                    // Largest Bigo size whose height fits; for the smaller sizes the width must match.
                    sg.bigo.ads.api.AdSize bigoAdSize = sg.bigo.ads.api.AdSize.MEDIUM_RECTANGLE;
                    if (heightDp < bigoAdSize.getHeight()) {
                        bigoAdSize = sg.bigo.ads.api.AdSize.MOBILE_LARGE_LEADERBOARD;
                        if (heightDp < bigoAdSize.getHeight()) {
                            bigoAdSize = sg.bigo.ads.api.AdSize.LARGE_BANNER;
                            // At or above LARGE_BANNER height but below MOBILE_LARGE_LEADERBOARD
                            // height, width decides. An exact LARGE_BANNER width keeps
                            // LARGE_BANNER, an exact LEADERBOARD width picks LEADERBOARD without
                            // any height check, and any other width gives BANNER.
                            if (heightDp >= bigoAdSize.getHeight()) {
                                if (widthDp != bigoAdSize.getWidth()) {
                                    bigoAdSize = sg.bigo.ads.api.AdSize.LEADERBOARD;
                                    if (widthDp != bigoAdSize.getWidth()) {
                                        bigoAdSize = sg.bigo.ads.api.AdSize.BANNER;
                                    }
                                }
                            } else {
                                // Shorter than LARGE_BANNER gives BANNER, whatever the width.
                                bigoAdSize = sg.bigo.ads.api.AdSize.BANNER;
                            }
                        }
                    }
                    builder.withAdSizes(bigoAdSize);
                    new BannerAdLoader.Builder().withAdLoadListener(bannerListener).withExt(ext).build().loadAd(builder.build());
                    return;
                }
                return;
            default:

                String nativeSlotId = (String) value;

                MediationAdLoadCallback mediationAdLoadCallback2 = callback;
                BigoAdsCustomEvent bigoAdsCustomEvent2 = customEvent;
                MediationAdConfiguration mediationAdConfiguration2 = configuration;
                if (nativeSlotId != null && !nativeSlotId.isEmpty()) {
                    // The native configuration supplies only the context; it has no size step.
                    NativeAdListener nativeListener = new NativeAdListener(((MediationNativeAdConfiguration) mediationAdConfiguration2).getContext(), nativeSlotId, BigoAdsCustomEvent.b(bigoAdsCustomEvent2), mediationAdLoadCallback2);
                    // Slot ID and ext are read back from the listener's slotId and extras fields,
                    // so request and loader use what the listener stored.
                    NativeAdRequest request = new NativeAdRequest.Builder().withSlotId(nativeListener.slotId).build();
                    new NativeAdLoader.Builder().withAdLoadListener(nativeListener).withExt(nativeListener.extras).build().loadAd(request);
                    return;
                }
                return;
        }
    }
}
