/*
 * A set of static helpers in a companion object. It escapes bytes as C-style text and checks the
 * default display for Dolby Vision HDR. It converts between sRGB and linear light, and createColor
 * uses that conversion to blend ARGB colors. It formats nanosecond durations, matches a Locale
 * against a language list such as getLanguages returns, and reads Parcelables across API levels.
 * The only mutable state that the shown code writes is lookupConstructor, which
 * invokeDefaultMethod fills on first use and reuses afterwards.
 */
package unnamed

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Display
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AgeRestrictedTreatment
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.obbetor.wifianalyzer.R
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Logger

abstract class ObjectUtils {

    companion object {

        @JvmField
        var executor: ThreadPoolExecutor? = null

        /**
         * Cached reflective constructor of MethodHandles.Lookup, null until the first
         * invokeDefaultMethod call.
         */
        @JvmField
        var lookupConstructor: Constructor<*>? = null

        const val FLAG_NONE: Int = 0
        const val FLAG_DEFAULT: Int = 0
        const val DEFAULT_MODE: Int = 0

        // Marker for removed entries of a SparseObjectArray.
        @JvmField
        val DELETED = Any()

        @JvmStatic
        fun escapeBytes(bytesValue: ByteArray): String {
            // Printable ASCII input yields exactly one char per byte, so the byte count is a good
            // starting capacity.
            val info = StringBuilder(bytesValue.size)

            bytesValue.forEach { bval ->
                val iVal = bval.toInt() and 0xff
                when (iVal) {
                    '\u0007'.toInt() -> info.append("\\a")
                    '\b'.toInt() -> info.append("\\b")
                    '\t'.toInt() -> info.append("\\t")
                    '\n'.toInt() -> info.append("\\n")
                    // 11 is the ASCII vertical tab, which has no Kotlin char escape.
                    11 -> info.append("\\v")
                    '\u000c'.toInt() -> info.append("\\f")
                    '\r'.toInt() -> info.append("\\r")
                    '\\'.toInt() -> info.append("\\\\")
                    '\''.toInt() -> info.append("\\\'")
                    '\"'.toInt() -> info.append("\\\"")
                    in 32..126 -> info.append(iVal.toChar())
                    else -> {
                        // C-style 3-digit octal escape
                        info.append('\\')
                        // Three octal digits cover 0..255 because the top digit needs only two
                        // bits; for example, 128 gives digits 2, 0 and 0, producing \200.
                        info.append(((iVal ushr 6) and 0x3).digitToChar(8))
                        info.append(((iVal ushr 3) and 0x7).digitToChar(8))
                        info.append((iVal and 0x7).digitToChar(8))
                    }
                }
            }

            return info.toString()
        }

        // True when the default display is HDR and supports Dolby Vision.
        @JvmStatic
        fun isHdrSupported(context: Context): Boolean {
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
            // Each missing piece returns false: no DisplayManager, no default display, a non-HDR
            // display, or null capabilities.
            if (display != null && display.isHdr) {
                val hdrCapabilities = display.hdrCapabilities ?: return false
                return hdrCapabilities.supportedHdrTypes.any {
                    it == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
                }
            }
            return false
        }

        // sRGB component to linear light.
        @JvmStatic
        fun toLinear(value: Float): Float {
            if (value <= 0.04045F) {
                return value / 12.92F
            }
            // Below the threshold the curve is linear; above it, it is a 2.4 power, so 0.5 maps to
            // about 0.214.
            return Math.pow(((value + 0.055F) / 1.055F).toDouble(), 2.4000000953674316).toFloat()
        }

        // Linear light to sRGB component.
        @JvmStatic
        fun toSrgb(value: Float): Float {
            if (value <= 0.0031308F) {
                return value * 12.92F
            }
            // This is the inverse of toLinear: 0.214 maps back to about 0.5, and 0.0031308 is the
            // linear-space image of 0.04045.
            return (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        // Exact "language-COUNTRY" match first, then the language alone, then the language part of a code.
        @JvmStatic
        fun findLanguage(languages: List<LanguageItem>, locale: Locale): LanguageItem? {
            var language = locale.language
            // The legacy codes "iw" and "in" are the ones getLanguages uses for Hebrew and
            // Indonesian, so modern Locale codes are rewritten to match them.
            if (language == "he") {
                language = "iw"
            } else if (language == "id") {
                language = "in"
            }
            // Only this first pass ignores case. The later passes compare the language exactly,
            // and the last one takes the first item whose code starts with it. So "en-AU" falls
            // through to "en-US", the first English entry, and list order decides the fallback.
            val tag = language + "-" + locale.country
            return languages.firstOrNull { it.code.equals(tag, ignoreCase = true) }
                ?: languages.firstOrNull { it.code == language }
                ?: languages.firstOrNull { it.code.substringBefore('-') == language }
        }

        // Blends two ARGB colors in linear light.
        @JvmStatic
        fun createColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors and out-of-range fractions return an endpoint without any float
            // conversion, so the ends of an animation reproduce the exact input ints.
            if (startColor == endColor || fraction <= 0.0F) {
                return startColor
            }
            if (fraction >= 1.0F) {
                return endColor
            }
            val startA = ((startColor shr 24) and 0xff) / 255.0F
            val startR = toLinear(((startColor shr 16) and 0xff) / 255.0F)
            val startG = toLinear(((startColor shr 8) and 0xff) / 255.0F)
            val startB = toLinear((startColor and 0xff) / 255.0F)
            val endR = toLinear(((endColor shr 16) and 0xff) / 255.0F)
            val endG = toLinear(((endColor shr 8) and 0xff) / 255.0F)
            val endB = toLinear((endColor and 0xff) / 255.0F)
            // Alpha is interpolated directly, while RGB is first moved into linear light. Blending
            // black to white at 0.5 gives linear 0.5, which toSrgb turns into about 0.735, or 188
            // out of 255, instead of 128.
            val alpha = (((endColor shr 24) and 0xff) / 255.0F - startA) * fraction + startA
            val red = (endR - startR) * fraction + startR
            val green = (endG - startG) * fraction + startG
            val blue = (endB - startB) * fraction + startB
            val redValue = toSrgb(red) * 255.0F
            val greenValue = toSrgb(green) * 255.0F
            val blueValue = toSrgb(blue) * 255.0F
            val alphaBits = Math.round(alpha * 255.0F) shl 24
            // Each channel is rounded back to 0..255 and repacked as ARGB, with alpha in the top
            // byte.
            val upperBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
            return Math.round(blueValue) or upperBits
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Each branch rounds half away from zero and picks the unit so the number stays below
            // 1000. For example, 999_499 ns gives "999 µs", 999_500 gives "1 ms", and -1_500_000
            // gives "-2 ms". Zero gives "0 µs" because (0 - 500) / 1000 truncates to 0.
            val text = when {
                // The seconds text carries a trailing space so its one-letter unit lines up with
                // the two-letter units once padded.
                nanos <= -999500000L -> "${(nanos - 500000000L) / 1000000000L} s "
                nanos <= -999500L -> "${(nanos - 500000L) / 1000000L} ms"
                nanos <= 0L -> "${(nanos - 500L) / 1000L} \u00b5s"
                nanos < 999500L -> "${(nanos + 500L) / 1000L} \u00b5s"
                nanos < 999500000L -> "${(nanos + 500000L) / 1000000L} ms"
                else -> "${(nanos + 500000000L) / 1000000000L} s "
            }
            // The text is right-aligned in at least six characters so columns of durations line
            // up.
            return String.format("%6s", text)
        }

        /**
         * A new list is built on each call. Entry order matters because findLanguage returns the
         * first match.
         */
        @JvmStatic
        fun getLanguages(): List<LanguageItem> =
            listOf(
                LanguageItem("English (US)", "en-US", R.drawable.ic_english),
                LanguageItem("English (UK)", "en-GB", R.drawable.ic_english_uk),
                LanguageItem("English (India)", "en-IN", R.drawable.ic_tamil),
                LanguageItem("Arabic", "ar", R.drawable.ic_arabic),
                LanguageItem("Hindi", "hi", R.drawable.ic_hindi),
                LanguageItem("Portuguese", "pt", R.drawable.ic_portuguese),
                LanguageItem("Portuguese (Brazil)", "pt-BR", R.drawable.ic_portuguese_brazil),
                LanguageItem("Russian", "ru", R.drawable.ic_russian),
                LanguageItem("Turkish", "tr", R.drawable.ic_turkish),
                LanguageItem("French", "fr", R.drawable.ic_french),
                LanguageItem("French (Canada)", "fr-CA", R.drawable.ic_french_canada),
                LanguageItem("German", "de", R.drawable.ic_german),
                LanguageItem("Japanese", "ja", R.drawable.ic_japanese),
                LanguageItem("Korean", "ko", R.drawable.ic_korean),
                LanguageItem("Chinese (Simplified)", "zh-CN", R.drawable.ic_chinese),
                LanguageItem("Chinese (Taiwan)", "zh-TW", R.drawable.ic_chinese_taiwan),
                LanguageItem("Chinese (Hong Kong)", "zh-HK", R.drawable.ic_chinese_hongkong),
                LanguageItem("Swedish", "sv", R.drawable.ic_swedish),
                LanguageItem("Polish", "pl", R.drawable.ic_polish),
                LanguageItem("Italian", "it", R.drawable.ic_italian),
                LanguageItem("Persian", "fa", R.drawable.ic_persian),
                LanguageItem("Spanish", "es", R.drawable.ic_spanish),
                LanguageItem("Spanish (US)", "es-US", R.drawable.ic_english),
                LanguageItem("Dutch", "nl", R.drawable.ic_dutch),
                LanguageItem("Czech", "cs", R.drawable.ic_czech),
                LanguageItem("Greek", "el", R.drawable.ic_greek),
                LanguageItem("Hebrew", "iw", R.drawable.ic_hebrew),
                LanguageItem("Vietnamese", "vi", R.drawable.ic_vitnamese),
                LanguageItem("Ukrainian", "uk", R.drawable.ic_ukranian),
                LanguageItem("Urdu", "ur", R.drawable.ic_urdu),
                LanguageItem("Tamil", "ta", R.drawable.ic_tamil),
                LanguageItem("Indonesian", "in", R.drawable.ic_indonesian),
                LanguageItem("Malay", "ms", R.drawable.ic_malay),
                LanguageItem("Thai", "th", R.drawable.ic_thai),
                LanguageItem("Bengali", "bn", R.drawable.ic_bengali)
            )

        @JvmStatic
        fun getParcelableCompat(
            bundle: Bundle,
            key: String?,
            clazz: Class<*>
        ): Any? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34 the typed getter filters by class itself.
                bundle.getParcelable(key, clazz)
            } else {
                // Older releases read the value untyped, and takeIf gives null when it is not an
                // instance of clazz, matching the typed getter.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)
                    .takeIf(clazz::isInstance)
            }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * The method gets a MethodHandles.Lookup for clazzType through its declared (Class, int)
         * constructor, passing -1 as the int argument. unreflectSpecial then yields a handle that
         * calls methodId without virtual dispatch, so an interface default body runs even when obj
         * overrides it. bindTo fixes obj as the receiver, and args are spread into the call.
         * Reflection and invocation exceptions propagate to the caller.
         */
        fun invokeDefaultMethod(
            methodId: Method,
            clazzType: Class<*>,
            obj: Any?,
            vararg args: Any?
        ): Any? =
            (lookupConstructor ?: MethodHandles.Lookup::class.java
                .getDeclaredConstructor(Class::class.java, Int::class.java).apply {
                    // setAccessible lifts the language access check so newInstance can call the
                    // constructor even if it is not public.
                    isAccessible = true
                }.also { lookupConstructor = it })
                .newInstance(clazzType, -1)
                .let { (it as MethodHandles.Lookup).unreflectSpecial(methodId, clazzType) }
                .bindTo(obj)
                .invokeWithArguments(*args)

        // A UTF-8 continuation byte lies in -128..-65.
        @JvmStatic
        fun isNotTrailingByte(value: Byte): Boolean = value > -65

        /**
         * Adds the elevation of this view and of each View ancestor, stopping at the first parent
         * that is not a View, such as a null parent.
         */
        private fun View.elevationSum(): Float {
            var elevation = 0.0F
            var v = this
            while (true) {
                elevation += v.elevation
                v = v.parent as? View ?: return elevation
            }
        }
    }
}
