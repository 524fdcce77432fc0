/*
 * Keeps the TaskCompletionSource given at construction, as a subclass of zze.
 */
package unnamed;

import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder extends zze {
    public final TaskCompletionSource taskSource;

    public TaskResultHolder(TaskCompletionSource source) {
        this.taskSource = source;
    }
}
