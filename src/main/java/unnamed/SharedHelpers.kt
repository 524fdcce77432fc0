/*
 * Holds shared helpers grouped in one class whose instances differ only by an integer kind. The
 * companion pre-builds one instance per kind and also offers static helpers: a fixed lookup from
 * code to rate, and navigation to a premium destination chosen from plan codes in AppRuntime.
 * Instance methods write log messages under the "FirebaseCrashlytics" tag, gated by level. In the
 * code here, the kind only changes what toString returns.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.obbetor.wifianalyzer.R
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.util.Objects
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function0

/**
 * The kind is fixed at construction, and the companion creates one instance per kind.
 */
class SharedHelpers(@JvmField val kind: Int) {

    companion object {
        @JvmField val attributeListEncoder: SharedHelpers = SharedHelpers(1)
        @JvmField val attributeKeyValueEncoder: SharedHelpers = SharedHelpers(2)
        @JvmField val booleanEncoder: SharedHelpers = SharedHelpers(3)
        @JvmField val passThroughConverter: SharedHelpers = SharedHelpers(4)
        @JvmField val variantFive: SharedHelpers = SharedHelpers(5)
        @JvmField val syncLock: SharedHelpers = SharedHelpers(6)
        @JvmField val variantSeven: SharedHelpers = SharedHelpers(7)
        @JvmField val variantEight: SharedHelpers = SharedHelpers(8)
        @JvmField val variantNine: SharedHelpers = SharedHelpers(9)
        @JvmField val variantEleven: SharedHelpers = SharedHelpers(11)
        @JvmField val attributeValueEncoder: SharedHelpers = SharedHelpers(12)
        @JvmField val executorDispatcherFactory: SharedHelpers = SharedHelpers(13)
        @JvmField val variantFourteen: SharedHelpers = SharedHelpers(14)
        @JvmField val variantSeventeen: SharedHelpers = SharedHelpers(17)
        @JvmField val integerParser: SharedHelpers = SharedHelpers(18)
        @JvmField val variantNineteen: SharedHelpers = SharedHelpers(19)
        @JvmField val variantTwenty: SharedHelpers = SharedHelpers(20)
        @JvmField val variantTwentyOne: SharedHelpers = SharedHelpers(21)
        @JvmField val variantTwentyTwo: SharedHelpers = SharedHelpers(22)
        @JvmField val noopAttributesProcessor: SharedHelpers = SharedHelpers(23)
        @JvmField val nullRequestDataMarker: SharedHelpers = SharedHelpers(24)
        @JvmField val pointParser: SharedHelpers = SharedHelpers(25)
        @JvmField val variantTwentySeven: SharedHelpers = SharedHelpers(27)
        @JvmField val variantTwentyEight: SharedHelpers = SharedHelpers(28)
        @JvmField val variantTwentyNine: SharedHelpers = SharedHelpers(29)

        // Fixed rate per code; unsupported codes yield 0.
        @JvmStatic
        fun rateForCode(code: Int): Int {
            // Codes 20 and 30 are checked before the when, with the same result as a when branch
            // would give. Some codes share a value: 8 and 30 both give 2250000, and 6 and 18 both
            // give 768000.
            if (code == 20) return 63750
            if (code == 30) return 2250000
            when (code) {
                5 -> return 80000
                6 -> return 768000
                7 -> return 192000
                8 -> return 2250000
                9 -> return 40000
                10 -> return 100000
                11 -> return 16000
                12 -> return 7000
                14 -> return 3062500
                15 -> return 8000
                16 -> return 256000
                17 -> return 336000
                18 -> return 768000
                else -> {
                    return 0
                }
            }
        }

        @JvmStatic
        fun openPremiumScreen(fragment: Fragment, fromSplash: Boolean, extras: Bundle?, navOptions: NavOptions?): Boolean {
            val obValue = AppRuntime.alternatePlanCode
            val innerValue = AppRuntime.defaultPlanCode

            // The choice is clamped to 0..8, so a code of 12 becomes 8 and falls to the else
            // branch (fragmentPremiumScreen), while a negative code becomes 0.
            val type = MathUtils.clamp(if (fromSplash) obValue else innerValue, 0, 8)
            val dest: Int? = when (type) {
                0 -> null
                1, 2 -> R.id.premiumWeeklySliderFragment
                3, 4 -> R.id.premiumZippoFragment
                5, 6 -> R.id.premiumBlackFragment
                else -> R.id.fragmentPremiumScreen
            }

            // Type 0 returns false before any preference is written or any navigation is tried.
            if (dest == null) return false
            // The preference is written before navigating and is not undone if navigate throws, so
            // it stays set even when the method returns false.
            AppPreferences(fragment.requireContext()).setFromSplash(fromSplash)
            Log.d("PremiumNavigator", "fromSplash=$fromSplash type=$type dest=$dest (ob=$obValue inner=$innerValue)")
            // Any exception from finding the controller or navigating becomes false, so callers
            // see failure only as the return value.
            return try {
                NavControllerLookup.findNavController(fragment).navigate(dest, extras, navOptions)
                true
            } catch (e: Exception) {
                false
            }
        }

        // Bit 4 of the mask drops the extras.
        @JvmStatic
        fun openPremiumScreenDefault(fragment: Fragment, fromSplash: Boolean, extras: Bundle?, defaultsMask: Int): Boolean {
            // With a mask of 5, 5 and 4 is 4, so the extras are dropped; with a mask of 3 they are
            // passed through. navOptions is always null on this path.
            return openPremiumScreen(fragment, fromSplash, if (defaultsMask and 4 != 0) null else extras, null)
        }

        @JvmField var counterM: Int = 0
        @JvmField var flagK: Boolean = false
        @JvmField var flagL: Boolean = true
        @JvmField val emptyNames: Array<String> = emptyArray()
    }

    /**
     * Returns the same shared empty array whatever the kind.
     */
    fun supportedNames(): Array<String> = emptyNames

    /**
     * Only kinds 23 and 24 have fixed text; every other kind falls back to the default object
     * string.
     */
    override fun toString(): String = when (kind) {
        23 -> "NoopAttributesProcessor{}"
        24 -> "coil.request.NullRequestData"
        else -> super.toString()
    }

    fun logVerbose(message: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun isLoggable(level: Int): Boolean {
        // Levels of 4 or more always pass, so warnings at level 5 always log. Verbose (2) and
        // debug (3) log only when the tag is enabled for that level on the device.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun logWarning(message: String, throwable: Exception) {
        if (isLoggable(5)) Log.w("FirebaseCrashlytics", message, throwable)
    }

    fun logDebug(message: String) {
        if (isLoggable(3)) Log.d("FirebaseCrashlytics", message, null)
    }
}
