/*
 * Decides whether to show a full-screen interstitial ad, sharing static state across calls: the
 * loaded interstitialAd, the isAdLoading and isShowingAd flags, and lastShowTime for time capping.
 * showInterstitialAd turns flag bits into defaults and calls showInterstitialAdInternal. That
 * method either hands a loaded ad to InterstitialShowTask or reports a reason string to the
 * caller's Function1. When no ad is loaded, it starts one through loadInterstitialAd. Users with
 * BillingUtils.hasPurchases get neither ads nor loads.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialAdManager {
    public static AdConfig adState;
    public static InterstitialCallback dismissCallback;
    public static boolean isAdLoading;
    public static InterstitialAd interstitialAd;
    public static boolean isShowingAd;
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    /**
     * Epoch milliseconds, read through secondsSince. At 0 the elapsed time equals the whole epoch
     * offset, so the capping check passes.
     */
    public static long lastShowTime;


    /**
     * Bits of i select defaults: 4 blanks str, and 16 swaps in a callback that ignores its reason.
     * If bit 8 is clear, capping is ignored, so i = 0 ignores capping and i = 8 keeps it. Bits 1
     * and 2 have no effect.
     */
    public static void showInterstitialAd(Activity activity, String str, Function1 function1, int i) {
        // The ad unit id is never taken from the caller; the caller's str travels on as
        // showInterstitialAdInternal's str2.
        String adUnitId = AdsManager.INTERSTITIAL_AD_UNIT_ID;

        if ((i & 4) != 0) {
            str = "";
        }
        boolean z = (i & 8) == 0;
        if ((i & 16) != 0) {
            function1 = (Function1<String, Unit>) reason -> Unit.INSTANCE;
        }
        INSTANCE.showInterstitialAdInternal(activity, adUnitId, str, z, function1);
    }

    public final void showInterstitialAdInternal(Activity activity, String str, String str2, boolean z, Function1<? super String, Unit> function1) {
        if (!BillingUtils.hasPurchases) {
            // Zeroing lastShowTime is not undone here, so the cap also stays cleared for later
            // calls until lastShowTime is set again.
            if (z) {
                lastShowTime = 0L;
                Log.d("interstitial_ad_log", "Trying to show inter ad by ignoring inter ad time capping");
            }
            // The same four checks are repeated below in the same order, so the reason names the
            // first one that failed. For example, being offline and capped at once reports only
            // network_error.
            if (!isNetworkAvailable(activity)
                    || secondsSince(lastShowTime) <= AdsManager.INTER_CAP_SECONDS
                    || isShowingAd
                    || secondsSince(0L) <= 10) {
                // The loading dialog is dismissed before reporting. If dismiss throws
                // IllegalArgumentException, loadingDialog is not cleared.
                try {
                    Dialog dialog = AnalyticsLogger.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog dialog2 = AnalyticsLogger.loadingDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        AnalyticsLogger.loadingDialog = null;
                    }
                } catch (IllegalArgumentException unused) {
                }
                if (!isNetworkAvailable(activity)) {
                    Log.d("interstitial_ad_log", "No network available");
                    function1.invoke("network_error");
                } else if (secondsSince(lastShowTime) <= AdsManager.INTER_CAP_SECONDS) {
                    Log.d("interstitial_ad_log", "Capping delay not passed: " + secondsSince(lastShowTime) + " <= " + AdsManager.INTER_CAP_SECONDS);
                    function1.invoke("inter_capping");
                } else if (isShowingAd) {
                    Log.d("interstitial_ad_log", "Already showing ad");
                    function1.invoke("already_showing_ad");
                } else if (secondsSince(0L) <= 10) {
                    Log.d("interstitial_ad_log", "App open capping delay not passed: " + secondsSince(0L) + " <= 10");
                    function1.invoke("app_open_capping");
                }
            } else if (interstitialAd != null) {
                // A loaded ad is shown with the loading dialog up. InterstitialShowTask receives
                // the callback, so no reason is reported from here.
                AnalyticsLogger.showLoadingDialog(activity, null);
                InterstitialShowTask.show(activity, str2, function1, str);
            } else {
                Log.d("interstitial_ad_log", "Interstitial ad is null, attempting to load new ad");
                // Starting a load only when none is in progress keeps requests to one at a time;
                // loadInterstitialAd checks the same flag.
                if (!isAdLoading) {
                    Log.d("interstitial_ad_log", "Ad loading not in progress, starting to load");
                    loadInterstitialAd(activity, str, null);
                }
                // The reason reads isAdLoading after any load was started, giving for example
                // ad_is_null_loading_true. The caller gets no ad on this call.
                function1.invoke("ad_is_null_loading_" + isAdLoading);
                try {
                    Dialog dialog3 = AnalyticsLogger.loadingDialog;
                    if (dialog3 != null && dialog3.isShowing()) {
                        Dialog dialog4 = AnalyticsLogger.loadingDialog;
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                        AnalyticsLogger.loadingDialog = null;
                    }
                } catch (IllegalArgumentException unused2) {
                }
                isShowingAd = false;
            }
        } else {
            Log.d("interstitial_ad_log", "Premium user, dismissing callback without showing ad");
            function1.invoke("is_premium");
        }
    }

    /**
     * str2 is ignored, and the load callback does nothing. Nothing is loaded for premium users,
     * when offline, or when an ad is already loaded or loading.
     */
    public static void loadInterstitialAd(Activity activity, String str, String str2) {
        Function1<Boolean, Unit> lambdaDispatcher2 = loaded -> Unit.INSTANCE;
        if (!BillingUtils.hasPurchases && isNetworkAvailable(activity)) {
            DebugLog.log(INSTANCE, "loadInterstitialAdCalled::::interad==" + interstitialAd + "::isAdLoading==" + isAdLoading);
            if (interstitialAd == null && !isAdLoading) {
                Log.d("interstitial_ad_log", "Load interstitial called with: " + str);
                // The flag is set before the asynchronous load starts, so calls made while it runs
                // skip a second request.
                isAdLoading = true;
                InterstitialAd.load(activity, str, new AdRequest.Builder().build(), new AdLoadListener(lambdaDispatcher2));
            }
        }
    }


    /**
     * Whole seconds elapsed since epoch-milliseconds j, truncated. For example, j = now − 2,500 ms
     * gives 2, and j = 0 gives the seconds since the epoch.
     */
    public static int secondsSince(long j) {
        return (int) ((Calendar.getInstance().getTimeInMillis() - j) / 1000);
    }

    /**
     * True only if the active network has Wi-Fi, cellular or Ethernet transport. Whether
     * the network reaches the internet is not checked.
     */
    public static boolean isNetworkAvailable(Activity context) {
        // No active network, or no capabilities for it, counts as unavailable.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true;
                }
            }
        }
        return false;
    }
}
