/*
 * Blends two packed ARGB ints channel by channel for an animator. Red, green and blue are unpacked
 * to 0..1, raised to the power 2.2, passed with the fraction to FloatInterpolator.interpolate,
 * then raised back and scaled to 0..255. Alpha skips both power steps.
 */
package unnamed;

import android.animation.TypeEvaluator;

public abstract class ArgbEvaluator implements TypeEvaluator {

    // Interpolates two ARGB colors in linear (gamma 2.2) space
    public static Integer interpolateColor(float fraction, Integer startValue, Integer endValue) {
        int startColor = startValue;
        float startA = (startColor >> 24 & 0xFF) / 255.0f;
        int endColor = endValue;
        float startR = (float) Math.pow((startColor >> 16 & 0xFF) / 255.0f, 2.2);
        float startG = (float) Math.pow((startColor >> 8 & 0xFF) / 255.0f, 2.2);
        float startB = (float) Math.pow((startColor & 0xFF) / 255.0f, 2.2);
        float endR = (float) Math.pow((endColor >> 16 & 0xFF) / 255.0f, 2.2);
        float endG = (float) Math.pow((endColor >> 8 & 0xFF) / 255.0f, 2.2);
        float endB = (float) Math.pow((endColor & 0xFF) / 255.0f, 2.2);
        float a = FloatInterpolator.interpolate((endColor >> 24 & 0xFF) / 255.0f, startA, fraction, startA);
        float r = FloatInterpolator.interpolate(endR, startR, fraction, startR);
        float g = FloatInterpolator.interpolate(endG, startG, fraction, startG);
        float b = FloatInterpolator.interpolate(endB, startB, fraction, startB);
        // 0.4545... is 1/2.2, which undoes the earlier power: 1.0 maps back to 255 and 0 to 0.
        float red = (float) Math.pow(r, 0.45454545454545453) * 255.0f;
        float green = (float) Math.pow(g, 0.45454545454545453) * 255.0f;
        float blue = (float) Math.pow(b, 0.45454545454545453) * 255.0f;
        int alphaBits = Math.round(a * 255.0f) << 24;
        // Each channel sits in its own byte, so the OR order does not matter. An alpha of 128 or
        // more sets the sign bit, which makes the int negative.
        int argbBits = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
        return Math.round(blue) | argbBits;
    }
}
