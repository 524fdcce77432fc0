/*
 * Updates a screen showing who is using the Wi-Fi from values sent by a Kotlin flow. One class
 * serves two flows, chosen by the id passed to the constructor. Each emit either toggles the
 * no-Wi-Fi and data views from a boolean or writes a device count from a list. It then returns
 * Unit without suspending.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment;
import com.obbetor.wifianalyzer.di.BaseApp;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class WhoIsUsingWifiCollector implements FlowCollector<Object> {
    /**
     * Selects the branch in emit: 0 expects Boolean values, and any other value expects List
     * values.
     */
    public final int collectorId;
    public final CoroutineScope scope;
    public final WhoIsUsingWifiFragment fragment;

    public WhoIsUsingWifiCollector(CoroutineScope scope, WhoIsUsingWifiFragment fragment, int i) {
        this.collectorId = i;
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation2) {
        int i = this.collectorId;
        WhoIsUsingWifiFragment whoIsUsingWifiFragment = this.fragment;
        CoroutineScope coroutineScope = this.scope;
        // 0 collects a boolean state, any other id collects the list of devices
        switch (i) {
            case 0:
                // Unboxing throws a NullPointerException on null, and the cast throws a
                // ClassCastException on a non-Boolean.
                boolean booleanValue = (Boolean) obj;
                coroutineScope.getClass();
                if (booleanValue) {
                    whoIsUsingWifiFragment.getBinding().layoutNoWifi.setVisibility(View.GONE);
                    // With interstitials enabled, groupData is not made visible on this branch;
                    // the fragment is instead handed to the ad manager inside a click handler.
                    if (ScreenRemoteConfig.isInterstitialEnabled) {
                        FragmentActivity activity = whoIsUsingWifiFragment.getActivity();
                        if (activity != null) {
                            InterstitialAdManager.showInterstitialAd(activity, "who_is_using_wifi", new WhoIsUsingClickHandler(whoIsUsingWifiFragment, 6), 10);
                        }
                    } else {
                        whoIsUsingWifiFragment.getBinding().groupData.setVisibility(View.VISIBLE);
                        BaseApp baseApp = BaseApp.instance;
                        // The fragment is registered as the shared ad manager's callback before
                        // its network ad load starts.
                        AdsManager.getInstance().setCallback(whoIsUsingWifiFragment);
                        whoIsUsingWifiFragment.loadNetworkAd();
                    }
                } else {
                    whoIsUsingWifiFragment.getBinding().layoutNoWifi.setVisibility(View.VISIBLE);
                    whoIsUsingWifiFragment.getBinding().groupData.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            default:
                Objects.toString((List) obj);
                coroutineScope.getClass();
                // Shows the list size as text, so a list of three devices displays "3" and an
                // empty list displays "0".
                whoIsUsingWifiFragment.getBinding().txtConnected.setText(String.valueOf(((List) obj).size()));
                return Unit.INSTANCE;
        }
    }
}
