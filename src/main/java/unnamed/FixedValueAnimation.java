/*
 * Animation with no keyframes whose value comes only from the callback, which gets the stored
 * value as both start and end plus the current fraction.
 */
package unnamed;

import java.util.Collections;

/**
 * An animation whose value always comes from the callback, given the same fixed value as start and end.
 */
public final class FixedValueAnimation extends BaseAnimation {
    public final Object value;

    public FixedValueAnimation(ValueCallback keyframes, Object value) {
        super(Collections.EMPTY_LIST);
        setKeyframes(keyframes);
        this.value = value;
    }

    @Override
    public final float getFraction() {
        // Fixed at 1.0 whatever setFraction stored; only computeValue reads the stored fraction.
        return 1.0f;
    }

    @Override
    public final Object computeValue() {
        ValueCallback keyframes = this.keyframes;
        Object obj = this.value;
        float f = this.fraction;
        // The stored fraction goes in three times, e.g. 0.4 gives resolveValue(0, 0, v, v, 0.4,
        // 0.4, 0.4).
        return keyframes.resolveValue(0.0f, 0.0f, obj, obj, f, f, f);
    }

    @Override
    public final Object getValue(AnimationState state, float keyframeProgression) {
        return computeValue();
    }

    @Override
    public final void reset() {
        // Skips the base reset while no callback is set.
        if (this.keyframes == null) {
            return;
        }
        super.reset();
    }

    @Override
    public final void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
