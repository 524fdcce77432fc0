/*
 * Completes a caller-supplied TaskCompletionSource from the Status delivered to n1 by handing both
 * to TaskUtil.a with a null result. The variant fixed at construction selects a switch branch, but
 * case 0 and the default branch make the same call, so every variant behaves identically.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends zzi {
    public final int variant;
    public final TaskCompletionSource taskCompletionSource;

    public StatusTaskCallback(int i, TaskCompletionSource taskCompletionSource) {
        this.variant = i;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void n1(Status status) {
        int i = this.variant;
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        switch (i) {
            case 0:
                TaskUtil.a(status, null, taskCompletionSource);
                return;
            default:
                TaskUtil.a(status, null, taskCompletionSource);
                return;
        }
    }
}
