/*
 * Fills AdMob native ads into views supplied by an AdConfigurations object and requests new ads
 * through AdLoader. showNativeAd is the entry point: it checks the config, network and purchase
 * state, then either shows the ad held in the static cachedAd through populateAdView or starts a
 * load whose result is stored in cachedAd. loadNativeAd is a separate path that hands the loaded
 * ad straight to its callback. Both loaders share the static loadInProgress flag, so the state is
 * common to every instance, and a running load from either path blocks new ones.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obbetor.wifianalyzer.R;
import com.obbetor.wifianalyzer.utils.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NativeAdManager {

    public final Activity activity;

    /**
     * Static, so a cached ad outlives any one manager instance; showNativeAd reads and writes
     * cachedAd.
     */
    public static NativeAd cachedAd, cachedAdBackup;
    /**
     * Both loaders set loadInProgress to true before a request, and while it is true they return
     * without requesting again.
     */
    public static boolean loadInProgress, adsDisabled;

    public NativeAdManager(Activity activity) {
        this.activity = activity;
    }


    /**
     * Binds nativeAd into a newly inflated layout chosen by cfg.getAdLayout() and replaces the
     * AdMob container's contents with it. It then applies the colors and rounding from cfg, and
     * calls setNativeAd last, after every asset view is registered and filled.
     */
    public final void populateAdView(String event, NativeAd nativeAd, AdConfigurations cfg) {
        Extensions.INSTANCE.modifyAdPlaceHolder(cfg.getNativeContainer(), cfg.getAdLayout(), cfg.getContainerColor(), 20f, 0, 0, 0, 0, 0);

        // Paid-event tracking is attached before the view is built and is tagged with the event
        // name.
        AdRevenueTracker.attachPaidListener(nativeAd, event);

        ViewGroup adMobContainer = cfg.getAdMobContainer();
        Extensions.INSTANCE.show(cfg.getNativeContainer());

        // The loading label and the shimmer are placeholders for the wait; now that an ad exists,
        // the shimmer is stopped and both are removed.
        TextView loadingTextView = cfg.getNativeContainer().findViewById(R.id.loading_ad);
        ShimmerFrameLayout shimmerFrameLayout = cfg.getNativeContainer().findViewById(R.id.native_shimmer);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

        if (loadingTextView != null) loadingTextView.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(activity);
        NativeAdView adView;

        // The layout is picked by enum ordinal, so reordering the layout enum's constants changes
        // which layout appears; for example, ordinal 3 inflates admob_native_2_b. Each layout is
        // inflated with no parent, so the XML root's layout_ attributes are not applied.
        switch (cfg.getAdLayout().ordinal()) {

            case 0:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_1_a, null);
                break;

            case 1:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_1_b, null);
                break;

            case 2:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_2_a, null);
                break;

            case 3:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_2_b, null);
                break;

            case 4:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_3_a, null);
                break;

            case 5:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_3_b, null);
                break;

            case 6:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_4_a, null);
                break;

            case 7:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_4_b, null);
                break;

            case 8:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_5_a, null);
                break;

            case 9:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_5_b, null);
                break;

            case 10:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_7_a, null);
                break;

            case 11:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_7_b, null);
                break;

            case 12:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_7_c, null);
                break;

            case 13:
                adView = (NativeAdView) inflater.inflate(R.layout.admob_native_full_screen, null);
                break;

            case 14:
                // Always falls back to the 7_a layout
                try {
                    throw null;
                } catch (Exception e) {
                    adView = (NativeAdView) inflater.inflate(R.layout.admob_native_7_a, null);
                }
                break;

            default:
                // If UnreachableBranch.fail returns, this method returns as well, before the
                // container is touched, so the container keeps its current contents.
                UnreachableBranch.fail();
                return;
        }

        // Looked up once so the call-to-action block below can match this background's visibility
        // to the button's.
        ImageFilterView cta_bg = adView.findViewById(R.id.call_to_action_bg);

        Extensions.INSTANCE.show(adMobContainer);
        // Clearing first stops a repeat call from stacking a second ad view inside the same
        // container.
        adMobContainer.removeAllViews();
        adMobContainer.addView(adView);

        // Registering the asset views tells the SDK which child views hold the headline, body,
        // button and icon, so taps on them count as ad clicks.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        MediaView mediaContent = adView.findViewById(R.id.ad_media);
        // Layouts without an ad_media view skip this step. When the ad has no media content, the
        // registered media view is set to GONE so it takes no space.
        if (mediaContent != null) {
            adView.setMediaView(mediaContent);
            if (nativeAd.getMediaContent() == null) {
                View mediaView = adView.getMediaView();
                if (mediaView != null) mediaView.setVisibility(View.GONE);
            }
        }

        TextView headline = adView.findViewById(R.id.ad_headline);
        if (headline != null) {
            // Missing text uses INVISIBLE rather than GONE, so the slot keeps its space and the
            // surrounding views do not shift.
            if (nativeAd.getHeadline() == null) headline.setVisibility(View.INVISIBLE);
            else {
                headline.setVisibility(View.VISIBLE);
                headline.setText(nativeAd.getHeadline());
                // The selected state lets a marquee-ellipsized TextView scroll; without it a long
                // headline stays cut off.
                headline.setSelected(true);
            }
        }

        TextView body = adView.findViewById(R.id.ad_body);
        if (body != null) {
            if (nativeAd.getBody() == null) body.setVisibility(View.INVISIBLE);
            else {
                body.setVisibility(View.VISIBLE);
                body.setText(nativeAd.getBody());
            }
        }

        TextView cta = adView.findViewById(R.id.ad_call_to_action);
        if (cta != null) {
            // The cta_bg background follows the button's visibility, so no empty background is
            // left when there is no call-to-action text.
            if (nativeAd.getCallToAction() == null) {
                cta.setVisibility(View.INVISIBLE);
                cta_bg.setVisibility(View.INVISIBLE);
            } else {
                cta.setVisibility(View.VISIBLE);
                cta.setText(nativeAd.getCallToAction());
                cta_bg.setVisibility(View.VISIBLE);
            }
        }

        // With no icon the icon view collapses to GONE; otherwise it shows the drawable from the
        // ad's icon image.
        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                View iconView = adView.getIconView();
                if (iconView != null) iconView.setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) adView.getPriceView().setVisibility(View.GONE);
            else {
                adView.getPriceView().setVisibility(View.GONE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (adView.getStoreView() != null) {
            if (nativeAd.getStore() == null) adView.getStoreView().setVisibility(View.GONE);
            else {
                adView.getStoreView().setVisibility(View.GONE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }

        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() != null)
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (adView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() != null)
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.GONE);
        }

        // An unset title color falls back to black, and the body below follows the same pattern.
        Integer headlineColor = cfg.getTitleFontColor();
        TextView titleTextView = adView.findViewById(R.id.ad_headline);
        if (titleTextView != null) {
            if (headlineColor != null) {
                try {
                    titleTextView.setTextColor(headlineColor);
                } catch (Exception e) {
                    titleTextView.setTextColor(Color.parseColor("#000000"));
                }
            } else titleTextView.setTextColor(Color.parseColor("#000000"));
        }

        Integer bodyColor = cfg.getBodyFontColor();
        TextView bodyTextView = adView.findViewById(R.id.ad_body);
        if (bodyTextView != null) {
            if (bodyColor != null) {
                try {
                    bodyTextView.setTextColor(bodyColor);
                } catch (Exception e) {
                    bodyTextView.setTextColor(Color.parseColor("#000000"));
                }
            } else bodyTextView.setTextColor(Color.parseColor("#000000"));
        }

        // An empty icon background string gives #F3F3F3. So does a string that Color.parseColor
        // rejects, because its IllegalArgumentException is caught.
        float radius = cfg.getIconCornerRadius();
        String iconBg = cfg.getIconBackGroundColor();
        ImageFilterView iconView = adView.findViewById(R.id.ad_app_icon);
        if (iconView != null) {
            iconView.setRoundPercent(radius);
            if (iconBg.length() > 0) {
                try {
                    iconView.setBackgroundColor(Color.parseColor(iconBg));
                } catch (Exception e) {
                    iconView.setBackgroundColor(Color.parseColor("#F3F3F3"));
                }
            } else iconView.setBackgroundColor(Color.parseColor("#F3F3F3"));
        }

        float ctaRadius = cfg.getCTARoundness();
        Integer ctaBgColor = cfg.getCTABackgroundColor();
        ImageFilterView ctaBgView = adView.findViewById(R.id.call_to_action_bg);
        TextView ctaView = adView.findViewById(R.id.ad_call_to_action);
        if (ctaBgView != null && ctaView != null) {
            ctaBgView.setRoundPercent(ctaRadius);
            // A null CTA color gives the gradient drawable instead of a flat color; the button
            // text is white in both cases.
            if (ctaBgColor != null) {
                try {
                    ctaBgView.setBackgroundColor(ctaBgColor);
                } catch (Exception e) {
                    ctaBgView.setBackgroundColor(AdsManager.getContext().getColor(R.color.primary_ad_color));
                }
            } else {
                ctaBgView.setBackground(AdsManager.getContext().getDrawable(R.drawable.sea_green_gradient));
                ctaBgView.setBackgroundDrawable(AdsManager.getContext().getDrawable(R.drawable.sea_green_gradient));
            }
            ctaView.setTextColor(Color.parseColor("#FFFFFF"));
        }

        float attrRadius = cfg.getAttrRadius();
        String attrBgColor = cfg.getAttrBackgroundColor();
        String attrFontColor = cfg.getAttrFontColor();
        TextView attrView = adView.findViewById(R.id.ad_attribute);
        if (attrView != null) {
            // Each call makes a new GradientDrawable with the attribute label's corner radius and
            // fill. Empty or unparsable strings fall back to a #FF9800 fill and white text.
            GradientDrawable attrBg = new GradientDrawable();
            attrBg.setCornerRadius(attrRadius);
            if (attrBgColor.length() > 0) {
                try {
                    attrBg.setColor(Color.parseColor(attrBgColor));
                } catch (Exception e) {
                    attrBg.setColor(Color.parseColor("#FF9800"));
                }
            } else attrBg.setColor(Color.parseColor("#FF9800"));
            attrView.setBackground(attrBg);
            if (attrFontColor.length() > 0) {
                try {
                    attrView.setTextColor(Color.parseColor(attrFontColor));
                } catch (Exception e) {
                    attrView.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else attrView.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // Binding last attaches the ad to a view whose assets are already registered and filled
        // in.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts an AdLoader request for adId and passes each loaded ad straight to callback without
     * caching it. It returns at once if a load is already running or a purchase exists. The
     * listener gets this manager and the event name, but no callback or config.
     */
    public final void loadNativeAd(String adId,
                                   String event,
                                   Function1<NativeAd, Unit> callback) {

        if (loadInProgress || BillingUtils.hasPurchases) return;

        loadInProgress = true;

        AdLoader adLoader = new AdLoader.Builder(activity, adId)
                .forNativeAd(callback::invoke)
                .withAdListener(new NativeAdEventListener(this, event, null, null))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build())
                .build();

        // The request is asynchronous; the ad reaches callback later through forNativeAd.
        adLoader.loadAd(new AdRequest.Builder().build());

        Log.d("native_ad_log","load ad called with id = "+adId);
    }



    /**
     * Shows or loads and displays a native ad in the given configuration.
     *
     * <p>If the configuration allows ads, the network is available and no purchase
     * removed ads, this method loads a native ad unless a load is already running or
     * an ad is cached; a cached ad is shown right away.
     * Otherwise it hides the ad container and passes `false` to the callback.</p>
     *
     * @param event        Event name passed on to the ad listener and the revenue tracking.
     * @param cfg          Configuration object containing ad ID, layout, container views, etc.
     * @param callback     Callback that receives whether an ad was shown and the ad itself.
     */
    public final void showNativeAd(String event,
                                   AdConfigurations cfg,
                                   Function2<Boolean, NativeAd, Unit> callback) {

        // If any of these conditions holds, no ad is shown: the container is hidden when one
        // exists, and the callback gets false with a null ad.
        if (cfg == null || cfg.getShowAD() == false || !Extensions.INSTANCE.isNetworkAvailable(activity)
                || BillingUtils.hasPurchases
        ) {
            DebugLog.log(this,"debugnative ping 3");
            if (cfg != null && cfg.getNativeContainer() != null) {
                cfg.getNativeContainer().setVisibility((View.GONE));
            }
            callback.invoke(false, null);
            return;
        }
        DebugLog.log(this,"debugnative ping 2");

        Function2<Boolean, NativeAd, Unit> adCallback = callback;

        // Placeholder styling is applied before the cache check, so the cached path and the load
        // path start from the same container state.
        Extensions.INSTANCE.modifyAdPlaceHolder(cfg.getNativeContainer(), cfg.getAdLayout(), cfg.getContainerColor(), 20f, 0, 0, 0, 0, 0);

        // A cached ad is shown right away and is not cleared, so later calls show the same ad
        // again. While a load runs and nothing is cached, this method returns without invoking the
        // callback.
        if (loadInProgress || cachedAd != null) {
            NativeAd ad = cachedAd;
            if (ad != null) {
                DebugLog.log(this,"ping ping 7");

                // The callback learns of the ad before the views are filled in.
                adCallback.invoke(true, ad);
                populateAdView(event, ad, cfg);
            }
            return;
        }


        String adId = cfg.getAdId();

        // Set before the request, so calls that arrive while it is pending take the early return
        // above.
        loadInProgress = true;

        // On this path the loaded ad is only stored in cachedAd. The listener is the only object
        // handed adCallback and cfg.
        AdLoader adLoader = new AdLoader.Builder(activity, adId)
                .forNativeAd(ad -> cachedAd = ad)
                .withAdListener(new NativeAdEventListener(this, event, adCallback, cfg))

                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

        Log.d("native_ad_log","load ad called with id = "+adId);
    }
}
