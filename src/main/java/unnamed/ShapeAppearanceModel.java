/*
 * Describes a shape's four corners, each a ViewFinder treatment plus a CornerSize, and its four
 * edges as TypedHandler objects. The static factories resolve a theme and optional overlay, then
 * read the styled attributes in readShapeAppearance into a ShapeAppearanceBuilder. The with
 * methods copy this model into a builder through toBuilder, change the sizes there and return the
 * builder's build(). As a ShapeAppearance the model is the same in every state: asArray holds only
 * this model, and build and withTransform return it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel implements ShapeAppearance {
    public static final RelativeCornerSize HALF_SIZE = new RelativeCornerSize(0.5f);
    public CornerSize bottomLeftCornerSize, bottomRightCornerSize, topLeftCornerSize, topRightCornerSize;
    public ViewFinder bottomLeftCorner, bottomRightCorner, topLeftCorner, topRightCorner;
    public TypedHandler bottomEdge, leftEdge, rightEdge, topEdge;

    /**
     * Default shape: DefaultStrategy corners, absolute zero corner sizes and TypedHandler(0)
     * edges.
     */
    public ShapeAppearanceModel() {
        bottomLeftCorner = new DefaultStrategy();
        bottomRightCorner = new DefaultStrategy();
        topLeftCorner = new DefaultStrategy();
        topRightCorner = new DefaultStrategy();
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomEdge = new TypedHandler(0);
        leftEdge = new TypedHandler(0);
        rightEdge = new TypedHandler(0);
        topEdge = new TypedHandler(0);
    }

    // Leaves all corners, corner sizes and edges unset.
    public ShapeAppearanceModel(int i) {}

    /**
     * A nonzero overlayResId is applied with force true, so its values replace the theme's;
     * corners with no size attribute get an absolute size of 0.
     */
    public static ShapeAppearanceBuilder createFromThemeAttrs(Context context, int themeResId, int overlayResId) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0.0f);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeResId);
        if (overlayResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(overlayResId, true);
        }
        return readShapeAppearance(contextThemeWrapper.obtainStyledAttributes(ShapeStyleables.STYLE_ATTRS), absoluteCornerSize);
    }

    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0.0f);
        // Indexes 0 and 1 give the shape theme and overlay resource IDs, each 0 when absent; the
        // array is recycled before those IDs are used.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ShapeStyleables.ATTRIBUTE_SET, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, resourceId);
        if (resourceId2 != 0) {
            contextThemeWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return readShapeAppearance(contextThemeWrapper.obtainStyledAttributes(ShapeStyleables.STYLE_ATTRS), absoluteCornerSize);
    }

    public static ShapeAppearanceBuilder readShapeAppearance(TypedArray typedArray, CornerSize cornerSize) {
        ShapeAppearanceBuilder builder;
        try {
            // Index 0 is the shared corner family, 0 if unset, and indexes 3, 4, 2 and 1 override
            // it for top-left, top-right, bottom-right and bottom-left. Example: index 0 = 1 and
            // index 4 = 0 give top-right family 0 and the other three corners family 1.
            int cornerFamily = typedArray.getInt(0, 0);
            int cornerFamilyTopLeft = typedArray.getInt(3, cornerFamily);
            int cornerFamilyTopRight = typedArray.getInt(4, cornerFamily);
            int cornerFamilyBottomRight = typedArray.getInt(2, cornerFamily);
            int cornerFamilyBottomLeft = typedArray.getInt(1, cornerFamily);
            // Sizes follow the same scheme: index 5 is the shared size, falling back to the
            // caller's size, and indexes 8, 9, 7 and 6 override it for each corner.
            CornerSize defaultCornerSize = readCornerSize(typedArray, 5, cornerSize);
            CornerSize cornerSizeTopLeft = readCornerSize(typedArray, 8, defaultCornerSize);
            CornerSize cornerSizeTopRight = readCornerSize(typedArray, 9, defaultCornerSize);
            CornerSize cornerSizeBottomRight = readCornerSize(typedArray, 7, defaultCornerSize);
            CornerSize cornerSizeBottomLeft = readCornerSize(typedArray, 6, defaultCornerSize);
            builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = CornerFactory.createCorner(cornerFamilyTopLeft);
            builder.topLeftCornerSize = cornerSizeTopLeft;
            builder.topRightCorner = CornerFactory.createCorner(cornerFamilyTopRight);
            builder.topRightCornerSize = cornerSizeTopRight;
            builder.bottomRightCorner = CornerFactory.createCorner(cornerFamilyBottomRight);
            builder.bottomRightCornerSize = cornerSizeBottomRight;
            builder.bottomLeftCorner = CornerFactory.createCorner(cornerFamilyBottomLeft);
            builder.bottomLeftCornerSize = cornerSizeBottomLeft;
        } finally {
            // The TypedArray is recycled even when reading throws, so callers must not use it
            // afterwards.
            typedArray.recycle();
        }
        return builder;
    }

    public static CornerSize readCornerSize(TypedArray typedArray, int index, CornerSize cornerSize) {
        TypedValue peekValue = typedArray.peekValue(index);
        if (peekValue != null) {
            int type = peekValue.type;
            // For type 5 the data is read as a complex dimension and resolved to whole pixels with
            // the array's display metrics.
            if (type == 5) {
                return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (type == 6) {
                // Base and parent base are both 1, so "50%" and "50%p" both give 0.5.
                return new RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f));
            }
        }
        // A missing attribute, or any other value type, keeps the given fallback.
        return cornerSize;
    }

    @Override
    public final ShapeAppearanceModel[] asArray() {
        return new ShapeAppearanceModel[]{this};
    }

    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder shapeAppearanceBuilder;
        // All twelve references are passed over as they are, so the model and the builder share
        // the same corner, size and edge objects.
        shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        shapeAppearanceBuilder.topLeftCorner = topLeftCorner;
        shapeAppearanceBuilder.topRightCorner = topRightCorner;
        shapeAppearanceBuilder.bottomRightCorner = bottomRightCorner;
        shapeAppearanceBuilder.bottomLeftCorner = bottomLeftCorner;
        shapeAppearanceBuilder.topLeftCornerSize = topLeftCornerSize;
        shapeAppearanceBuilder.topRightCornerSize = topRightCornerSize;
        shapeAppearanceBuilder.bottomRightCornerSize = bottomRightCornerSize;
        shapeAppearanceBuilder.bottomLeftCornerSize = bottomLeftCornerSize;
        shapeAppearanceBuilder.topEdge = topEdge;
        shapeAppearanceBuilder.rightEdge = rightEdge;
        shapeAppearanceBuilder.bottomEdge = bottomEdge;
        shapeAppearanceBuilder.leftEdge = leftEdge;
        return shapeAppearanceBuilder;
    }

    @Override
    public final ShapeAppearanceModel build() {
        return this;
    }

    @Override
    public final boolean hasNoTransform() {
        return false;
    }

    public final boolean isRectangular(RectF rectF) {
        // Each edge must be exactly TypedHandler, not a subclass, because the class objects
        // themselves are compared.
        boolean defaultEdges = leftEdge.getClass().equals(TypedHandler.class) && rightEdge.getClass().equals(TypedHandler.class) && topEdge.getClass().equals(TypedHandler.class) && bottomEdge.getClass().equals(TypedHandler.class);
        float cornerSize = topLeftCornerSize.getCornerSize(rectF);
        // Each size is resolved against the given rectangle and must equal the top-left size
        // exactly, with float equality.
        boolean sameCornerSizes = topRightCornerSize.getCornerSize(rectF) == cornerSize && bottomLeftCornerSize.getCornerSize(rectF) == cornerSize && bottomRightCornerSize.getCornerSize(rectF) == cornerSize;
        // Corners only need to be DefaultStrategy instances, so subclasses pass.
        return defaultEdges && sameCornerSizes && (topRightCorner instanceof DefaultStrategy) && (topLeftCorner instanceof DefaultStrategy) && (bottomRightCorner instanceof DefaultStrategy) && (bottomLeftCorner instanceof DefaultStrategy);
    }

    @Override
    public final ShapeAppearanceModel withCornerSize(float cornerSize) {
        // The result comes from the builder; this model's fields are not reassigned here.
        ShapeAppearanceBuilder shapeAppearanceBuilder = toBuilder();
        shapeAppearanceBuilder.setAllCornerSizes(cornerSize);
        return shapeAppearanceBuilder.build();
    }

    @Override
    public final ShapeAppearanceModel withRelativeCornerSize(RelativeCornerSize relativeCornerSize) {
        ShapeAppearanceBuilder shapeAppearanceBuilder = toBuilder();
        // The same RelativeCornerSize object is set on all four corners.
        shapeAppearanceBuilder.topLeftCornerSize = relativeCornerSize;
        shapeAppearanceBuilder.topRightCornerSize = relativeCornerSize;
        shapeAppearanceBuilder.bottomRightCornerSize = relativeCornerSize;
        shapeAppearanceBuilder.bottomLeftCornerSize = relativeCornerSize;
        return shapeAppearanceBuilder.build();
    }

    @Override
    public final ShapeAppearanceModel withTransform(int[] stateSet) {
        // The state set is ignored, so every state gives this same model.
        return this;
    }

    @Override
    public final String toString() {
        // Prints only the four corner sizes, clockwise from top-left; corner treatments and edges
        // are left out.
        return "[" + topLeftCornerSize + ", " + topRightCornerSize + ", " + bottomRightCornerSize + ", " + bottomLeftCornerSize + "]";
    }
}
