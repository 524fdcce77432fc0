/*
 * Wraps one of many two-argument static calls in a Runnable. The id picked at construction selects
 * the call in run. The first and second fields are cast to that call's parameter types and passed
 * in. Nothing changes after construction, so a single instance makes the same call each time it
 * runs.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.N9;
import com.ironsource.Y8;
import com.ironsource.Za;
import com.ironsource.Zb;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.io.File;
import java.util.HashMap;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Ids 0 to 28 each select one case, and every other value, negatives included, reaches the
     * default branch.
     */
    public final int id;
    /**
     * first and second are held as Object; their runtime types must match the casts of the chosen
     * case or run throws ClassCastException, while null passes every cast unchanged.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable3(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                // Most cases pass an instance of the class whose static method is called as first
                // and the data as second; the cases noted below differ.
                Y8.b((Y8) this.first, (LevelPlayImpressionData) this.second);
                return;
            case 1:
                Za.p((Za) this.first, (LevelPlayImpressionDataListener) this.second);
                return;
            case 2:
                // Reversed from its neighbours: first must be a com.ironsource.l0 and second the
                // Za.
                Za.j((com.ironsource.l0) this.first, (Za) this.second);
                return;
            case 3:
                Za.q((Za) this.first, (LevelPlayAdInfo) this.second);
                return;
            case 4:
                // The target here is the nested class Za.a, and neither argument is of that type.
                Za.a.c((com.ironsource.q0) this.first, (String) this.second);
                return;
            case 5:
                // The Throwable comes first and the Zb second; cases 18, 19 and 25 likewise put
                // the instance of the called class second.
                Zb.L((Throwable) this.first, (Zb) this.second);
                return;
            case 6:
                // Cases 6 and 21 pass the same listener type to two different provider classes, a
                // and e.
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a((com.mbridge.msdk.config.component.info.provider.subprovider.a) this.first,
                        (com.mbridge.msdk.config.component.info.provider.listener.a) this.second);
                return;
            case 7:
                com.applovin.impl.adview.a.a((com.applovin.impl.adview.a) this.first, (MotionEvent) this.second);
                return;
            case 8:
                // first is a callback from the manager's callback package, not the manager class
                // itself, and second must be a HashMap.
                com.mbridge.msdk.config.manager.a.h((com.mbridge.msdk.config.manager.callback.a) this.first, (HashMap) this.second);
                return;
            case 9:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) this.first, (WebView) this.second);
                return;
            case 10:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) this.first, (AppLovinAd) this.second);
                return;
            case 11:
                com.ironsource.a3.b((com.ironsource.a3) this.first, (IronSourceError) this.second);
                return;
            case 12:
                // Neither argument is of the called class: first must be a File and second a
                // String.
                com.vungle.ads.internal.session.b.a((File) this.first, (String) this.second);
                return;
            case 13:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) this.first, (AppLovinNativeAdImpl) this.second);
                return;
            case 14:
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) this.first, (com.applovin.impl.g3) this.second);
                return;
            case 15:
                // The called class is c, but first must be an i from the same load package and
                // second a model b.
                com.vungle.ads.internal.load.c.a((com.vungle.ads.internal.load.i) this.first,
                        (com.vungle.ads.internal.model.b) this.second);
                return;
            case 16:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) this.first, (com.applovin.impl.g3) this.second);
                return;
            case 17:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.first, (ObserverOwner) this.second);
                return;
            case 18:
                com.ironsource.c3.b((IronSourceError) this.first, (com.ironsource.c3) this.second);
                return;
            case 19:
                com.ironsource.c3.c((BannerAdView) this.first, (com.ironsource.c3) this.second);
                return;
            case 20:
                com.ironsource.ce.b((com.ironsource.ce) this.first, (IronSourceError) this.second);
                return;
            case 21:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.b((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.first,
                        (com.mbridge.msdk.config.component.info.provider.listener.a) this.second);
                return;
            case 22:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.a((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.first,
                        (Context) this.second);
                return;
            case 23:
                com.ironsource.ee.b((com.ironsource.ee) this.first, (IronSourceError) this.second);
                return;
            case 24:
                com.ironsource.ee.c((com.ironsource.ee) this.first, (N9) this.second);
                return;
            case 25:
                com.ironsource.ge.c((RewardedAd) this.first, (com.ironsource.ge) this.second);
                return;
            case 26:
                com.ironsource.ge.b((com.ironsource.ge) this.first, (IronSourceError) this.second);
                return;
            case 27:
                // second must itself be a Runnable; it is passed to h.f rather than run by this
                // class.
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) this.first, (Runnable) this.second);
                return;
            case 28:
                com.applovin.impl.h0.b((com.applovin.impl.h0) this.first, (SensorEventListener) this.second);
                return;
            // Any id outside 0 to 28 lands here, including negatives; first must be an hg and
            // second a String.
            default:
                com.ironsource.hg.b((com.ironsource.hg) this.first, (String) this.second);
        }
    }
}
