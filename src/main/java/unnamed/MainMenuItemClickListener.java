/*
 * Handles taps on the main screen's popup menu. Each known item logs an analytics event, and some
 * then navigate or open a link. FAQ, language and feedback navigate only when the current
 * back-stack destination is the main fragment. Privacy policy opens its URL with a view intent.
 * Known items return true, and unknown or null items return false.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import com.obbetor.wifianalyzer.ui.MainActivity;
import com.obbetor.wifianalyzer.ui.main.MainFragment;
import com.obbetor.wifianalyzer.R;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.obbetor.wifianalyzer.helpers.GlobalHelper;

import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class MainMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   public final MainFragment fragment;

   public MainMenuItemClickListener(MainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      MainFragment fragment = this.fragment;
      // Lazily resolved navigation controller used by the FAQ and feedback items; the language
      // item looks one up directly instead.
      Lazy navControllerLazy = fragment.getLazyDelegate();
      Integer itemId;
      // A null item has no ID, matches no branch and ends in false.
      if (item != null) {
         itemId = item.getItemId();
      } else {
         itemId = null;
      }

      if (itemId != null && itemId == R.id.action_notification) {
         AnalyticsLogger.logEvent(fragment, "settings_notification_clicked");
         fragment.getActivity();
         return true;
      } else if (itemId != null && itemId == R.id.action_faqs) {
         AnalyticsLogger.logEvent(fragment, "settings_FAQ_clicked");
         NavBackStackEntry entry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
         // Navigates only while the main fragment is the current destination; otherwise the tap is
         // still consumed.
         if (entry != null && entry.getDestination().getId() == R.id.mainFragment) {
            NavController navController = (NavController) navControllerLazy.getValue();
            navController.navigate(R.id.faqsFragment, null, null);
         }

         return true;
      } else if (itemId != null && itemId == R.id.action_rateus) {
         // Rate us, share and notification only log their event.
         AnalyticsLogger.logEvent(fragment, "settings_rate us_clicked");
         return true;
      } else if (itemId != null && itemId == R.id.action_language) {
         AnalyticsLogger.logEvent(fragment, "settings_language_clicked");
         NavBackStackEntry entry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
         if (entry != null && entry.getDestination().getId() == R.id.mainFragment) {
            NavController navController = NavControllerLookup.findNavController(fragment);
            navController.navigate(R.id.languageFragment, null, null);
            return true;
         }

         return true;
      } else if (itemId != null && itemId == R.id.action_shareapp) {
         AnalyticsLogger.logEvent(fragment, "settings_share_clicked");
         return true;
      } else if (itemId != null && itemId == R.id.action_privacypolicy) {
         AnalyticsLogger.logEvent(fragment, "settings_privacy_policy_clicked");

         try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The URL is trimmed and percent-decoded before it is parsed.
            intent.setData(Uri.parse(Uri.decode(StringsKt.trim((CharSequence) GlobalHelper.URL_PRIVACY_POLICY).toString())));
            // The intent starts only when some activity can handle it and the host is
            // MainActivity; otherwise nothing opens.
            if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
               FragmentActivity activity = fragment.getActivity();
               if (activity instanceof MainActivity) {
                  fragment.startActivity(intent);
                  return true;
               }
            }
         } catch (Exception e) {
         }

         // Reached when nothing was opened or an exception was swallowed; the tap still counts as
         // handled.
         return true;
      } else if (itemId != null && itemId == R.id.action_feedback) {
         AnalyticsLogger.logEvent(fragment, "settings_feedback_clicked");
         NavBackStackEntry entry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
         if (entry != null && entry.getDestination().getId() == R.id.mainFragment) {
            NavController navController = (NavController) navControllerLazy.getValue();
            navController.navigate(R.id.feedbackFragment, null, null);
         }

         return true;
      } else {
         return false;
      }
   }
}
