/*
 * Popup-menu dismiss listener that sets the stored anchor view enabled again whenever the menu
 * closes.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

public final class MenuDismissEnabler implements PopupMenu.OnDismissListener {
   public final View anchor;

   public MenuDismissEnabler(View anchor) {
      this.anchor = anchor;
   }

   @Override
   public final void onDismiss(PopupMenu popupMenu) {
      anchor.setEnabled(true);
   }
}
