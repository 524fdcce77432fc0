/*
 * Records a named list of work requests and their UUID strings for a WorkScheduler. enqueue hands
 * the continuation to an EnqueueRunnable on the scheduler's task executor and returns that
 * runnable's operation. ids and allIds receive the same strings in the same order at construction.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuation {
    public static final String TAG = LogFactory.tagWithPrefix("WorkContinuationImpl");
    public final ArrayList allIds;
    /**
     * Read by enqueue. While it stays false, each call submits another EnqueueRunnable.
     */
    public boolean enqueued;
    public final ArrayList ids;
    public final WorkScheduler manager;
    public final String name;
    public jw0Holder operationHolder;
    public final List requests;

    public WorkContinuation(WorkScheduler workScheduler, String str, List list) {
        ArrayList arrayList = new ArrayList(list.size());
        this.manager = workScheduler;
        this.name = str;
        this.requests = list;
        this.ids = arrayList;
        this.allIds = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String uuid = ((WorkRequestInfo) list.get(i)).id.toString();
            // getClass() acts as a null check on the string before it is stored.
            uuid.getClass();
            arrayList.add(uuid);
            this.allIds.add(uuid);
        }
    }

    /**
     * Returns a new empty set. The argument is only null-checked.
     */
    public static HashSet newHashSet(WorkContinuation workContinuation) {
        HashSet hashSet = new HashSet();
        workContinuation.getClass();
        return hashSet;
    }

    public final jw0Holder enqueue() {
        if (!this.enqueued) {
            EnqueueRunnable runnable = new EnqueueRunnable(this);
            this.manager.taskExecutor.execute(runnable);
            // The holder is taken from the runnable's operation field right after execute, without
            // waiting for the runnable to run.
            this.operationHolder = runnable.operation;
        } else {
            // When already enqueued, the IDs are only logged and the holder from the earlier call
            // is returned.
            LogFactory.get().log(TAG, "Already enqueued work ids (" + TextUtils.join(", ", this.ids) + ")");
        }
        return this.operationHolder;
    }
}
