/*
 * On Android only, checks whether the com.google.android.gms package is installed and, if it is
 * and the stored config neither disables the prompt nor records a rejection, runs promptGmsUpdate
 * on the main dispatcher.
 */
package unnamed

import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GmsUpdatePrompter(
    val appProvider: ApplicationService,
    val platformProvider: PlatformProvider,
    val promptStore: PromptStore
) {
    suspend fun checkGmsUpdate() {
        if (platformProvider.platformType() == PlatformType.Android) {
            // A missing package raises NameNotFoundException and counts as not installed; a label
            // equal to Market also counts as not installed.
            val isGmsInstalled = try {
                val context = (appProvider as com.onesignal.core.internal.application.impl.a).e!!
                val pm = context.packageManager
                val info = pm.getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA)
                (info.applicationInfo.loadLabel(pm) as String) != "Market"
            } catch (e: PackageManager.NameNotFoundException) { false }
            if (!isGmsInstalled) return
            val config = promptStore.config()
            if (!config.disableGMSMissingPrompt && !config.userRejectedGMSUpdate) {
                withContext(Dispatchers.Main) { promptGmsUpdate() }
            }
        }
    }

    companion object
}
