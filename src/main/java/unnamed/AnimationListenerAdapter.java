/*
 * Bridges animation callbacks in one of two modes. Mode 0 makes a view visible when an animation
 * starts and, unless cancelled, puts back the visibility given at construction when it ends; in
 * this mode count holds that saved visibility. Mode 1 reports start and end for a whole
 * AnimationGroup, forwarding only the first onStart and calling onEnd only after every animator
 * has ended.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationListenerAdapter extends RoomEntityInsertionAdapter {
   public final int mode;
   public final Object target;
   public boolean done;
   public int count;

   /**
    * count stores prevVisibility so that onEnd can restore it; done records a cancel, which leaves
    * the view visible.
    */
   public AnimationListenerAdapter(VisibilityTarget target, int prevVisibility) {
      super();
      this.mode = 0;
      this.target = target;
      this.done = false;
      this.count = prevVisibility;
   }

   public AnimationListenerAdapter(AnimationGroup surfaceView) {
      super();
      this.mode = 1;
      this.target = surfaceView;
      this.done = false;
      this.count = 0;
   }

   @Override
   public void onCancel() {
      switch (this.mode) {
         case 0:
            this.done = true;
            return;
         default:
            return;
      }
   }

   @Override
   public final void onStart() {
      switch (this.mode) {
         case 0:
            VisibilityTarget bind = (VisibilityTarget)this.target;
            bind.view.setVisibility(0);
            break;
         default:
            if (!this.done) {
               this.done = true;
               GroupListener callback = (GroupListener)((AnimationGroup)this.target).listener;
               if (callback != null) {
                  callback.onStart();
               }
            }
      }
   }

   @Override
   public final void onEnd() {
      switch (this.mode) {
         case 0:
            VisibilityTarget bind = (VisibilityTarget)this.target;
            if (!this.done) {
               bind.view.setVisibility(this.count);
            }
            break;
         default:
            // Counts ends. With 3 animators, the third onEnd fires the group listener, then count,
            // done and started reset so the group can run again.
            ++this.count;
            AnimationGroup var3 = (AnimationGroup)this.target;
            // every animation of the group has ended
            if (this.count == ((ArrayList)var3.animators).size()) {
               GroupListener surfaceHolderCallback = (GroupListener)var3.listener;
               if (surfaceHolderCallback != null) {
                  surfaceHolderCallback.onEnd();
               }

               this.count = 0;
               this.done = false;
               var3.started = false;
            }
      }
   }
}
