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
import com.google.android.gms.internal.play_billing.zzo
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.compliance.InMobiPrivacyCompliance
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

    abstract fun linkNode(old: WaiterNode, new: WaiterNode)

    abstract fun setOwnerThread(path: WaiterNode, context: Thread)

    abstract fun casTail(`object`: zzo, expect: ExecutorTask, update: ExecutorTask): Boolean

    abstract fun casObject(`object`: zzo, expect: Any?, update: Any?): Boolean

    abstract fun casNode(`object`: zzo, expect: WaiterNode, update: WaiterNode): Boolean

    companion object {

        @JvmField
        var executor: ThreadPoolExecutor? = null

        @JvmField
        var lookupConstructor: Constructor<*>? = null

        const val FLAG_NONE: Int = 0
        const val FLAG_DEFAULT: Int = 0
        const val DEFAULT_MODE: Int = 0

        @JvmField
        val taskExecutor = TaskExecutor(2)

        @JvmField
        val namesCacheKey = CacheKey(25)

        // Marker for removed entries of a SparseObjectArray.
        @JvmField
        val DELETED = Any()

        @JvmField
        val chunkPool = ChunkPool(0.toByte(), 8)

        @JvmStatic
        fun refreshElevationShadow(group: ViewGroup) {
            (group.background as? ShadowDrawable)?.let { updateShadowElevation(group, it) }
        }

        // Throws for every bit set in missingFields that is not set in seen2.
        @JvmStatic
        fun throwMissingFields(seen2: Int, missingFields: Int, req: gq4) {
            val names = ArrayList<String>()
            // Bits set in missingFields but clear in seen2 are the absent fields; seen2 = 0b101
            // and missingFields = 0b111 give 0b010, so only req.f(1) is named.
            var field = seen2.inv() and missingFields
            for (index in 0 until 32) {
                if ((field and 1) != 0) {
                    names += req.f(index)
                }
                // ushr, not shr, so a set top bit does not copy itself into the bits below.
                field = field ushr 1
            }
            val serialName = req.i()
            // One missing field gets the singular message; two or more get the list form.
            val formatStr = if (names.size == 1) {
                "Field '${names.single()}' is required for type with serial name '$serialName', but it was missing"
            } else {
                "Fields $names are required for type with serial name '$serialName', but they were missing"
            }
            throw da3(formatStr, null, names, serialName)
        }

        @JvmStatic
        fun escapeBytes(bytesValue: ByteArray): String {
            val info = StringBuilder(bytesValue.size)

            // Masking with 0xff turns negative bytes into 128..255, so they reach the octal branch
            // instead of the printable range.
            bytesValue.forEach { bval ->
                val iVal = bval.toInt() and 0xff
                when (iVal) {
                    '\u0007'.toInt() -> info.append("\\a")
                    '\b'.toInt() -> info.append("\\b")
                    '\t'.toInt() -> info.append("\\t")
                    '\n'.toInt() -> info.append("\\n")
                    // 11 is the vertical tab.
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
                        // A byte is at most 255 (octal 377), so the top digit needs only two bits;
                        // 200 becomes "\310".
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
            if (display != null && display.isHdr) {
                // With no capabilities reported, the display counts as unsupported. HDR types
                // other than Dolby Vision also give false.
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
            // 0.5 maps to ((0.5 + 0.055) / 1.055)^2.4, about 0.214.
            return Math.pow(((value + 0.055F) / 1.055F).toDouble(), 2.4000000953674316).toFloat()
        }

        // Linear light to sRGB component.
        @JvmStatic
        fun toSrgb(value: Float): Float {
            if (value <= 0.0031308F) {
                return value * 12.92F
            }
            // The exponent is 1/2.4, the inverse of toLinear, so toSrgb(0.214) comes back to about
            // 0.5.
            return (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        @JvmStatic
        fun buildExtras(context: Context, protocol: String?, bundle: Bundle?): ExtrasHolder {
            val map = HashMap<String, String?>()
            if (bundle != null && bundle.keySet() != null) {
                for (key in bundle.keySet()) {
                    // Bundle keys with the privacy key in their name are dropped; the stored
                    // preference value is forwarded instead.
                    if (!key.contains("IABUSPrivacy_String")) {
                        // getString yields null for values that are not strings, and the key is
                        // then kept with a null value.
                        map[key] = bundle.getString(key)
                    }
                }
            }
            val privacyString = context.getSharedPreferences("NonNullPackage", 0)
                .getString("IABUSPrivacy_String", null)
            if (privacyString != null) {
                InMobiPrivacyCompliance.setUSPrivacyString(privacyString)
            }
            map["tp"] = protocol
            map["tp-ver"] = MobileAds.getVersion().toString()
            val isChild = SdkSupport.isAgeRestrictedTreatmentAvailable() &&
                MobileAds.getRequestConfiguration().ageRestrictedTreatment == AgeRestrictedTreatment.CHILD
            // "coppa" is "1" when child-directed treatment is tagged (value 1) or age-restricted
            // treatment is CHILD.
            if (MobileAds.getRequestConfiguration().tagForChildDirectedTreatment != 1 && !isChild) {
                map["coppa"] = "0"
            } else {
                map["coppa"] = "1"
            }
            return ExtrasHolder(24, map)
        }

        @JvmStatic
        fun getValue(array: SparseObjectArray, key: Int): Any? {
            // A negative index means the key is absent.
            val index = ArraySearch.binarySearch(array.count, key, array.keys)
            if (index >= 0) {
                val value = array.values[index]
                // A removed slot keeps its key until compact runs, so it reads as absent here.
                if (value !== DELETED) {
                    return value
                }
            }
            return null
        }

        @JvmStatic
        fun createCornerShape(type: Int): CornerShape =
            when (type) {
                0 -> RoundCornerShape()
                1 -> CutCornerShape()
                else -> RoundCornerShape()
            }

        // Blends two ARGB colors in linear light.
        @JvmStatic
        fun createColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors or a fraction at or below 0 return startColor unchanged; 1 or more
            // returns endColor.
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
            // Alpha is interpolated directly, not through the sRGB curve.
            val alpha = (((endColor shr 24) and 0xff) / 255.0F - startA) * fraction + startA
            val red = (endR - startR) * fraction + startR
            val green = (endG - startG) * fraction + startG
            val blue = (endB - startB) * fraction + startB
            val redValue = toSrgb(red) * 255.0F
            val greenValue = toSrgb(green) * 255.0F
            val blueValue = toSrgb(blue) * 255.0F
            val alphaBits = Math.round(alpha * 255.0F) shl 24
            // Black to opaque white at 0.5 gives linear 0.5, sRGB about 0.735, channel 188, so
            // 0xFFBCBCBC.
            val upperBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
            return Math.round(blueValue) or upperBits
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            val text = when {
                // Integer division truncates toward zero, so negative values subtract half a unit
                // to round away from zero.
                nanos <= -999500000L -> "${(nanos - 500000000L) / 1000000000L} s "
                nanos <= -999500L -> "${(nanos - 500000L) / 1000000L} ms"
                nanos <= 0L -> "${(nanos - 500L) / 1000L} \u00b5s"
                // Below 999500 ns the value rounds to at most 999 µs; from 999500 on it would
                // round to 1000, so it moves to ms: 1234567 gives "1 ms".
                nanos < 999500L -> "${(nanos + 500L) / 1000L} \u00b5s"
                nanos < 999500000L -> "${(nanos + 500000L) / 1000000L} ms"
                else -> "${(nanos + 500000000L) / 1000000000L} s "
            }
            // Right-aligned to at least six characters.
            return String.format("%6s", text)
        }

        // Moves live entries to the front and drops removed ones.
        @JvmStatic
        fun compact(array: SparseObjectArray) {
            val count = array.count
            val keys = array.keys
            val values = array.values
            var newCount = 0
            for (index in 0 until count) {
                val value = values[index]
                if (value !== DELETED) {
                    // Live entries keep their relative order, which the binary search in getValue
                    // needs.
                    if (index != newCount) {
                        keys[newCount] = keys[index]
                        values[newCount] = value
                        // Vacated slots are cleared so they keep no reference to the moved value;
                        // keys past newCount are left as they are.
                        values[index] = null
                    }
                    newCount++
                }
            }
            array.hasGarbage = false
            array.count = newCount
        }

        // -3 marks an unknown element name.
        @JvmStatic
        fun getElementIndex(serialDescriptor: gq4, serializerConfig: SerializerConfig, str: String): Int {
            // The fallback lookup below runs only for names the descriptor does not know (-3) and
            // only when useAlternativeNames is set.
            validateSerialKind(serializerConfig, serialDescriptor)
            val cacheInt = serialDescriptor.c(str)
            if (cacheInt != -3 || !serializerConfig.settings.useAlternativeNames) {
                return cacheInt
            }
            @Suppress("UNCHECKED_CAST")
            val cache = serializerConfig.descriptorCache.map as ConcurrentHashMap<Any, Any>
            // The cache maps each descriptor to its own map, and the alternative-name map is
            // stored there under namesCacheKey.
            var names: Any? = (cache[serialDescriptor] as Map<*, *>?)?.get(namesCacheKey)
            if (names == null) {
                // The alternative-name map is built on first use and stored for later calls.
                names = NamesMapFactory(12, serialDescriptor, serializerConfig).invoke()
                var entries = cache[serialDescriptor]
                if (entries == null) {
                    entries = ConcurrentHashMap<Any, Any>(2)
                    cache[serialDescriptor] = entries
                }
                @Suppress("UNCHECKED_CAST")
                (entries as MutableMap<Any, Any?>)[namesCacheKey] = names
            }
            // A name found in neither place still gives -3.
            return (names as Map<*, *>)[str] as Int? ?: -3
        }

        @JvmStatic
        fun getElementIndexOrThrow(
            serialDescriptor: gq4,
            serializerConfig: SerializerConfig,
            str: String,
            str2: String
        ): Int {
            val cacheInt = getElementIndex(serialDescriptor, serializerConfig, str)
            if (cacheInt == -3) {
                // str2 is appended unchanged as the end of the message.
                throw pq4("${serialDescriptor.i()} does not contain element with name '$str'$str2")
            }
            return cacheInt
        }

        @JvmStatic
        fun getParcelableCompat(
            bundle: Bundle,
            key: String?,
            clazz: Class<*>
        ): Any? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On API 34 and above the typed getter is used; below it, a value of the wrong
                // class is dropped, so both paths give null for a type mismatch.
                bundle.getParcelable(key, clazz)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)
                    .takeIf(clazz::isInstance)
            }

        // Decodes a four-byte UTF-8 sequence into a surrogate pair.
        @JvmStatic
        @Throws(Utf8DecodeException::class)
        fun handleFourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
            if (isNotTrailingByte(byte2) ||
                ((byte2 + 112 + (byte1.toInt() shl 28)) shr 30) != 0 ||
                isNotTrailingByte(byte3) ||
                isNotTrailingByte(byte4)
            ) {
                throw Utf8DecodeException.invalidUtf8()
            }
            val codePoint = ((byte1.toInt() and 7) shl 18) or
                ((byte2.toInt() and 0x3f) shl 12) or
                ((byte3.toInt() and 0x3f) shl 6) or
                (byte4.toInt() and 0x3f)
            // 55232 is 0xD800 minus (0x10000 >> 10); U+1F600 gives 0x7D + 0xD7C0 = 0xD83D.
            resultArr[resultPos] = ((codePoint ushr 10) + 55232).toChar()
            // 56320 is 0xDC00; U+1F600 gives 0x200 + 0xDC00 = 0xDE00.
            resultArr[resultPos + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }

        // Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates.
        @JvmStatic
        @Throws(Utf8DecodeException::class)
        fun handleThreeBytes(byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultPos: Int) {
            if (isNotTrailingByte(byte2) ||
                (byte1.toInt() == -32 && byte2 < -96) ||
                (byte1.toInt() == -19 && byte2 >= -96) ||
                isNotTrailingByte(byte3)
            ) {
                throw Utf8DecodeException.invalidUtf8()
            }
            resultArr[resultPos] = (((byte1.toInt() and 0xf) shl 12) or
                ((byte2.toInt() and 0x3f) shl 6) or
                (byte3.toInt() and 0x3f)).toChar()
        }

        // Decodes a two-byte UTF-8 sequence, rejecting overlong forms.
        @JvmStatic
        @Throws(Utf8DecodeException::class)
        fun handleTwoBytes(byte1: Byte, byte2: Byte, resultArr: CharArray, resultPos: Int) {
            // -62 is 0xC2; 0xC0 and 0xC1 would only give overlong forms.
            if (byte1 < -62 || isNotTrailingByte(byte2)) {
                throw Utf8DecodeException.invalidUtf8()
            }
            resultArr[resultPos] = (((byte1.toInt() and 0x1f) shl 6) or (byte2.toInt() and 0x3f)).toChar()
        }

        // True when the configuration flag is set or the descriptor carries an fk2 annotation.
        @JvmStatic
        fun hasSerialAnnotation(forConfig: SerializerConfig, forIndex: gq4): Boolean =
            if (forConfig.settings.ignoreUnknownKeys) true else forIndex.annotations.any {
                it is fk2
            }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun invokeDefaultMethod(
            methodId: Method,
            clazzType: Class<*>,
            obj: Any?,
            vararg args: Any?
        ): Any? =
            (lookupConstructor ?: MethodHandles.Lookup::class.java
                .getDeclaredConstructor(Class::class.java, Int::class.java).apply {
                    isAccessible = true
                }.also { lookupConstructor = it })
                .newInstance(clazzType, -1)
                .let { (it as MethodHandles.Lookup).unreflectSpecial(methodId, clazzType) }
                .bindTo(obj)
                .invokeWithArguments(*args)

        // A UTF-8 continuation byte lies in -128..-65.
        @JvmStatic
        fun isNotTrailingByte(value: Byte): Boolean = value > -65

        @JvmStatic
        fun log(logger: Logger, task: QueuedTask, queue: WorkQueue, message: String) {
            // The message is padded to 22 characters so task names line up in the log.
            logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
        }

        @JvmStatic
        fun validateSerialKind(serializerConfig: SerializerConfig, serialDescriptor: gq4) {
            // The comparison result is not used.
            serialDescriptor.d() == a45.q
        }

        @JvmStatic
        fun whenEitherCompletes(first: Task<Any?>, second: Task<Any?>): Task<Any?> {
            val cancellationTokenSource = CancellationTokenSource()
            // The returned task is tied to the token, so cancelling cancellationTokenSource
            // cancels it.
            val completionSource = TaskCompletionSource<Any?>(cancellationTokenSource.token)
            val completed = AtomicBoolean(false)
            // Both tasks share this one continuation, with the same completed flag and
            // cancellation source.
            val continuation = CompletionContinuation(2, completionSource, completed, cancellationTokenSource)
            first.continueWithTask(taskExecutor, continuation)
            second.continueWithTask(taskExecutor, continuation)
            return completionSource.task
        }

        @JvmStatic
        fun unwrapState(state: Any?): Any? {
            if (state is ExceptionalState) {
                return ResultUtils.createFailure(state.cause)
            }
            return state
        }

        @JvmStatic
        fun repeatOnLifecycle(
            owner: LifecycleHolder,
            state: LifecycleStage,
            block: Function2<*, *, *>,
            continuation: CoroutineContinuation
        ): Any? {
            val lifecycle = owner.lifecycle
            // Throws IllegalArgumentException for INITIALIZED before anything runs.
            require(state != LifecycleStage.INITIALIZED) {
                "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
            }
            // A destroyed lifecycle returns Unit without running block.
            if (lifecycle.currentState() != LifecycleStage.DESTROYED) {
                val result = CoroutineScopes.runScoped(
                    RepeatOnLifecycleBlock(lifecycle, state, block, null, 1),
                    continuation
                )
                // The suspension marker is passed up so the caller suspends.
                if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            return Unit
        }

        @JvmStatic
        fun setShadowElevation(group: ViewGroup, parentElevation: Float) {
            (group.background as? ShadowDrawable)?.setElevation(parentElevation)
        }

        // Sums the elevation of all ancestor views into the drawable's state.
        @JvmStatic
        fun updateShadowElevation(ghostView: View, shadowDrawable: ShadowDrawable) {
            val elevationConfig = shadowDrawable.drawableState.elevationOverlay
            // Without an enabled elevation overlay the state is left unchanged.
            if (elevationConfig == null || !elevationConfig.enabled) {
                return
            }
            val totalOverlayElevation =
                (ghostView.parent as? View)?.elevationSum() ?: 0F
            // updateZ runs only when the summed elevation changed.
            if (shadowDrawable.drawableState.parentElevation != totalOverlayElevation) {
                shadowDrawable.drawableState.parentElevation = totalOverlayElevation
                shadowDrawable.updateZ()
            }
        }

        private fun View.elevationSum(): Float {
            var elevation = 0.0F
            var v = this
            while (true) {
                elevation += v.elevation
                // Stops at the first parent that is not a View.
                v = v.parent as? View ?: return elevation
            }
        }
    }
}
