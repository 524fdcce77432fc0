/*
 * Appends an elliptical arc to a path in the path's own untransformed coordinates. transform
 * undoes the given matrix, adds the arc inside the stored bounds using the mutable start and sweep
 * angles, then reapplies the matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathTransform {
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   public float startAngle;
   public float sweepAngle;
   /**
    * One rectangle shared by all instances and rewritten on each transform call, so no RectF is
    * allocated per arc.
    */
   public static final RectF scratchBounds = new RectF();

   public ArcShape(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final void transform(Matrix matrix, Path path) {
      Matrix inverse = this.matrix;
      matrix.invert(inverse);
      path.transform(inverse);
      float left = this.left;
      float top = this.top;
      float right = this.right;
      float bottom = this.bottom;
      RectF scratchBounds = ArcShape.scratchBounds;
      scratchBounds.set(left, top, right, bottom);
      // With forceMoveTo false, the arc is joined by a line to the path's current point instead of
      // starting a new contour.
      path.arcTo(scratchBounds, this.startAngle, this.sweepAngle, false);
      path.transform(matrix);
   }
}
