/*
 * Handles the Pangle native ad load result for a mediation adapter. On success it copies the ad's
 * title, description, button text, icon URL, media view and logo view into the adapter's
 * PangleNativeAdMapper, reports success, and keeps the returned callback. On error it converts the
 * code and message into an AdError, logs it as a warning and reports failure through the same
 * mapper's load callback.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public final class PangleNativeAdListener implements PAGNativeAdLoadListener {
    public final PangleAdLoader adapter;

    public PangleNativeAdListener(PangleAdLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        PAGNativeAd pagNativeAd = (PAGNativeAd) ad;
        PangleNativeAdMapper mapper = (PangleNativeAdMapper) this.adapter.target;
        mapper.pagNativeAd = pagNativeAd;
        PAGNativeAdData nativeAdData = pagNativeAd.getNativeAdData();
        mapper.setHeadline(nativeAdData.getTitle());
        mapper.setBody(nativeAdData.getDescription());
        mapper.setCallToAction(nativeAdData.getButtonText());
        // The icon is optional; without one, no icon image is set.
        if (nativeAdData.getIcon() != null) {
            mapper.setIcon(new PangleImage(Uri.parse(nativeAdData.getIcon().getImageUrl())));
        }
        // Tells the mediation layer that this mapper handles clicks itself.
        mapper.setOverrideClickHandling(true);
        mapper.setMediaView(nativeAdData.getMediaView());
        mapper.setAdChoicesContent(nativeAdData.getAdLogoView());
        // onSuccess returns the callback used later to report events for this ad, so it is stored
        // on the mapper.
        mapper.adCallback = (MediationNativeAdCallback) mapper.loadCallback.onSuccess(mapper);
    }

    @Override
    public final void onError(int code, String message) {
        AdError error = AdErrors.fromPangleError(code, message);
        Log.w(PangleMediationAdapter.TAG, error.toString());
        ((PangleNativeAdMapper) this.adapter.target).loadCallback.onFailure(error);
    }
}
