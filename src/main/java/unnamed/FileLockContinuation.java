/*
 * Holds the state of FileLockManager.withLock while it is suspended. The stream, lock, store and
 * flag fields keep its values across suspension, and invokeSuspend saves the resumed value and
 * re-enters withLock with this object.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationImpl {
    public final FileLockManager manager;
    public FileInputStream stream;
    public int label;
    public FileLock lock;
    public FileLockStore store;
    public boolean flag;
    public Object result;

    public FileLockContinuation(FileLockManager fileLockManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = fileLockManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.manager.withLock(null, this);
    }
}
