/*
 * Runs one of several no-argument actions chosen by mode. Each action casts receiver to the type
 * that mode expects and reads flag as a switch. Mode 0 builds a connection-timeout report from a
 * PoolGroup's writer and reader pools and raises it. Mode 1 handles the continue-with-ads choice
 * on the premium screen, and mode 2 logs a premium button click and checks connectivity. Any other
 * mode passes receiver and flag to ej.a and returns its result.
 */
package unnamed;

import android.database.SQLException;

import androidx.fragment.app.FragmentActivity;

import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen;
import com.obbetor.wifianalyzer.ui.premium.PremiumZippoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
   public final int mode;
   public final Object receiver;
   public final boolean flag;

   /**
    * Fixes mode to 1, so an instance built this way always runs the premium-screen branch.
    */
   public ActionFunction(boolean flag, FragmentPremiumScreen screen) {
      this.mode = 1;
      this.flag = flag;
      this.receiver = screen;
   }

   public ActionFunction(int mode, Object receiver, boolean flag) {
      this.mode = mode;
      this.receiver = receiver;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      Unit result;
      switch (this.mode) {
         case 0:
            PoolGroup database = (PoolGroup)this.receiver;
            // flag selects the pool named in the message: true reports a reader connection timing
            // out, false a writer connection.
            String entryKey = this.flag ? "reader" : "writer";
            StringBuilder sb = new StringBuilder();
            sb.append("Timed out attempting to acquire a " + entryKey + " connection.");
            sb.append("\n\nWriter pool:\n");
            database.writerPool.dumpState(sb);
            sb.append("Reader pool:");
            sb.append('\n');
            database.readerPool.dumpState(sb);
            String message = sb.toString();

            // An SQLException from raiseError is printed and swallowed here, so this action
            // returns Unit instead of propagating it.
            try {
               CoroutineScopes.raiseError(5, message);
               throw null;
            } catch (SQLException e) {
               e.printStackTrace();
               result = Unit.INSTANCE;
               return result;
            }
         case 1:
            FragmentPremiumScreen screen = (FragmentPremiumScreen)this.receiver;
            // With flag set, a random draw of 0 ends the action early, without logging or showing
            // anything.
            if (this.flag && MathUtils.nextInt(LaunchKt.random, 0, 3) == 0) {
               result = Unit.INSTANCE;
            } else {
               AnalyticsLogger.logAnalyticsEvent(screen, "premium_continue_with_ads_click");
               if (this.flag) {
                  screen.showTrialDialog();
               } else {
                  FragmentActivity activity = screen.getActivity();
                  if (activity != null) {
                     // Users without purchases are shown an interstitial tagged "premium". Users
                     // with purchases skip the ad and leave the screen directly.
                     if (!BillingUtils.hasPurchases) {
                        InterstitialAdManager.showInterstitialAd(activity, "premium", new PremiumDismissHandler(screen, 4), 10);
                     } else {
                        NavBackStackEntry back = NavControllerLookup.of(screen).impl.currentEntry();
                        // Popping only when the current destination is the premium screen keeps a
                        // different screen from being removed if navigation has already moved on.
                        if (back != null && back.destination.id
                              == com.obbetor.wifianalyzer.R.id.fragmentPremiumScreen) {
                           NavControllerLookup.of(screen).popBackStack();
                        }
                     }
                  }
               }

               result = Unit.INSTANCE;
            }

            return result;
         case 2:
            PremiumZippoFragment fragment = (PremiumZippoFragment)this.receiver;
            if (this.flag) {
               AnalyticsLogger.logAnalyticsEvent(fragment, "premium_start_free_trial_click");
            } else {
               AnalyticsLogger.logAnalyticsEvent(fragment, "premium_weekly_continue_click");
            }

            fragment.checkInternetConnection();
            return Unit.INSTANCE;
         default:
            return com.inmobi.media.ej.a((com.inmobi.media.ej)this.receiver, this.flag);
      }
   }
}
