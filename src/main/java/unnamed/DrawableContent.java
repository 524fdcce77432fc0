/*
 * Content element that can report its bounds under a matrix and draw itself with a given alpha and
 * shadow.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableContent extends ContentElement {
   void transform(RectF bounds, Matrix parentMatrix, boolean applyParents);

   void draw(Canvas canvas, Matrix parentMatrix, int alpha, ShadowParams shadow);
}
