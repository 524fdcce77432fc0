/*
 * Holds settings for a platform provider; toString prints the fields under the
 * OtelPlatformProviderConfig name and labels the callback getIsInForeground.
 */
package unnamed

import android.content.Context

data class PlatformProviderConfig(
    val crashStoragePath: String,
    val appPackageId: String,
    val appVersion: String,
    val context: Context? = null,
    val isInForeground: (() -> Boolean)? = null
) {
    override fun toString(): String =
        "OtelPlatformProviderConfig(crashStoragePath=" + crashStoragePath + ", appPackageId=" + appPackageId +
                ", appVersion=" + appVersion + ", context=" + context + ", getIsInForeground=" + isInForeground + ")"
}
