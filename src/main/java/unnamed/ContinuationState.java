/*
 * Carries a suspended call's state for StateMachine.execute. On resumption, invokeSuspend stores
 * the resumed value in result, sets the sign bit of resultFlags and calls execute again with this
 * same object.
 */
package unnamed;

import kotlin.Pair;

public final class ContinuationState extends Continuation3 {

    public final StateMachine state;
    public StateMachine owner;
    public Pair[] pendingPairs;
    public String key;
    public Pair[] pairsBuffer;
    public Object result;
    public int resultFlags;

    public ContinuationState(StateMachine state, Continuation2<? super ContinuationState> continuation) {
        super(continuation);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.state.execute(this);
    }
}
