package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {
    /**
     * One matrix per instance, created with the object and never reassigned.
     */
    public final Matrix matrix = new Matrix();

    public abstract void transform(Matrix transformMatrix, Path path);
}
