/*
 * Runs after the mobile ads SDK reports that initialization is complete, then loads the ads
 * dynamite module, preferring the remote copy, against the application stored at construction.
 */
package unnamed;

import com.obbetor.wifianalyzer.di.BaseApp;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamite.DynamiteModule;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final BaseApp app;

    public AdsInitListener(BaseApp app) {
        this.app = app;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        BaseApp baseApp = this.app;
        try {
            // The status argument is never read, so the module load runs whatever initialization
            // reported.
            DynamiteModule.load(baseApp, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
        } catch (Exception e) {
            // Failures to load the ads module are ignored.
        }
    }
}
