/*
 * Pairs the given StateFlowHolder with its own RoomInsertionAdapter, built with argument 2 for
 * each instance.
 */
package unnamed;

public final class TaskRunnerHolder {
    public final StateFlowHolder source;
    public final RoomInsertionAdapter queue = new RoomInsertionAdapter(2);

    public TaskRunnerHolder(StateFlowHolder stateFlowHolder) {
        this.source = stateFlowHolder;
    }
}
