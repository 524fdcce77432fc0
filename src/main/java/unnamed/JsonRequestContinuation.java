/*
 * Resume state for JsonRequestTask.execute. invokeSuspend stores the resumed value in result, sets
 * the sign bit of label, and re-enters execute with this object last and null for the other four
 * arguments.
 */
package unnamed;

import org.json.JSONException;

public final class JsonRequestContinuation extends eg0 {
    public int label;
    public Object result;
    public final JsonRequestTask owner;

    public JsonRequestContinuation(JsonRequestTask owner, Continuation2<? super JsonRequestContinuation> cg) {
        super(cg);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException, dq {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
