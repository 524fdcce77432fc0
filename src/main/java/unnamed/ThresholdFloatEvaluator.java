/*
 * Wraps the platform FloatEvaluator, interpolating linearly from start to end before clamping the
 * result.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

// Float evaluator that snaps results below 0.1 to 0
public final class ThresholdFloatEvaluator implements TypeEvaluator<Float> {
  public final FloatEvaluator floatEvaluator = new FloatEvaluator();

  @Override
  public Float evaluate(float fraction, Float startValue, Float endValue) {
    float result = floatEvaluator.evaluate(fraction, startValue, endValue);
    // Negative results are also zeroed. For example, from -1 to 1 at fraction 0.25 the result is
    // -0.5, which becomes 0.
    return result < 0.1f ? 0f : result;
  }
}
