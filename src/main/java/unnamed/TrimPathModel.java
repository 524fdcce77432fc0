/*
 * Holds immutable trim-path settings for a shape layer: animatable start, end and offset values,
 * an int type and a hidden flag. toContent turns these settings into a TrimPathContent for a given
 * layer.
 */
package unnamed;

public final class TrimPathModel implements ShapeModel {
    public final boolean hidden;
    public final AnimatableValue start;
    public final AnimatableValue end;
    public final AnimatableValue offset;
    public final int type;

    public TrimPathModel(String str, int i, AnimatableValue startValue, AnimatableValue endValue, AnimatableValue offsetValue, boolean z) {
        this.type = i;
        this.start = startValue;
        this.end = endValue;
        this.offset = offsetValue;
        this.hidden = z;
    }

    @Override
    public final ShapeContent toContent(AnimationHost animationHost, AnimationComposition composition, ShapeLayer layer) {
        return new TrimPathContent(layer, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Trim Path: {start: ");
        sb.append(this.start);
        sb.append(", end: ");
        sb.append(this.end);
        sb.append(", offset: ");
        sb.append(this.offset);
        sb.append("}");
        return sb.toString();
    }
}
