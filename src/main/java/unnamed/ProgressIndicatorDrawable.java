/*
 * Draws a progress indicator as a track plus the active segments held by an IndicatorAnimator,
 * using an IndicatorRenderer for the shapes. The constructor registers this drawable with the
 * animator. When a duration scale provider is present and system animations are off, draw and
 * visibility changes go to staticDrawable if one is set. Otherwise draw lays down track pieces
 * around the segments and then the segments themselves in the current color, and
 * setVisibleInternal stops or starts the animator's animations.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import java.util.ArrayList;

public final class ProgressIndicatorDrawable extends AnimatedDrawableBase {
   public final IndicatorRenderer indicator;
   public final IndicatorAnimator state;
   public FallbackDrawable staticDrawable;

   public ProgressIndicatorDrawable(
      Context context,
      IndicatorSpec spec,
      IndicatorRenderer indicator,
      IndicatorAnimator state
   ) {
      super(context, spec);
      this.indicator = indicator;
      this.state = state;
      state.drawable = this;
   }

   @Override
   public final void draw(Canvas canvas) {
      // Nothing is drawn for empty bounds, an invisible drawable, or a canvas whose clip is empty.
      if (!this.getBounds().isEmpty() && this.isVisible() && canvas.getClipBounds(this.clipBounds)) {
         DurationScaleProvider scaleProvider = this.durationScaleProvider;
         int i = 0;
         IndicatorSpec spec = this.spec;
         // with animations turned off, a static drawable is shown instead
         if (scaleProvider != null
            && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F) {
            Drawable fallback = this.staticDrawable;
            if (fallback != null) {
               fallback.setBounds(this.getBounds());
               this.staticDrawable.setTint(spec.indicatorColors[0]);
               this.staticDrawable.draw(canvas);
               return;
            }
         }

         canvas.save();
         Rect bounds = this.getBounds();
         float growFraction = this.getGrowFraction();
         ValueAnimator showAnimator = this.showAnimator;
         boolean showing = showAnimator != null && showAnimator.isRunning();
         ValueAnimator hideAnimator = this.hideAnimator;
         boolean hiding = hideAnimator != null && hideAnimator.isRunning();
         IndicatorRenderer renderer = this.indicator;
         ((IndicatorSpec)renderer.spec).validate();
         renderer.adjustCanvas(canvas, bounds, growFraction, showing, hiding);
         int gapSize = spec.trackGapSize;
         int alpha = this.totalAlpha;
         boolean separated;
         // The track is drawn separately only for linear specs and for circular specs with a
         // visible track.
         if (!(spec instanceof LinearIndicatorSpec)
            && (!(spec instanceof CircularIndicatorSpec) || !((CircularIndicatorSpec)spec).trackVisible)) {
            separated = false;
         } else {
            separated = true;
         }

         boolean fullTrack;
         // With no gap and no wave, the whole track from 0 to 1 is drawn once beneath the segments
         // instead of piece by piece.
         if (separated && gapSize == 0 && !spec.hasWavyEffect(false)) {
            fullTrack = true;
         } else {
            fullTrack = false;
         }

         IndicatorAnimator animator = this.state;
         Paint paint = this.paint;
         if (fullTrack) {
            int trackColor = spec.trackColor;
            this.indicator.fillTrack(canvas, paint, 0.0F, 1.0F, trackColor, alpha, 0);
         } else if (separated) {
            // This branch reads the first and last segments, so activeIndicators must hold at
            // least one entry.
            ActiveIndicator first = (ActiveIndicator)((ArrayList)animator.activeIndicators).get(0);
            ActiveIndicator last = (ActiveIndicator)ListUtils.elementFromEnd((ArrayList)animator.activeIndicators, 1);
            IndicatorRenderer current = this.indicator;
            if (current instanceof LinearRenderer) {
               // In the linear case, track fills the space before the first segment and after the
               // last. Segments at 0.1–0.3 and 0.5–0.8 give track pieces 0–0.1 and 0.8–1.
               current.fillTrack(canvas, paint, 0.0F, first.startFraction, spec.trackColor, alpha, gapSize);
               float end = last.endFraction;
               int trackColor = spec.trackColor;
               this.indicator.fillTrack(canvas, paint, end, 1.0F, trackColor, alpha, gapSize);
            } else {
               canvas.save();
               // In the circular case, the canvas is first rotated to the last segment's rotation.
               // Track then runs from that segment's end to the first segment's start plus one
               // full turn, covering the wraparound.
               canvas.rotate(last.rotationDegrees);
               float end = last.endFraction;
               float start = first.startFraction + 1.0F;
               int trackColor = spec.trackColor;
               this.indicator.fillTrack(canvas, paint, end, start, trackColor, alpha, gapSize);
               canvas.restore();
            }
         }

         for (; i < ((ArrayList)animator.activeIndicators).size(); i++) {
            ActiveIndicator active = (ActiveIndicator)((ArrayList)animator.activeIndicators).get(i);
            active.color = this.currentColor();
            this.indicator.fillIndicator(canvas, paint, active, this.totalAlpha);
            // Gaps between neighbouring segments are filled here, so the example above also gets
            // track from 0.3 to 0.5.
            if (i > 0 && !fullTrack && separated) {
               float previousEnd = ((ActiveIndicator)((ArrayList)animator.activeIndicators).get(i - 1)).endFraction;
               float start = active.startFraction;
               int trackColor = spec.trackColor;
               this.indicator.fillTrack(canvas, paint, previousEnd, start, trackColor, alpha, gapSize);
            }
         }

         canvas.restore();
      }
   }

   @Override
   public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
      boolean var4 = super.setVisibleInternal(visible, restart, animate);
      // With animations off and a static drawable present, the static drawable's visibility result
      // is returned and the animator is left alone.
      if (this.durationScaleProvider != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F) {
         FallbackDrawable var8 = this.staticDrawable;
         if (var8 != null) {
            return var8.setVisible(visible, restart);
         }
      }

      boolean var5 = this.isRunning();
      IndicatorAnimator var7 = this.state;
      // Animators are cancelled whenever the drawable is not running after the visibility change.
      // They are restarted only when it becomes visible with animate set.
      if (!var5) {
         var7.cancelAnimators();
      }

      if (visible && animate) {
         var7.startAnimators();
      }

      return var4;
   }

   @Override
   public final int getIntrinsicHeight() {
      return this.indicator.preferredHeight();
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.indicator.preferredWidth();
   }
}
