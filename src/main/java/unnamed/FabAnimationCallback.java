package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A cancel sets pending so the following onAnimationEnd skips its work, and the next
 * onAnimationStart clears it. Callbacks act on view only when it is an ActionBarContextView.
 */
public final class FabAnimationCallback implements ViewAnimatorListener {
   public final View view;
   public boolean pending = false;
   public int mode = 0;

   public FabAnimationCallback(FloatingActionButton view) {
      this.view = view;
   }

   @Override
   public void onAnimationCancel() {
      this.pending = true;
   }

   @Override
   public void onAnimationStart() {
      if (this.view instanceof ActionBarContextView) {
         ActionBarContextView.a((ActionBarContextView) this.view);
      }
      this.pending = false;
   }

   @Override
   public void onAnimationEnd() {
      if (this.pending || !(this.view instanceof ActionBarContextView)) {
         return;
      }
      ((ActionBarContextView) this.view).f = null;
      ActionBarContextView.b((ActionBarContextView) this.view, this.mode);
   }

   public FabAnimationCallback(ActionBarContextView view) {
      this.view = view;
   }
}
