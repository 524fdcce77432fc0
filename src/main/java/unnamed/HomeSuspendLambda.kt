package unnamed

import com.obbetor.wifianalyzer.di.BaseApp
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by the home screen once the notification permission is granted (kind 1): records the
 * grant in the app preferences ("notification_permission_allowed").
 */
class HomeSuspendLambda(
    val arity: Int,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppPreferences(BaseApp.instance).prefs.edit().putBoolean("notification_permission_allowed", true).apply()
    }
}
