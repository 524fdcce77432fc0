/*
 * Holds a Task for a zzhbr subclass: f clears the reference, and g gives the task's toString, or
 * an empty string once cleared.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;
import com.google.android.gms.tasks.Task;

public final class TaskHolder extends zzhbr {
    public Task task;

    @Override
    public final void f() {
        this.task = null;
    }

    @Override
    public final String g() {
        Task task = this.task;
        if (task == null) {
            return "";
        } else {
            return task.toString();
        }
    }
}
