package unnamed

import com.obbetor.wifianalyzer.ui.permission.PermissionFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Background work of a screen; kind 10 (the permission screen) loads its "wifiPref" preferences
 * off the main thread.
 */
class BackgroundTaskLambda(val target: Any, val continuation: Continuation<Any?>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = target as PermissionFragment
        val context = fragment.context ?: return
        fragment.permissionHelper = SharedPrefs(context)
    }
}
