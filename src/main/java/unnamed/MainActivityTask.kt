package unnamed

import com.obbetor.wifianalyzer.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * MainActivity's start-up work: kind 0 sets up billing and the scanner settings (startApp), any
 * other kind reads the installed apps (loadInstalledApps).
 */
class MainActivityTask(val activity: MainActivity, val continuation: Continuation<Any?>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> startApp(activity)
            else -> loadInstalledApps(activity)
        }
    }
}
