/*
 * Continuation for AdLoader2.loadAd: invokeSuspend records the resumed value, sets the label's
 * sign bit, and calls loadAd again with null arguments and this object.
 */
package unnamed;

public final class SuspendAdContinuation extends ContinuationImpl {
    public final AdLoader2 loader;
    public Object result;
    public int label;

    public SuspendAdContinuation(AdLoader2 adLoader2, Continuation2<? super SuspendAdContinuation> continuation2) {
        super(continuation2);
        this.loader = adLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadAd(null, null, null, this);
    }
}
