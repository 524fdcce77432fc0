/*
 * Bridges AppLovin SDK initialization to a SdkReadyHandler: once the SDK reports it is
 * initialized, onSdkReady is called and the supplied configuration is ignored.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final SdkReadyHandler handler;

    public SdkInitListener(SdkReadyHandler sdkReadyHandler) {
        this.handler = sdkReadyHandler;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        this.handler.onSdkReady();
    }
}
