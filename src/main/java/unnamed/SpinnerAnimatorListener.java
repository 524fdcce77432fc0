/*
 * Animator listener for an IndicatorAnimator whose behaviour depends on kind. Kind 0 advances the
 * owner's index on each repeat, and kind 1 resets the owner and notifies its callback when the
 * animation ends. Every other event or kind only calls the adapter's default method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SpinnerAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final IndicatorAnimator owner;

    public SpinnerAnimatorListener(final IndicatorAnimator owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        switch (this.kind) {
            case 0: {
                super.onAnimationRepeat(animator);
                final IndicatorAnimator owner = this.owner;
                // The index steps by STEPS.length and wraps at the number of spec values. For
                // example, with 3 steps and 4 values it goes 0, 3, 2, 1 and back to 0.
                owner.index = (owner.index + IndicatorAnimator.STEPS.length) % owner.spec.values.length;
                return;
            }
            default: {
                super.onAnimationRepeat(animator);
            }
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 1: {
                super.onAnimationEnd(animator);
                final IndicatorAnimator owner = this.owner;
                // Reset runs before the callback, so the callback sees the owner already reset.
                owner.reset();
                final AnimationCallback callback = owner.callback;
                // The callback is optional; with none set, the end of the animation only resets
                // the owner.
                if (callback != null) {
                    callback.onAnimationEnd((IndicatorDrawable)owner.drawable);
                }
                return;
            }
            default: {
                super.onAnimationEnd(animator);
            }
        }
    }
}
