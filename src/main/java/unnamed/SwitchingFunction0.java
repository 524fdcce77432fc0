/*
 * A no-argument function whose invoke picks one of twelve producers by caseId and casts target to
 * the type that case expects. Case 0 finds the navigation controller of a Wi-Fi list fragment, and
 * case 8 builds SharedPrefs on the language fragment's activity. The other cases call static
 * methods of ad SDK classes. Any caseId outside 0 to 10 goes to the default branch.
 */
package unnamed;

import com.obbetor.wifianalyzer.ui.languageFragment;
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment;
import com.ironsource.Zb;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SwitchingFunction0 implements Function0 {
   public final int caseId;
   public final Object target;

   public SwitchingFunction0(int caseId, Object target) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int caseId = this.caseId;
      Object target = this.target;
      switch (caseId) {
         case 0:
            // A target of the wrong type for its case fails with ClassCastException here, at
            // invoke time rather than at construction.
            return NavControllerLookup.findNavController((WifiListsFragment) target);
         case 1:
            return Zb.M((Zb) target);
         case 2:
            return com.inmobi.media.bc.a((com.inmobi.media.bc) target);
         case 3:
            return com.inmobi.media.fe.a((com.inmobi.media.fe) target);
         case 4:
            return com.inmobi.media.gq.a((com.inmobi.media.gq) target);
         case 5:
            return com.ironsource.i6.O((com.ironsource.i6) target);
         case 6:
            return com.inmobi.media.ib.d((com.inmobi.media.ib) target);
         case 7:
            return com.inmobi.media.kp.a((com.inmobi.media.kp) target);
        case 8: {
            languageFragment languageFragment = (languageFragment) target;
            // requireActivity throws if the fragment is not attached, and requireNonNull adds a
            // further null check.
            return new SharedPrefs(Objects.requireNonNull(languageFragment.requireActivity()));
        }
         case 9:
            return com.inmobi.media.t2.e((com.inmobi.media.t2) target);
         case 10:
            return com.inmobi.media.w6.a((com.inmobi.media.w6) target);
         default:
            return com.inmobi.media.xi.b((com.inmobi.media.wi) target);
      }
   }
}
