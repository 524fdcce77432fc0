/*
 * Records an os__session_duration outcome with value 0 and the given duration, attached to the
 * data source's currently active entries.
 */
package unnamed

class SessionDurationTask(
    private val store: SessionStore,
    private val durationMillis: Long,
) {
    suspend fun run() {
        val recorder = store.outcomes as SessionRecorder
        recorder.recordOutcome(
            "os__session_duration",
            0.0f,
            durationMillis,
            (recorder.dataSource as SessionDataSource).activeEntries()
        )
    }
}
