/*
 * Editor-action listener shared by two fragments. Kind 0 casts the held fragment to
 * PingTestFragment, and any other kind casts it to WakeOnLanFragment. In both cases action codes 2
 * to 6 call hideKeyboard and consume the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbetor.wifianalyzer.pingtest.PingTestFragment;
import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
   public final int kind;
   public final Fragment fragment;

   /**
    * The fragment passed in must match kind, or the cast in onEditorAction throws
    * ClassCastException.
    */
   public EditorActionHandler(Fragment fragment, int i) {
      this.kind = i;
      this.fragment = fragment;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
      switch (this.kind) {
         case 0:
            PingTestFragment pingTestFragment = (PingTestFragment) this.fragment;
            switch (i) {
               // Codes 2 to 6 are EditorInfo's IME_ACTION_GO, SEARCH, SEND, NEXT and DONE.
               case 2:
               case 3:
               case 4:
               case 5:
                  pingTestFragment.hideKeyboard();
                  return true;
               case 6:
                  pingTestFragment.hideKeyboard();
                  return true;
               // Any other code returns false, which leaves the TextView's default handling in
               // place.
               default:
                  return false;
            }
         default:
            WakeOnLanFragment wakeOnLanFragment = (WakeOnLanFragment) this.fragment;
            switch (i) {
               case 2:
               case 3:
               case 4:
               case 5:
                  wakeOnLanFragment.hideKeyboard();
                  return true;
               case 6:
                  wakeOnLanFragment.hideKeyboard();
                  return true;
               default:
                  return false;
            }
      }
   }
}
