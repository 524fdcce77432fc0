/*
 * Transition listener that, on start, has the helper swap targets for up to two target objects,
 * each with its own list. On end it detaches itself from the transition.
 */
package unnamed;

import java.util.ArrayList;

public final class PairedTargetTransition extends TransitionCallbacks {
    public final Object firstTarget;
    public final ArrayList firstTargets;
    public final TransitionHelper host;
    public final Object secondTarget;
    public final ArrayList secondTargets;

    public PairedTargetTransition(TransitionHelper host, Object firstTarget, ArrayList firstTargets, Object secondTarget, ArrayList secondTargets) {
        this.host = host;
        this.firstTarget = firstTarget;
        this.firstTargets = firstTargets;
        this.secondTarget = secondTarget;
        this.secondTargets = secondTargets;
    }

    @Override // unnamed.TransitionCallbacks
    public final void onStart(AnimatedTransition transition) {
        Object target = this.firstTarget;
        TransitionHelper helper = this.host;
        if (target != null) {
            helper.swapTargets(target, this.firstTargets, null);
        }
        Object otherTarget = this.secondTarget;
        if (otherTarget != null) {
            helper.swapTargets(otherTarget, this.secondTargets, null);
        }
    }

    @Override // unnamed.TransitionCallbacks
    public final void onEnd(AnimatedTransition transition) {
        transition.removeListener(this);
    }
}
