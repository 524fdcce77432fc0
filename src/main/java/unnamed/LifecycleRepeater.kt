package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns at once when the lifecycle is at least [LifecycleState.STARTED]; otherwise
 * suspends on a [ResumeObserver] and removes that observer afterwards.
 */
suspend fun LifecycleRegistry.repeatOnLifecycle() {
    if (currentState() >= LifecycleState.STARTED) {
        return
    }
    // Declared outside the suspend block so finally can remove the observer after resume,
    // cancellation or failure.
    var observer: ObserverKey? = null
    try {
        suspendCancellableCoroutine<ObserverKey> { cont ->
            val resumeObserver = ResumeObserver(0, cont)
            observer = resumeObserver
            addObserver(resumeObserver)
        }
    } finally {
        val element = observer
        if (element != null) {
            removeObserver(element)
        }
    }
}
