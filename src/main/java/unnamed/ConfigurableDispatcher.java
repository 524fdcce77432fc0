/*
 * Bundles unrelated callbacks in one class whose int mode, fixed at construction, changes behavior
 * only in createExtractors and onNewPurchases. The static helpers stand apart: they return fixed
 * platform accessibility actions, cast an Object to a platform type, read a Configuration field,
 * or throw. The two shared instances use modes 0 and 1, which both reach the default branches, so
 * each creates an AacExtractor and returns an empty purchase map. The other callbacks ignore mode
 * entirely.
 */
package unnamed;

import android.content.res.Configuration;
import android.media.AudioProfile;
import android.util.CloseGuard;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.appsflyer.api.PurchaseClient;
import com.appsflyer.share.SessionReadyListener;
import com.google.firebase.abt.component.AbtRegistrar;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class ConfigurableDispatcher
        implements
        ObjectFunction,
        ExtractorsFactory,
        InstanceFactory,
        SessionReadyListener,
        PurchaseClient.SubscriptionPurchaseEventDataSource,
        PurchaseClient.InAppPurchaseEventDataSource,
        InsetsListener
{
    public static final ConfigurableDispatcher defaultInstance = new ConfigurableDispatcher(0);
    public static final ConfigurableDispatcher alternateInstance = new ConfigurableDispatcher(1);
    public ConfigurableDispatcher(int subclass) {this.mode = subclass;}
    public final int mode;

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * Plain cast: null passes through unchanged, while an object of another type throws
     * ClassCastException; toCloseGuard behaves the same way.
     */
    public static AudioProfile toAudioProfile(Object value) {
        return (AudioProfile) value;
    }

    public static CloseGuard toCloseGuard(Object value) {
        return (CloseGuard) value;
    }

    /**
     * Each accessor like this returns the platform's static AccessibilityAction constant, so
     * repeated calls yield the same object rather than a new action.
     */
    public static AccessibilityNodeInfo.AccessibilityAction pageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    /**
     * Never returns normally, and neither do throwUnsupported and throwConcurrentModification, so
     * callers can place them where control must not continue.
     */
    public static void throwErrorCode() {
        throw new ErrorCodeException(0);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static AccessibilityNodeInfo.AccessibilityAction dragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static AccessibilityNodeInfo.AccessibilityAction pressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static AccessibilityNodeInfo.AccessibilityAction imeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityNodeInfo.AccessibilityAction setExtendedSelectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
    }

    public static AccessibilityNodeInfo.AccessibilityAction dragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction dragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityNodeInfo.AccessibilityAction showTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static AccessibilityNodeInfo.AccessibilityAction pageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction pageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction pageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction showTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction hideTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    @Override
    public Object apply(Object arg0) {
        // Throws ClassCastException when arg0 is not an m5; a null arg0 is handed to p as is.
        com.applovin.impl.m5 applovinSdkInitialisationConfiguration12 = (com.applovin.impl.m5) arg0;
        return AppLovinNativeAdImpl.p(applovinSdkInitialisationConfiguration12);
    }

    @Override
    public Extractor[] createExtractors() {
        // Mode picks the extractor, e.g. 4 gives an Ac4Extractor, 5 an OggExtractor, and 0, 1 or
        // any other value an AacExtractor; each call builds a fresh array and instance.
        switch(mode) {
            case 4:
                return new Extractor[] { new Ac4Extractor() };
            case 5:
                return new Extractor[] { new OggExtractor() };
            default:
                return new Extractor[] { new AacExtractor() };
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        return AbtRegistrar.a(container);
    }

    // Pads the view's top by the inset reported for type 1.
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        // Replaces the top padding rather than adding to it and keeps the other three sides, so
        // repeated inset passes don't stack padding; the same insets object is returned.
        int topInset = insets.impl.getInsets(1).top;
        view.setPadding(view.getPaddingLeft(), topInset, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    public void reset() {
    }

    @Override
    public void onSessionReady() {
        // Reading INSTANCE runs AdRevenueTracker's static initialization on first access.
        AdRevenueTracker tracker = AdRevenueTracker.INSTANCE;
    }

    @Override
    public Map onNewPurchases(List purchases) {
        switch(mode) {
            case 24:
                // getClass() throws NullPointerException for a null list; otherwise the list's
                // contents don't affect the empty map that is returned.
                purchases.getClass();
                return MapsKt.emptyMap();
            default:
                purchases.getClass();
                return MapsKt.emptyMap();
        }
    }
}
