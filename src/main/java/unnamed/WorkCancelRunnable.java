/*
 * Cancels work inside one database transaction and then reschedules. Kind 0 treats argument as a
 * work UUID and cancels that single item. Any other kind treats argument as a String and cancels
 * each work id in the list the database returns for it. The transaction is marked successful only
 * after every cancellation returns, so an exception ends it without commit and skips rescheduling.
 * SchedulerHelper.schedule then runs with the handle's configuration, database and schedulers.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.UUID;

public final class WorkCancelRunnable extends CancelWorkTask {
    public final Object argument;
    public final int kind;
    public final WorkManagerHandle workDatabase;

    public WorkCancelRunnable(WorkManagerHandle workDatabase, Object argument, int kind) {
        super();
        this.kind = kind;
        this.workDatabase = workDatabase;
        this.argument = argument;
    }

    @Override
    public final void runCancellation() {
        int kind = this.kind;
        Object argument = this.argument;
        WorkManagerHandle workDatabase = this.workDatabase;
        // Loop index for the list branch.
        int index = 0;
        switch (kind) {
            case 0:
                StateFlowHolder database = workDatabase.database;
                database.beginTransaction();
                try {
                    CancelWorkTask.cancelWork(workDatabase, ((UUID)argument).toString());
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                // Rescheduling runs after endTransaction and is reached only when no exception
                // escaped the try block.
                SchedulerHelper.schedule(workDatabase.configuration, workDatabase.database, workDatabase.schedulers);
                return;
            default:
                WorkDatabase tagDatabase = workDatabase.database;
                tagDatabase.beginTransaction();
                try {
                    // An empty list exits the loop at once, yet the transaction still commits and
                    // rescheduling still runs.
                    for(ArrayList list = tagDatabase.C().i((String)argument); true; ++index) {

                        if(index >= list.size())
                            break;
                        CancelWorkTask.cancelWork(workDatabase, (String) list.get(index));
                    }
                    tagDatabase.setTransactionSuccessful();
                }
                finally {
                    tagDatabase.endTransaction();
                }
                SchedulerHelper.schedule(workDatabase.configuration, workDatabase.database, workDatabase.schedulers);
                return;
        }
    }
}
