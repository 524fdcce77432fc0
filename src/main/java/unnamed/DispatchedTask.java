/*
 * Base for a scheduled task that resumes a coroutine continuation with a stored result. Subclasses
 * supply the delegate and the state. run unwraps the delegate as a DispatchedContinuation and
 * installs the continuation's thread context. It then resumes with cancellation, failure or
 * success and restores the context. Errors thrown along the way go to the context's exception
 * handler through AdManager.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public abstract class DispatchedTask extends SchedulerTask {
    /**
     * Modes 1 and 2 make run check the Job in the context before resuming with a success.
     */
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancellation(CancellationException cause) {
    }

    /**
     * Returns the cause when state is a FailureResult, and null for any other state, including
     * null.
     */
    public Throwable getExceptionalResult(Object state) {
        FailureResult failureResult;
        if (state instanceof FailureResult) {
            failureResult = (FailureResult) state;
        } else {
            failureResult = null;
        }
        if (failureResult != null) {
            return failureResult.cause;
        }
        return null;
    }

    /**
     * Passes the state through by default; subclasses can override this to unwrap it.
     */
    public Object getSuccessfulResult(Object state) {
        return state;
    }

    /**
     * Wraps cause in CoroutinesInternalError so the report names this task, then hands it to the
     * delegate's context.
     */
    public final void handleFatalException(Throwable cause) {
        CoroutinesInternalError error = new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause);
        AdManager.handleCoroutineException(getDelegate$kotlinx_coroutines_core().getContext(), error);
    }

    public abstract Continuation2 getDelegate$kotlinx_coroutines_core();

    public abstract Object getStateRepresentation$kotlinx_coroutines_core();

    @Override
    public final void run() {
        try {
            // Lets the checked DispatchException be caught below.
            if (false) {
                throw (DispatchException) null;
            }
            Continuation2 delegate = getDelegate$kotlinx_coroutines_core();
            // Assumes the delegate is a DispatchedContinuation; any other type throws
            // ClassCastException, which is handled as fatal below.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
            Continuation2 continuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            CoroutineContext context = continuation.getContext();
            // oldValue is kept for restoreThreadContext. When it equals NO_THREAD_ELEMENTS, no
            // undispatched completion is looked up.
            Object oldValue = ThreadContexts.updateThreadContext(context, countOrElement);
            MarkerSymbol noThreadElements = ThreadContexts.NO_THREAD_ELEMENTS;
            JobHandle job = null;
            UndispatchedCompletion undispatched;
            if (oldValue != noThreadElements) {
                undispatched = CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                undispatched = null;
            }
            try {
                CoroutineContext resumeContext = continuation.getContext();
                Object state = getStateRepresentation$kotlinx_coroutines_core();
                Throwable exceptionalResult = getExceptionalResult(state);
                // The job is consulted only for a successful result in mode 1 or 2. A stored
                // failure is resumed as is.
                if (exceptionalResult == null) {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        job = (JobHandle) resumeContext.get(TypedHandler.jobKey);
                    }
                }
                // An inactive job takes priority over the stored result: onCancellation runs, then
                // the continuation resumes with the job's cancellation exception.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    onCancellation(cause);
                    continuation.resumeWith(ResultKt.createFailure(cause));
                } else if (exceptionalResult != null) {
                    continuation.resumeWith(new FailureResult2(exceptionalResult));
                } else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            } catch (Throwable th) {
                // The context is restored on both thrown and normal exits. When an undispatched
                // completion exists, its clearThreadContext decides whether to restore.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContexts.restoreThreadContext(context, oldValue);
                }
                throw th;
            }
            if (undispatched == null || undispatched.clearThreadContext()) {
                ThreadContexts.restoreThreadContext(context, oldValue);
            }
        } catch (DispatchException e) {
            // A DispatchException is reported with its original cause as an ordinary coroutine
            // exception rather than a fatal one.
            AdManager.handleCoroutineException(getDelegate$kotlinx_coroutines_core().getContext(), e.originalCause);
        } catch (Throwable th) {
            handleFatalException(th);
        }
    }
}
