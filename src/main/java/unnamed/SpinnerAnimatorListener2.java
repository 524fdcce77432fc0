/*
 * Animator listener whose behavior depends on type. Type 1 finishes the indicator animator when
 * the animation ends and reports completion to its callback with the drawable. Type 0 advances the
 * indicator's cycle index on each repeat. Every other event and type pairing only runs the
 * adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SpinnerAnimatorListener2 extends AnimatorListenerAdapter {
    public final int type;
    public final IndicatorAnimator owner;

    public SpinnerAnimatorListener2(IndicatorAnimator indicatorAnimator, int type) {
        this.type = type;
        this.owner = indicatorAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                super.onAnimationEnd(animator);
                IndicatorAnimator indicatorAnimator = this.owner;
                // Finishing runs before the callback, so the callback sees the animator already
                // finished; with no callback set, nothing is reported.
                indicatorAnimator.finish();
                AnimationCallback callback = indicatorAnimator.completionCallback;
                if (callback != null) {
                    callback.onAnimationEnd((ProgressIndicatorDrawable) indicatorAnimator.drawable);
                    break;
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationRepeat(animator);
                IndicatorAnimator indicatorAnimator = this.owner;
                // step to the next entry, wrapping around at the end
                indicatorAnimator.cycleIndex = (indicatorAnimator.cycleIndex + 1) % indicatorAnimator.spec.values.length;
                // With 4 values, index 3 wraps to 0; the flag records that the index moved.
                indicatorAnimator.cycleChanged = true;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }
}
