package unnamed

import com.google.android.gms.ads.MobileAds
import com.obbetor.wifianalyzer.di.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-up work of the process (kind 4, the only one launched): it initialises Mobile Ads for
 * the app, and AdsInitListener takes the completion.
 */
class StartupTask(val target: Any, val continuation: Continuation<Any?>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val app = target as BaseApp
        MobileAds.initialize(app, AdsInitListener(app))
    }
}
