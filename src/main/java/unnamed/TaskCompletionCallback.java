/*
 * Location callback stub that keeps the TaskCompletionSource given at construction and declares no
 * methods of its own.
 */
package unnamed;

import com.google.android.gms.internal.location.zzz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionCallback extends zzz {
   public final TaskCompletionSource completionSource;

   public TaskCompletionCallback(TaskCompletionSource source) {
      this.completionSource = source;
   }
}
