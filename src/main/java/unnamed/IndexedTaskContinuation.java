/*
 * Holds resume state for IndexedTask.run. invokeSuspend records the resumed value in result, sets
 * the sign bit of label, and calls run again with itself; index travels along in this object.
 */
package unnamed;

public final class IndexedTaskContinuation extends eg0 {
    public int index;
    public int label;
    public Object result;
    public final IndexedTask owner;

    public IndexedTaskContinuation(IndexedTask owner, eg0 continuation) {
      super(continuation);
      this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(this);
    }
}
