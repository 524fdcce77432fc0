/*
 * Subclasses build a Play services Task from a supplied CancellationToken.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public abstract class CancellableTaskFactory {

    public abstract Task createTask(CancellationToken cancellationToken);
}
