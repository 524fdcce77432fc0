/*
 * Drives the splash progress bar and chooses where to go when it ends. Each tick stores the
 * remaining time in the fragment's view model, derives progress as endTime minus that value, and
 * updates the bar and the loading message while the fragment is visible. A tick ends the splash
 * early once an interstitial ad is loaded and none is showing. onFinish fills the bar and, guarded
 * by the fragment's navigatePending flag, either goes to home when BillingUtils.hasPurchases is
 * set or shows the interstitial with a SplashNavigateAction kept as the fragment's deferredAction.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obbetor.wifianalyzer.ui.wifiDetails.SplashViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obbetor.wifianalyzer.R;

import java.util.ArrayList;

public final class SplashCountdownTimer extends CountDownTimer {

   public final ViewBindingHolder binding;
   public final long startTime;
   public final com.obbetor.wifianalyzer.ui.SplashFragment fragment;
   public final FragmentActivity activity;

   public SplashCountdownTimer(
           com.obbetor.wifianalyzer.ui.SplashFragment fragment,
           ViewBindingHolder binding,
           FragmentActivity activity,
           long totalTime) {
      // A 1 ms countdown interval makes onTick fire as often as the platform delivers ticks.
      super(totalTime, 1L);
      // Wall-clock start used only for the elapsed-time log. Integer division truncates, so 15400
      // ms logs as 15 seconds.
      this.startTime = System.currentTimeMillis();
      this.fragment = fragment;
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public final void onFinish() {
      DebugLog.log(this, "debug_initSplashTimer6");
      DebugLog.log(this, "Splash progress has finished after "
              + (System.currentTimeMillis() - this.startTime) / 1000L + " seconds");

      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) this.binding.progressView;
      // The bar is filled even when the checks below stop navigation.
      progressIndicator.setProgress(progressIndicator.getMax());

      com.obbetor.wifianalyzer.ui.SplashFragment fragment = this.fragment;
      // Nothing more happens once the fragment has no activity.
      if (fragment.getActivity() == null) {
         return;
      }
      // navigatePending makes a second onFinish do nothing while the flag is set, such as when
      // onTick has already forced a finish.
      if (fragment.navigatePending) {
         return;
      }
      fragment.navigatePending = true;
      // Clears the remaining time stored in the view model.
      fragment.getViewModel().startTime = 0;

      SplashNavigateAction onAdClosed;
      // When BillingUtils.hasPurchases is set, the code navigates straight to homeFragment and
      // shows no ad.
      if (BillingUtils.hasPurchases) {
         DebugLog.log(fragment, "Navigating to Home Screen");
         ComponentBuilder.navController(fragment).c(R.id.homeFragment, null, null);
         return;
      }
      // splashAdType 2 uses SplashNavigateAction mode 1; any other value uses mode 0. Both
      // branches show the same interstitial.
      int navDestination = CoroutineLauncher.splashAdType;

      InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
      String breakoutEvent = CoroutineLauncher.interstitialAdId;
      String screenName = "splash_screen";
      if (navDestination == 2) {
         // With splashAdType 2, when skipping is enabled and readFlag on the skip config returns
         // nonzero, the fragment proceeds with no ad.
         if (CoroutineLauncher.skipAdEnabled && MathUtils.readFlag(CoroutineLauncher.skipAdConfig, 0, 8) != 0) {
            fragment.proceedToNextScreen();
            return;
         }
         onAdClosed = new SplashNavigateAction(fragment, 1);
         FragmentActivity activity = fragment.getActivity();
         if (activity == null) {
            return;
         } else {
            // The same action is stored on the fragment and handed to the ad callback before the
            // ad is requested.
            fragment.deferredAction = onAdClosed;
            SplashNavigateAction onAdDismissed = onAdClosed;
            adManager.showInterstitialAdInternal(activity, breakoutEvent, screenName, true,
                    new CallbackSwitch(22, fragment, onAdDismissed));
         }
      } else {
         onAdClosed = new SplashNavigateAction(fragment, 0);
         FragmentActivity activity = fragment.getActivity();
         if (activity == null) {
            return;
         } else {
            fragment.deferredAction = onAdClosed;
            SplashNavigateAction onAdDismissed = onAdClosed;
            adManager.showInterstitialAdInternal(activity, breakoutEvent, screenName, true,
                    new CallbackSwitch(22, fragment, onAdDismissed));
         }
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      com.obbetor.wifianalyzer.ui.SplashFragment fragment = this.fragment;
      // progress is endTime minus the remaining time. For example, endTime 16000 with 12000
      // remaining gives 4000, which selects message index 1.
      fragment.getViewModel().startTime = millisUntilFinished;
      SplashViewModel viewModel = fragment.getViewModel();
      int progress = (int) (viewModel.endTime - viewModel.startTime);

      // The bar and text change only while the fragment is visible and attached.
      if (fragment.isVisible()) {
         if (!fragment.isDetached()) {
            ((LinearProgressIndicator) this.binding.progressView).setProgress(progress);
            TextView messageView = (TextView) this.binding.messageView;
            ArrayList loadingMessages = fragment.loadingMessages;
            boolean showMessage0 = false;
            // loadingMessages must hold at least three entries, or get(2) throws
            // IndexOutOfBoundsException.
            if (progress < 3800) {
               showMessage0 = true;
            }
            if (showMessage0) {
               messageView.setText((CharSequence) loadingMessages.get(0));
            }
            // The ranges meet at 9000: message 1 is set, then replaced by message 2. A progress of
            // 15000 still shows message 2, and only values above 15000 show the completed string.
            if (3800 <= progress && progress < 9001) {
               messageView.setText((CharSequence) loadingMessages.get(1));
            }
            if (9000 <= progress && progress < 15001) {
               messageView.setText((CharSequence) loadingMessages.get(2));
            }

            if (progress > 15000) {
               messageView.setText(fragment.getString(R.string.completed));
            }
         }
      }

      // Once an interstitial is ready, the splash finishes early
      if (fragment.isNetworkAvailable(this.activity)) {
         // All of these must hold: network available, no purchases, no ad loading, an ad loaded,
         // and no ad already showing.
         if (!BillingUtils.hasPurchases) {
            if (!InterstitialAdManager.isAdLoading) {
               if (InterstitialAdManager.interstitialAd != null) {
                  if (!AdCache.adShowing) {
                     LinearProgressIndicator indicator = (LinearProgressIndicator) this.binding.progressView;
                     indicator.setProgress(indicator.getMax());

                     CountDownTimer splashTimer = fragment.splashTimer;
                     if (splashTimer != null) {
                        // onFinish is called directly on the fragment's timer, which may be this
                        // one, and cancel then stops further ticks.
                        splashTimer.onFinish();
                     }
                     if (fragment.splashTimer != null) {
                        fragment.splashTimer.cancel();
                     }
                  }
               }
            }
         }
      }
   }
}
