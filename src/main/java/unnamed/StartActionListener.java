/*
 * Lifecycle observer that acts on onStart in one of two ways, chosen by kind. Kind 0 resumes a
 * stored coroutine continuation with Unit. Any other kind launches the app start-up task in
 * AppStartup.scope, guarded by the process-wide AppStartup.started flag.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obbetor.wifianalyzer.di.BaseApp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartActionListener implements DefaultLifecycleObserver {
    public final int kind;
    public final Object target;

    public StartActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    @SuppressWarnings("unchecked")
                    Continuation<Unit> continuation = (Continuation<Unit>) target;
                    // Unit is passed straight to resumeWith, which Kotlin treats as a successful
                    // result. This branch does not remove the observer.
                    continuation.resumeWith(Unit.INSTANCE);
                    return;
                }
            default:
                {
                    // getClass() acts as a null check on the lifecycle owner.
                    lifecycleOwner.getClass();
                    // Start-up work runs only once per process
                    if (AppStartup.started.compareAndSet(false, true)) {
                        // Removal happens only when this call wins the compareAndSet, so an
                        // observer that loses keeps getting onStart calls.
                        lifecycleOwner.getLifecycle().removeObserver(this);
                        BaseApp baseApp = (BaseApp) target;
                        // No extra context is added, so the task runs with the context of
                        // AppStartup.scope and starts at once in the default mode.
                        BuildersKt.launch(AppStartup.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(baseApp, null, 4));
                    }
                    return;
                }
        }
    }
}
