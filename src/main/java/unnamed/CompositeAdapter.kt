/*
 * One class implements many unrelated interfaces, and its companion holds shared static helpers.
 * The helpers build byte blocks from Base64, hex, UTF-8 or array ranges, marshal lists of bundles
 * into Parcel bytes, and keep a name cache of cipher suites. Instance methods pick subtitle
 * parsers by MIME type, find the OpenSSL socket class for an adapter, summarize text preferences
 * and add window insets to padding. The only state shared between calls is CipherSuiteName.byName,
 * which both createCachedEntry and getOrCreateCipherSuite write. Of the instance methods, only
 * sliceBytes reads variant.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View

import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.google.android.gms.internal.consent_sdk.zzqm
import com.google.android.gms.internal.consent_sdk.zzqp
import com.obbetor.wifianalyzer.R

import java.util.ArrayList
import java.util.Arrays

import javax.net.ssl.SSLSocket

import kotlin.text.Charsets

class CompositeAdapter(@JvmField val variant: Int) :
    zzqp,
    MessageInfoSource,
    PreferenceSummarizer,
    SocketAdapterFactory,
    InsetsListener,
    ByteSlicer,
    ByteArrayCopier,
    kotlin.coroutines.f,
    DoubleValueListener,
    ComponentBuilder,
    FeatureSwitch,
    ServiceBuilder,
    CueParserFactory,
    Shutdownable,
    SharedHandler {
    companion object {
        @JvmField
        var shared: CompositeAdapter? = null

        /**
         * The four preset instances differ only in variant, so here they differ only in how
         * sliceBytes copies.
         */
        @JvmField
        val variant0 = CompositeAdapter(0)

        @JvmField
        val variant1 = CompositeAdapter(1)

        @JvmField
        val variant2 = CompositeAdapter(2)

        @JvmField
        val variant3 = CompositeAdapter(3)

        // Accepts both the standard and the URL-safe alphabet; returns null for malformed input.
        @JvmStatic
        fun decodeBase64(decoder: String): ByteBlock? {
            val bytes = Base64Alphabet.standard
            // Trailing padding and whitespace are trimmed first so they do not count toward the
            // output size; an '=' before that point later fails the decode as an unknown
            // character.
            var limit = decoder.length
            while (limit > 0) {
                val c = decoder[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // limit*6/8 is an upper bound because interior whitespace is counted here but skipped
            // below. For example, four characters give 3 bytes, while "AB==" trims to limit 2 and
            // gives 1.
            val out = ByteArray((limit.toLong() * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val c = decoder[pos]
                var bits: Int
                // '[', '{' and ':' are the characters just past 'Z', 'z' and '9', so the ranges
                // cover A-Z, a-z and 0-9 inclusive and map to 0-25, 26-51 and 52-61.
                if ('A' <= c && c < '[') {
                    bits = c.code - 65
                } else if ('a' <= c && c < '{') {
                    bits = c.code - 97 + 26
                } else if ('0' <= c && c < ':') {
                    bits = c.code - 48 + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else {
                    if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                        continue
                    }
                    return null
                }

                // Each character shifts six more bits into word; after every fourth one the low 24
                // bits hold three bytes, emitted high byte first, and toByte drops any older bits
                // above them.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            val lastWordChars = inCount % 4
            // The shifts below pad a partial group to 24 bits so the same shr 16 and shr 8
            // extraction applies: 3 chars hold 18 bits, shl 6 makes 24, and the top 16 become two
            // bytes.
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }

                2 -> {
                    // We read 2 characters followed by "==". Emit 1 byte with 8 of those 12 bits..
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }

                3 -> {
                    // We read 3 characters followed by one "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return ByteBlock(out)

            // Copy the decoded bytes to a new, right-sized array.
            return ByteBlock(out.copyOf(outCount))
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteBlock? {
            // Odd lengths cannot pair into bytes and go to ArgumentErrors.fail; null is returned
            // if that call comes back.
            if (hex.length % 2 == 0) {
                val result = ByteArray(hex.length / 2)
                for (i in result.indices) {
                    // Characters 2i and 2i+1 form byte i: the first one's value shifted left four
                    // bits, plus the second one's value.
                    val d1 = HexDigits.valueOf(hex[i * 2]) shl 4
                    val d2 = HexDigits.valueOf(hex[i * 2 + 1])
                    result[i] = (d2 + d1).toByte()
                }
                return ByteBlock(result)
            }
            ArgumentErrors.fail("Unexpected hex string: " + hex)
            return null
        }

        @JvmStatic
        fun serializeBundles(bundlesToSend: ItemList, value: Long): ByteArray {
            // Each item is converted by VariantFunction(29) and must yield a Bundle, or the cast
            // throws.
            val toBundle = VariantFunction(29)
            val bundles = bundlesToSend.map {
                toBundle.apply(it) as Bundle
            }

            val bundle = Bundle().apply {
                putParcelableArrayList("c", ArrayList(bundles))
                putLong("d", value)
            }

            // The bundle goes into a pooled Parcel and its marshalled bytes are taken before
            // recycle, because a parcel must not be used after recycling.
            val batchParcel = Parcel.obtain()
            batchParcel.writeBundle(bundle)
            val bundleBytes = batchParcel.marshall()
            batchParcel.recycle()

            return bundleBytes
        }

        @JvmStatic
        fun fromUtf8(s: String): ByteBlock {
            // Keeps the source string in utf8 next to the encoded bytes.
            return ByteBlock(s.toByteArray(Charsets.UTF_8))
                .apply {
                    utf8 = s
                }
        }

        @JvmStatic
        fun createCachedEntry(string: String): CipherSuiteName {
            // Always makes a new entry and replaces any existing one under that name, unlike
            // getOrCreateCipherSuite, which reuses entries.
            val result = CipherSuiteName(string)
            CipherSuiteName.byName[string] = result
            return result
        }

        @JvmStatic
        fun copyRange(
            offset: Int,
            byteCount: Int,
            data: ByteArray,
        ): ByteBlock {
            // -1234567890 stands for "the whole array".
            val end = if (byteCount == -1234567890) data.size else byteCount
            // byteCount is a length, not an end index: offset 2 and byteCount 3 on a 10-byte array
            // copy indices 2 to 4.
            CommonUtils.checkOffsetAndCount(data.size, offset, end)
            return ByteBlock(data.copyOfRange(offset, end + offset))
        }

        @JvmStatic
        fun copyOfBytes(vararg byte: Byte): ByteBlock = ByteBlock(byte.copyOf(byte.size))
    }

    /**
     * Only zzqm subclasses are handled, through zzqm.i(...).f(3) cast to MessageSchemaInfo. Any
     * exception goes to MessageErrors.fail and any other type goes to VariantFunction.unsupported,
     * with null returned if those calls come back.
     */
    override fun a(messageType: Class<*>): MessageSchemaInfo? {
        if (zzqm::class.java.isAssignableFrom(messageType)) {
            try {
                return zzqm.i(messageType.asSubclass(zzqm::class.java)).f(3) as MessageSchemaInfo
            } catch (e: Exception) {
                MessageErrors.fail("Unable to get message info for " + messageType.name, e)
                return null
            }
        }
        VariantFunction.unsupported("Unsupported message type: " + messageType.name)
        return null
    }

    /**
     * Uses the same check as a, so true means a will attempt that type.
     */
    override fun b(messageType: Class<*>): Boolean = zzqm::class.java.isAssignableFrom(messageType)

    override fun buildComponent(): BuiltComponent = DefaultComponent.instance

    /**
     * Both branches return length bytes starting at offset; copyOfRange pads with zeros when
     * offset+length runs past the array end, while arraycopy throws there.
     */
    override fun sliceBytes(offset: Int, length: Int, bytes: ByteArray): ByteArray = when (variant) {
        10 -> Arrays.copyOfRange(bytes, offset, length + offset)

        else -> {
            val copy = ByteArray(length)
            System.arraycopy(bytes, offset, copy, 0, length)
            copy
        }
    }

    override fun create(socket: SSLSocket): PlatformSocketAdapter {
        var cls: Class<*> = socket.javaClass

        val startClass: Class<*> = cls

        // Walks up the superclass chain to the class whose simple name is OpenSSLSocketImpl, which
        // may be the socket's own class. Reaching the null superclass of Object throws
        // AssertionError, and the adapter is built on the found class, not on the runtime class.
        while (cls.simpleName != "OpenSSLSocketImpl") {
            cls = cls.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $startClass")
        }

        return ReflectiveSocketAdapter(cls)
    }

    override fun provideSummary(x: Preference): CharSequence? {
        // x must be an EditTextPreference or the cast throws; null or empty text shows the not_set
        // string instead.
        val editTextPreference = x as EditTextPreference
        if (TextUtils.isEmpty(editTextPreference.text)) {
            return editTextPreference.context.getString(R.string.not_set)
        }
        return editTextPreference.text
    }

    override fun onValue(value: Double, target: ValueTarget) {
    }

    override fun supportsFormat(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        // Accepts exactly the eight MIME types handled by createParser and cueReplacementBehavior,
        // so a change to one list needs the same change in the other two; a null MIME type gives
        // false.
        return mimeType == "text/x-ssa" || mimeType == "text/vtt"
                || mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip"
                || mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs"
                || mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml"
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: AppWindowInsets,
        initialPadding: RelativePaddingState
    ): AppWindowInsets {
        // initialPadding is changed in place, so each call adds the insets again on top of earlier
        // ones; top padding is left unchanged.
        initialPadding.bottom = insets.bottomInset() + initialPadding.bottom
        // 1 is View.LAYOUT_DIRECTION_RTL. Under RTL the right inset goes to start, so left 0,
        // right 24 and start 16 give a start padding of 40.
        val isRtl = view.layoutDirection == 1
        val left = insets.leftInset()
        val right = insets.rightInset()
        initialPadding.start += if (isRtl) right else left
        initialPadding.end += if (isRtl) left else right
        view.setPaddingRelative(
            initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom
        )
        return insets
    }

    override fun createParser(format: TrackFormat): CueParser? {
        val mimeType = format.sampleMimeType
        val initializationData = format.initializationData
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs" -> return DvbCueParser(initializationData)
                "application/pgs" -> return PgsCueParser(8)
                "application/x-mp4-vtt" -> return Mp4VttCueParser(1)
                "text/vtt" -> return VttCueParser(3)
                "application/x-quicktime-tx3g" -> return Tx3gCueParser(initializationData)
                "text/x-ssa" -> return SsaCueParser(initializationData)
                "application/x-subrip" -> return SubripCueParser()
                "application/ttml+xml" -> return TtmlCueParser()
            }
        }
        // Null or unlisted MIME types reach VariantFunction.unsupported, then null.
        VariantFunction.unsupported("Unsupported MIME type: " + mimeType)
        return null
    }

    override fun isEnabled(): Boolean = true

    override fun cueReplacementBehavior(format: TrackFormat): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs",
                "application/pgs",
                "application/x-mp4-vtt" -> return 2
                "text/vtt" -> return 1
                "application/x-quicktime-tx3g" -> return 2
                "text/x-ssa",
                "application/x-subrip",
                "application/ttml+xml" -> return 1
            }
        }
        // Null or unlisted types reach VariantFunction.unsupported, then 0, a value no listed type
        // returns.
        VariantFunction.unsupported("Unsupported MIME type: " + mimeType)
        return 0
    }

    override fun matchesSocket(socket: SSLSocket): Boolean =
        socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)

    /**
     * Synchronized on this instance, so two calls on the same adapter cannot both create an entry
     * for one name.
     */
    @Synchronized
    fun getOrCreateCipherSuite(javaName: String): CipherSuiteName {
        val map = CipherSuiteName.byName
        var suite = map[javaName] as CipherSuiteName?
        if (suite == null) {
            // Look the suite up under its alternate "SSL_" / "TLS_" prefix.
            suite = map[
                if (javaName.startsWith("TLS_", false)) "SSL_" + javaName.substring(4)
                else if (javaName.startsWith("SSL_", false)) "TLS_" + javaName.substring(4)
                else javaName
            ] as CipherSuiteName?
            if (suite == null) {
                // Neither spelling is known, so a new entry is made under the requested name.
                suite = CipherSuiteName(javaName)
            }
            // A suite found under the other prefix is also stored under javaName, so TLS_X and
            // SSL_X then share one object and later lookups of TLS_X hit directly.
            map[javaName] = suite
        }
        return suite
    }

    override fun shutdown() {
    }

    override fun build(): BuiltService = DefaultService.instance
}
