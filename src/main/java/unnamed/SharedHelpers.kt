package unnamed

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.R
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.util.Objects
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function0
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/**
 * One class serves many roles, chosen by kind. Each override branches on kind, and kinds without a
 * branch of their own take the else branch.
 */
class SharedHelpers(@JvmField val kind: Int) : i25, j25, ig0, ux2, la0, dv5, jn5 {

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

        // Fixed rate per code; unsupported codes are reported and yield 0.
        @JvmStatic
        fun rateForCode(code: Int): Int {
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
                    CoroutineUtils.g()
                    return 0
                }
            }
        }

        @JvmStatic
        fun sharedInstance(context: Context): wb4 {
            // The first read skips the lock once an instance exists. The second read inside the
            // lock ensures that concurrent first callers share one created instance.
            val handler: wb4 = webHandler ?: run {
                synchronized(syncLock) {
                    var instance = webHandler
                    if (instance == null) {
                        context.applicationContext
                        instance = CoroutineLauncher.m(context)
                        webHandler = instance
                    }
                    instance
                }
            }
            return handler
        }

        @JvmStatic
        fun ensureParentDirectory(file: File) {
            val parentFile = file.getParentFile() ?: return

            // A plain file named firebaseSessions in the parent's place would block directory
            // creation, so it is deleted first. If deletion fails, this only logs and returns,
            // leaving the directory absent.
            if (parentFile.exists() && !parentFile.isDirectory() &&
                parentFile.name == "firebaseSessions"
            ) {
                if (!parentFile.delete()) {
                    MultiTaskHandler.h(
                        LogMessageBuilder.k(parentFile, "Failed to delete conflicting file: ")
                    )
                    return
                }
            }

            if (!parentFile.isDirectory()) {
                try {
                    // This also creates missing ancestors. Any failure is rethrown as IOException
                    // naming the directory, with the cause attached.
                    Files.createDirectories(parentFile.toPath())
                } catch (e: Exception) {
                    throw IOException(
                        LogMessageBuilder.k(parentFile, "Failed to create directory: "),
                        e
                    )
                }
            }
        }

        // Uses a different factory when the native shared counter library cannot be loaded.
        @JvmStatic
        fun createDataStore(
            loader: tq4,
            provider: Provider3,
            bundle: vf0,
            fallback: Function0<*>
        ): jo0 {
            // All three branches use the same empty migration list, so no branch migrates
            // anything.
            val migrations: List<SuspendActionLambda> = emptyList()
            try {
                // The library is loaded here only to decide which storage callback to use. Either
                // load failure, UnsatisfiedLinkError or SecurityException, selects
                // CallbackFactory(15); a successful load selects DispatchFunction(19, bundle).
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                return jo0(
                    DataFileStorage(loader, CallbackFactory(15), fallback),
                    listOf(SuspendActionLambda(migrations, null, 4)),
                    provider,
                    bundle
                )
            } catch (e: SecurityException) {
                return jo0(
                    DataFileStorage(loader, CallbackFactory(15), fallback),
                    listOf(SuspendActionLambda(migrations, null, 4)),
                    provider,
                    bundle
                )
            }

            return jo0(
                DataFileStorage(loader, DispatchFunction(19, bundle), fallback),
                listOf(SuspendActionLambda(migrations, null, 4)),
                provider,
                bundle
            )
        }

        @JvmField var webHandler: wb4? = null
        @JvmField var fileFlag: ub4? = null
        @JvmField var counterM: Int = 0
        @JvmField var flagK: Boolean = false
        @JvmField var flagL: Boolean = true
        @JvmField val noRequestData: ct0 = ct0()
        @JvmField val emptyNames: Array<String> = emptyArray()
    }

    override fun supportedNames(): Array<String> = emptyNames

    override fun getNoOp(st: st): no3 = noRequestData

    override fun unwrap(): ux2 = this

    override fun self(): ux2 = this

    /**
     * All three boundary methods always throw, so nothing may call them on this object.
     */
    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    /**
     * Only kinds 23 and 24 have fixed names; the rest use the default Object string.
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
        // Levels 4 and above (INFO, WARN, ERROR) always pass. VERBOSE (2) and DEBUG (3) pass only
        // when logging is enabled for the tag.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun logWarning(message: String, throwable: Exception) {
        if (isLoggable(5)) Log.w("FirebaseCrashlytics", message, throwable)
    }

    fun logDebug(message: String) {
        if (isLoggable(3)) Log.d("FirebaseCrashlytics", message, null)
    }

    /**
     * Kind 18 scales the read number by input and rounds it to the nearest whole number.
     */
    override fun readValue(zk: zk2, input: Float): Any? = when (kind) {
        18 -> {
            val d = jl2.d(zk)
            Math.round(d * input)
        }
        25 -> {
            val i = zk.S()
            // Token codes 1 and 3 are delegated, and 7 reads two bare numbers. Any other token is
            // reported and yields null instead of a point.
            val pointF = when (i) {
                1, 3 -> jl2.b(zk, input)
                7 -> {
                    val x = zk.F().toFloat() * input
                    val y = zk.F().toFloat() * input
                    // Extra values after the two coordinates are skipped, so the reader ends past
                    // this point.
                    while (zk.C()) zk.b0()
                    PointF(x, y)
                }
                else -> {
                    yv.g("Cannot convert json to point. Next token is ${LogMessageBuilder.x(i)}")
                    null
                }
            }
            pointF
        }
        else -> {
            // The enclosing array is optional. Values are percentages: x = 50 with input 2 gives
            // 50 / 100 * 2 = 1.0.
            val arrayStart = zk.S() == 1
            if (arrayStart) zk.d()
            val x = zk.F().toFloat()
            val y = zk.F().toFloat()
            while (zk.C()) zk.b0()
            if (arrayStart) zk.m()
            cm4(x / 100.0f * input, y / 100.0f * input)
        }
    }

    /**
     * Kind 4 returns the value unchanged. Every other kind closes the value and returns Unit, so
     * the body cannot be read afterwards.
     */
    override fun convertBody(other: Any): Any = when (kind) {
        4 -> other as fg4
        else -> {
            val closeable = other as oh4
            closeable.close()
            Unit
        }
    }

    override fun create(container: cb): Any = when (kind) {
        13 -> {
            // Kind 13 resolves the Executor qualified by eq; other kinds resolve the one qualified
            // by fw.
            val executor = container.i(g94(eq::class.java, Executor::class.java))
            l14.k(executor as Executor)
        }
        else -> {
            val executor = container.i(g94(fw::class.java, Executor::class.java))
            l14.k(executor as Executor)
        }
    }

    override fun sizeOfValue(value: Any, output: r13): Int = when (kind) {
        3 -> {
            value as Boolean
            q9.b.c + 1
        }
        else -> {
            val rn = value as rn
            // An empty rn.a contributes no size, matching writeValue, which skips it. The two must
            // stay in step or the computed size and the written bytes disagree.
            val keySize = if (rn.a.isEmpty()) 0 else m25.d(cn2.a, rn.a, output)
            m25.a(cn2.b, rn.b, output) + keySize
        }
    }

    override fun writeValue(sq: sq4, value: Any, output: r13) {
        when (kind) {
            3 -> sq.z(q9.b, (value as Boolean))
            else -> {
                val rn = value as rn
                if (!rn.a.isEmpty()) sq.n(cn2.a, rn.a, output)
                sq.c(cn2.b, rn.b, output)
            }
        }
    }

    override fun sizeOfAttribute(value: Any, attrValue: Any, output: r13): Int = when (kind) {
        1 -> {
            val attr = value as hh
            val list = attrValue as List<*>
            when (attr.ordinal) {
                4 -> if (list.isEmpty()) 0 else {
                    var total = 0
                    for (i in list.indices) {
                        // Each element reserves a slot in output and stores its own payload length
                        // there. The element's total is that length's size, plus the tag, plus the
                        // payload: a payload of 10 adds x70.a(10) + zf.a.c + 10.
                        val snapshot = output.b()
                        val s = list[i] as String
                        val fieldLen = m25.d(q9.a, s, output)
                        output.a[snapshot] = fieldLen
                        total += x70.a(fieldLen) + zf.a.c + fieldLen
                    }
                    total
                }
                5 -> if (list.isEmpty()) 0 else {
                    var total = 0
                    for (i in list.indices) {
                        val snapshot = output.b()
                        list[i] as Boolean
                        // A Boolean payload is always one byte after its tag.
                        val fieldLen = q9.b.c + 1
                        output.a[snapshot] = fieldLen
                        total += x70.a(fieldLen) + zf.a.c + fieldLen
                    }
                    total
                }
                6 -> if (list.isEmpty()) 0 else {
                    var total = 0
                    for (i in list.indices) {
                        val snapshot = output.b()
                        val number = list[i] as Long
                        val fieldLen = x70.b(number) + q9.c.c
                        output.a[snapshot] = fieldLen
                        total += x70.a(fieldLen) + zf.a.c + fieldLen
                    }
                    total
                }
                7 -> if (list.isEmpty()) 0 else {
                    var total = 0
                    for (i in list.indices) {
                        val snapshot = output.b()
                        list[i] as Double
                        // A Double payload is always eight bytes after its tag.
                        val fieldLen = q9.d.c + 8
                        output.a[snapshot] = fieldLen
                        total += x70.a(fieldLen) + zf.a.c + fieldLen
                    }
                    total
                }
                else -> {
                    yv.g("Unsupported attribute type.")
                    0
                }
            }
        }
        2 -> {
            val obj = value as ig2
            val prefixSize = if (obj.b.isEmpty()) 0 else {
                // The UTF-8 bytes are cached in obj.d, so sizing and writing encode the string
                // once and both see the same byte count.
                val bytes = obj.d ?: run {
                    val arr = obj.b.toByteArray(StandardCharsets.UTF_8)
                    obj.d = arr
                    arr
                }
                s13.b(cn2.a, bytes)
            }
            prefixSize + m25.b(cn2.b, obj, attrValue, q31.c_3, output)
        }
        12 -> {
            val provider = value as jg2
            when (ug0.B(provider.a)) {
                0 -> m25.d(q9.a, attrValue as String, output)
                1 -> {
                    attrValue as Boolean
                    q9.b.c + 1
                }
                2 -> q9.c.c + x70.b(attrValue as Long)
                3 -> {
                    attrValue as Double
                    q9.d.c + 8
                }
                4, 5, 6, 7 -> {
                    // This throws NullPointerException if provider.a() is null, rather than
                    // writing a list without its key.
                    val key = Objects.requireNonNull(provider.a())
                    m25.b(q9.e, key.a, attrValue as java.util.List<*>, attributeListEncoder, output)
                }
                8 -> {
                    val string = attrValue as ab1
                    // The length computed here is stored at the slot from output.b(). The write
                    // path reads its length back through output.e() rather than recomputing it, so
                    // sizing must run before writing, in the same order.
                    val snapshot = output.b()
                    val size = CoroutineLauncher.L(gn2.a, string, output)
                    output.a[snapshot] = size
                    q9.f.c + x70.a(size) + size
                }
                else -> {
                    yv.g("Unsupported attribute type.")
                    0
                }
            }
        }
        else -> {
            val obj = value as qn
            val eventListFcuid = attrValue as java.util.List<*>
            // The same df2 built here is handed to output, and writeAttribute fetches it back with
            // output.c(df2::class.java). Sizing must therefore happen before writing for the same
            // value.
            val messageNano = df2.d(obj)
            output.a(messageNano)
            var total = s13.d(xm4.a, messageNano)
            total += m25.c(xm4.b, eventListFcuid, q31.w, output)
            total + m25.d(xm4.c, obj.c, output)
        }
    }

    override fun writeAttribute(sq: sq4, value: Any, attrValue: Any, output: r13) {
        when (kind) {
            1 -> {
                val attr = value as hh
                val list = attrValue as List<*>
                when (attr.ordinal) {
                    4 -> sq.g(zf.a, list, q31.F, output)
                    5 -> sq.g(zf.a, list, booleanEncoder, output)
                    6 -> sq.g(zf.a, list, q31.t, output)
                    7 -> sq.g(zf.a, list, q31.m, output)
                    else -> yv.g("Unsupported attribute type.")
                }
            }
            2 -> {
                val obj = value as ig2
                if (!obj.b.isEmpty()) {
                    val bytes = obj.d ?: run {
                        val arr = obj.b.toByteArray(StandardCharsets.UTF_8)
                        obj.d = arr
                        arr
                    }
                    sq.m(cn2.a, bytes)
                }
                sq.d(cn2.b, obj, attrValue, q31.c_3, output)
            }
            12 -> {
                val provider = value as jg2
                when (ug0.B(provider.a)) {
                    0 -> sq.n(q9.a, attrValue as String, output)
                    1 -> sq.z(q9.b, (attrValue as Boolean))
                    2 -> sq.a0(q9.c, (attrValue as Long))
                    3 -> sq.E(q9.d, (attrValue as Double))
                    4, 5, 6, 7 -> {
                        val key = Objects.requireNonNull(provider.a())
                        sq.d(q9.e, key.a, attrValue as java.util.List<*>, attributeListEncoder, output)
                    }
                    8 -> {
                        val uri = attrValue as ab1
                        sq.e0(q9.f, output.e())
                        CoroutineLauncher.F(sq, gn2.a, uri, output)
                        sq.F()
                    }
                    else -> yv.g("Unsupported attribute type.")
                }
            }
            else -> {
                val obj = value as qn
                val eventListFcuid = attrValue as java.util.List<*>
                val uriBytes = output.c(df2::class.java) as df2
                sq.b(xm4.a, uriBytes)
                sq.g(xm4.b, eventListFcuid, q31.w, output)
                sq.n(xm4.c, obj.c, output)
            }
        }
    }
}
