/*
 * Bundles several callback interfaces into one class, where the int kind fixed at construction
 * picks which branch each override takes. then(Task) turns a registration result Bundle into a
 * token string or throws an IOException. The other overrides build tasks, dependencies or
 * extractors, or forward purchase updates. The static helpers build exception messages and throw,
 * and checked exceptions are rethrown undeclared through sneakyThrow.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.inmobi.media.Fi;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Several callbacks merged into one class; {@code kind} selects the behaviour.
 */
public final class MultiTaskHandler implements TaskFactory, Continuation, PurchaseUpdateListener, OnFailureListener, ItemMapper, DependencyFactory, SuccessContinuation, StreamExtractorFactory, ItemTransformer {
    /**
     * Never changes after construction, and each override switches on it. Values a switch doesn't
     * list fall to its default branch, so kind 3 makes then(Task) parse a Bundle and makes d build
     * a ContextualizedTask.
     */
    public final int kind;

    public MultiTaskHandler(int $r1) {
        this.kind = $r1;
    }

    /**
     * The second argument is ignored, so this behaves exactly like the one-argument constructor.
     */
    public MultiTaskHandler(int kind, Object unused) {
        this.kind = kind;
    }

    public static ApplicationExitInfo toApplicationExitInfo(Object value) {
        return (ApplicationExitInfo) value;
    }

    public static void throwIllegalArgument(int value, String message) {
        // The value is appended after the message, so "size: " with 5 gives "size: 5".
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgument(Object first, Object second) {
        // String concatenation turns a null argument into "null" instead of failing.
        String text = "" + first + second;
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        String text = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(text);
    }

    public static void throwFileNotFound(Object value, String prefix) {
        try {
            // FileNotFoundException is checked, so it is caught and passed to sneakyThrow, which
            // lets it escape even though this method declares no checked exception.
            throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Raises IOException without declaring it, which lets then(Task) use it inside an override
     * that has no throws clause.
     */
    public static void throwIoException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalState(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    @Override
    public final Object then(Task task) {
        // Kinds 4 and 5 return fixed Integer values without touching the task, and every other
        // kind parses the task result.
        switch (this.kind) {
            case 4:
                return 403;
            case 5:
                return -1;
            default:
                String response = null;
                // getResult(IOException.class) rethrows a failed task's IOException as it is,
                // while other failures come out wrapped in RuntimeExecutionException.
                BaseBundle result = (Bundle) task.getResult(IOException.class);
                if (result != null) {
                    // The keys are checked in order: registration_id first, then unregistered, and
                    // only then error.
                    response = result.getString("registration_id");
                    if (response == null) {
                        response = result.getString("unregistered");
                        if (response == null) {
                            String error = result.getString("error");
                            // "RST" becomes INSTANCE_ID_RESET, and any other non-null error string
                            // becomes the exception message unchanged.
                            if ("RST".equals(error)) {
                                throwIoException("INSTANCE_ID_RESET");
                            } else if (error != null) {
                                throwIoException(error);
                            } else {
                                // None of the three keys is present, so the whole Bundle is logged
                                // with a stack trace before failing.
                                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                                throwIoException("SERVICE_NOT_AVAILABLE");
                            }
                        }
                    }
                } else {
                    throwIoException("SERVICE_NOT_AVAILABLE");
                }
                // Only reached with a non-null string, because every null path above throws.
                return response;
        }
    }

    @Override
    public BaseTask d(TaskContext firebaseApp, TaskOptions options, TaskCallback callback) {
        BaseTask task;

        switch (this.kind) {
            case 0:
                task = new PrimaryContextTask(firebaseApp, callback);
                return task;
            case 1:
                task = new SecondaryContextTask(firebaseApp, callback);
                return task;
            default:
                task = new ContextualizedTask(firebaseApp, callback);
                return task;
        }
    }

    @Override
    public Object apply(Object obj) {
        return  ((MappedItem)obj);
    }

    @Override
    public Object k(DependencyContainer fullyQualifiedRequestPoint) {
        Object created;

        // Kind 15 goes to the installations registrar and kind 20 to the sessions registrar's b.
        // Any other kind goes to the sessions registrar's a.
        switch (this.kind) {
            case 15:
                created = FirebaseInstallationsRegistrar.a(fullyQualifiedRequestPoint);
                break;
            case 20:
                created = FirebaseSessionsRegistrar.b(fullyQualifiedRequestPoint);
                break;
            default:
                created = FirebaseSessionsRegistrar.a(fullyQualifiedRequestPoint);
                break;
        }
        return created;
    }

    @Override
    public void onPurchasesUpdated(PurchaseResult result, List list) {
        // Kind 6 forwards to b, and all other kinds forward to a, with the same arguments.
        switch (this.kind) {
            case 6:
                Fi.b(result, list);
                return;
            default:
                Fi.a(result, list);
                return;
        }
    }

    @Override
    public StreamExtractor[] createExtractors() {
        StreamExtractor extractor;

        switch (this.kind) {
            case 22:
                extractor = new AlternateStreamExtractor();
                break;
            default:
                extractor = new DefaultStreamExtractor();
                break;
        }
        // The array always holds exactly one extractor, chosen by kind 22 or otherwise the
        // default.
        return new StreamExtractor[]{extractor};
    }

    @Override
    public void onFailure(Exception exception) {
        // Only logs, so the failure goes no further than this listener.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    @Override
    public Task then(Object obj) {
        Task next;

        // Both branches only cast the input, which throws ClassCastException on the wrong type,
        // and return an already-completed Task with a null result.
        switch (this.kind) {
            case 17:
                SuccessInput input = (SuccessInput) obj;
                next = Tasks.forResult(null);
                break;
            default:
                AlternateSuccessInput alternateInput = (AlternateSuccessInput) obj;
                next = Tasks.forResult(null);
                break;
        }
        return next;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so this cast is unchecked and the
        // original checked exception propagates. The RuntimeException return type lets callers
        // write "throw", although the method never returns.
        throw (T) thrown;
    }
}
