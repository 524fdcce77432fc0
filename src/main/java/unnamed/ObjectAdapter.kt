package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.facebook.ads.internal.api.AdComponentFrameLayout
import com.facebook.ads.internal.api.AdComponentViewParentApi
import com.obbetor.iap.billing.model.ErrorType
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import kotlin.system.exitProcess

import org.json.JSONException
import org.json.JSONObject

/**
 * Many unrelated roles share this class. Each method casts target to the type it needs, so calling
 * a method whose target type does not match throws ClassCastException. Some methods also switch on
 * type.
 */
class ObjectAdapter : AdComponentViewParentApi, lp3, k73, h7, ox, b10, SuccessContinuation<Any?, Any?>, ig0 {

    val type: Int

    var target: Any? = null

    constructor(type: Int) {
        this.type = type
        // Type 9 leaves target null until a() or another assignment sets it.
        when (type) {
            6 -> target = AtomicReference<Any?>(null)
            9 -> {}
            15 -> target = HashMap<Any?, Any?>()
            // This is the only constructor path that builds the s23 used by decodeMatrix.
            16 -> target = s23(9, hs1.l)
            else -> target = n93(23, arrayOf<gf6>(j95.c, DEFAULT_SEED))
        }
    }

    // The owner argument is not kept; only the target is stored.
    constructor(type: Int, owner: Any?, target: Any?) {
        this.type = type
        this.target = target
    }

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * The fetcher argument is not kept. Only the cache becomes target, which parseAnimationStream
     * then casts back.
     */
    constructor(cache: bh3, fetcher: hp7) {
        this.type = 0
        this.target = cache
    }

    constructor(context: Context) {
        this.type = 18
        this.target = EdgeEffect(context)
    }

    constructor(view: TextView) {
        this.type = 19
        this.target = t41(view)
    }

    // Decodes the data codewords read by the parser into a result.
    fun decodeMatrix(parser: hv, map: Map<*, *>?): eq0? {
        val version = parser.m()
        val ecLevel = parser.l().a
        val formatInfo = parser.l()
        val readVersion = parser.m()
        val dataMask = ug0.D(8)[formatInfo.b]
        val matrix = parser.c as sv
        val dimension = matrix.b
        for (y in 0 until dimension) {
            for (x in 0 until dimension) {
                if (n20.a(dataMask, y, x)) {
                    matrix.a(x, y)
                }
            }
        }
        // QR size is 4 × version + 17 modules, e.g. 21 for version 1 and 45 for version 7.
        val versionTimesFour = readVersion.a * 4
        val size = versionTimesFour + 17
        val totalCodewords = readVersion.d
        val functionPattern = sv(size, size)
        functionPattern.i(0, 0, 9, 9)
        // farCorner equals size − 8, e.g. 13 for a 21-module symbol.
        val farCorner = versionTimesFour + 9
        functionPattern.i(farCorner, 0, 8, 9)
        functionPattern.i(0, farCorner, 9, 8)
        val alignmentCenters = readVersion.b
        val length = alignmentCenters.size
        for (x in 0 until length) {
            val top = alignmentCenters[x] - 2
            for (y in 0 until length) {
                // No alignment pattern is placed at the three positions that overlap finder
                // patterns: both ends of the first row and the start of the last.
                if (x == 0 && (y == 0 || y == length - 1)) {
                    continue
                }
                if (x == length - 1 && y == 0) {
                } else functionPattern.i(alignmentCenters[y] - 2, top, 5, 5)
            }
        }
        // The timing-pattern run is versionTimesFour long, which is size − 17.
        functionPattern.i(6, 9, 1, versionTimesFour)
        functionPattern.i(9, 6, versionTimesFour, 1)
        // Only versions 7 and up carry version-information blocks. They start at size − 11, e.g.
        // 34 for version 7.
        if (readVersion.a > 6) {
            val versionInfoStart = versionTimesFour + 6
            functionPattern.i(versionInfoStart, 0, 3, 6)
            functionPattern.i(0, versionInfoStart, 6, 3)
        }
        val bytes = ByteArray(totalCodewords)
        var offset = 0
        var currentByte = 0
        var bitsLeft = 8
        var dataDirUp = true
        // Codewords are read in two-column strips from right to left, alternating upward and
        // downward. Column 6 is skipped entirely. Bits are packed most significant first, 8 per
        // codeword.
        var col = dimension - 1
        while (col > 0) {
            if (col == 6) {
                col -= 1
            }
            for (count in 0 until dimension) {
                val row = if (dataDirUp) dimension - 1 - count else count
                for (step in 0 until 2) {
                    val x = col - step
                    if (!functionPattern.b(x, row)) {
                        bitsLeft--
                        val bit = matrix.b(x, row)
                        currentByte = (currentByte shl 1) or (if (bit) 1 else 0)
                        if (bitsLeft == 0) {
                            bytes[offset++] = currentByte.toByte()
                            bitsLeft = 8
                            currentByte = 0
                        }
                    }
                }
            }
            dataDirUp = !dataDirUp
            col -= 2
        }
        // The number of codewords read must equal the version's total exactly. A short or long
        // read is a format failure.
        if (offset != totalCodewords) {
            throw om1.d()
        }
        val versionTotalCodewords = version.d
        val versionNumber = version.a
        // Decoding goes on only when both version reads agree on the codeword total. Otherwise
        // ln4.g() runs and null is returned.
        if (totalCodewords == versionTotalCodewords) {
            val ecBlocks = version.c[ug0.B(ecLevel)]
            val blockGroups = ecBlocks.c as Array<o94>
            val ecCodewordsPerBlock = ecBlocks.b
            var totalBlocks = 0
            for (group in blockGroups) {
                totalBlocks += group.b
            }
            val blocks = arrayOfNulls<sm0>(totalBlocks)
            var numResultBlocks = 0
            for (group in blockGroups) {
                var count = 0
                while (count < group.b) {
                    val dataCodewords = group.c
                    blocks[numResultBlocks] = sm0(dataCodewords, ByteArray(ecCodewordsPerBlock + dataCodewords))
                    count++
                    numResultBlocks++
                }
            }
            // Blocks are in group order, so all shorter blocks come first. The scan stops at the
            // last block whose size equals block 0's, so longerBlocksStartAt is the first longer
            // block, or totalBlocks when every block is the same size. Example: blocks of 33, 33,
            // 34 and 34 codewords give longerBlocksStartAt = 2.
            val shorterBlocksTotal = blocks[0]!!.b.size
            var longerBlocksStartAt = totalBlocks - 1
            while (longerBlocksStartAt >= 0 && blocks[longerBlocksStartAt]!!.b.size != shorterBlocksTotal) {
                longerBlocksStartAt--
            }
            longerBlocksStartAt++
            val shorterBlocksData = shorterBlocksTotal - ecCodewordsPerBlock
            var rawOffset = 0
            var index = 0
            // Data codewords are interleaved one per block in turn. With four blocks of 15 data
            // codewords, bytes 0–59 fill indices 0–14 of each block.
            while (index < shorterBlocksData) {
                var block = 0
                while (block < numResultBlocks) {
                    blocks[block]!!.b[index] = bytes[rawOffset]
                    block++
                    rawOffset++
                }
                index++
            }
            // Only the longer blocks have one more data codeword. It sits at index
            // shorterBlocksData and is read next, e.g. bytes 60 and 61 for blocks 2 and 3.
            var longerBlock = longerBlocksStartAt
            while (longerBlock < numResultBlocks) {
                blocks[longerBlock]!!.b[shorterBlocksData] = bytes[rawOffset]
                longerBlock++
                rawOffset++
            }
            // The EC codewords follow, also interleaved. In longer blocks they start one index
            // later, hence position + 1. maxBlockSize is block 0's size, so each longer block
            // still receives exactly ecCodewordsPerBlock EC bytes.
            val maxBlockSize = blocks[0]!!.b.size
            var position = shorterBlocksData
            while (position < maxBlockSize) {
                for (block in 0 until numResultBlocks) {
                    // Example with 18 EC codewords per block: 60 + 2 + 4 × 18 = 134 bytes
                    // consumed, which matches totalCodewords.
                    val target = if (block < longerBlocksStartAt) position else position + 1
                    blocks[block]!!.b[target] = bytes[rawOffset]
                    rawOffset += 1
                }
                position++
            }
            var totalBytes = 0
            for (block in 0 until totalBlocks) {
                totalBytes += blocks[block]!!.a
            }
            val resultBytes = ByteArray(totalBytes)
            var errorsCorrected = 0
            var resultOffset = 0
            for (block in 0 until totalBlocks) {
                val dataBlock = blocks[block]!!
                val codewordBytes = dataBlock.b
                val numDataCodewords = dataBlock.a
                val numCodewords = codewordBytes.size
                val codewordInts = IntArray(numCodewords)
                for (k in 0 until numCodewords) {
                    // Kotlin bytes are signed, so each byte is masked to 0–255 before correction.
                    codewordInts[k] = codewordBytes[k].toInt() and 0xFF
                }
                val corrected: Int
                var k: Int
                try {
                    // target must be an s23, which only the type-16 constructor creates. A
                    // correction failure is rethrown as e50.
                    corrected = (target as s23).t(codewordBytes.size - numDataCodewords, codewordInts)
                    k = 0
                } catch (e: ud4) {
                    throw e50.d()
                }
                // Only the data codewords are copied back and into the result. EC codewords are
                // dropped.
                while (k < numDataCodewords) {
                    codewordBytes[k] = codewordInts[k].toByte()
                    k++
                }
                errorsCorrected += corrected
                var copied = 0
                while (copied < numDataCodewords) {
                    resultBytes[resultOffset] = codewordBytes[copied]
                    copied++
                    resultOffset++
                }
            }
            val bitSource = kn5(resultBytes)
            val builder = StringBuilder(50)
            val byteSegments = ArrayList<Any?>(1)
            var symbolSequence = -1
            var parityData = -1
            var fc1InEffect = false
            var hasFnc1First = false
            var hasFnc1Second = false
            var characterSetEci: y40? = null
            try {
                var mode: ia3
                do {
                    // Fewer than 4 remaining bits count as an implicit terminator, so a symbol
                    // filled to capacity ends without an explicit terminator.
                    mode = if (bitSource.b() >= 4) {
                        when (bitSource.c(4)) {
                            0 -> ia3.TERMINATOR
                            1 -> ia3.NUMERIC
                            2 -> ia3.ALPHANUMERIC
                            3 -> ia3.STRUCTURED_APPEND
                            4 -> ia3.BYTE
                            5 -> ia3.FNC1_FIRST_POSITION
                            7 -> ia3.ECI
                            8 -> ia3.KANJI
                            9 -> ia3.FNC1_SECOND_POSITION
                            13 -> ia3.HANZI
                            else -> throw IllegalArgumentException()
                        }
                    } else {
                        ia3.TERMINATOR
                    }
                    val countBits = mode.a
                    // These branches select by the enum's ordinal, not by the 4-bit indicator read
                    // above. Reordering the ia3 constants changes which branch runs for each mode.
                    when (mode.ordinal) {
                        0 -> {}
                        3 -> {
                            // Structured append needs 16 bits: an 8-bit sequence value followed by
                            // 8 bits of parity data.
                            if (bitSource.b() < 16) {
                                throw om1.d()
                            }
                            symbolSequence = bitSource.c(8)
                            parityData = bitSource.c(8)
                        }
                        5 -> {
                            val firstByte = bitSource.c(8)
                            // The ECI designator is 1, 2 or 3 bytes long. 0xxxxxxx carries 7 bits,
                            // 10xxxxxx 14 bits and 110xxxxx 21 bits. Example: 0x81 then 0x23 gives
                            // (0x01 shl 8) or 0x23 = 291. Any other leading pattern is rejected.
                            val eciValue = if ((firstByte and 0x80) == 0) {
                                firstByte and 0x7F
                            } else if ((firstByte and 0xC0) == 0x80) {
                                ((firstByte and 0x3F) shl 8) or bitSource.c(8)
                            } else if ((firstByte and 0xE0) == 0xC0) {
                                ((firstByte and 0x1F) shl 16) or bitSource.c(16)
                            } else {
                                throw om1.d()
                            }
                            characterSetEci = y40.a(eciValue)
                            if (characterSetEci == null) {
                                throw om1.d()
                            }
                        }
                        7 -> {
                            fc1InEffect = true
                            hasFnc1First = true
                        }
                        8 -> {
                            fc1InEffect = true
                            hasFnc1Second = true
                        }
                        9 -> {
                            val subset = bitSource.c(4)
                            // The width of the character-count field depends on the version range:
                            // 1–9, 10–26 or 27–40.
                            val count = bitSource.c(countBits[if (versionNumber <= 9) 0 else if (versionNumber <= 26) 1 else 2])
                            // Only subset 1 produces text. Other subsets still consume the count
                            // bits but add no characters.
                            if (subset == 1) {
                                il6.i(bitSource, builder, count)
                            }
                        }
                        else -> {
                            val count = bitSource.c(countBits[if (versionNumber <= 9) 0 else if (versionNumber <= 26) 1 else 2])
                            when (mode.ordinal) {
                                1 -> il6.k(bitSource, builder, count)
                                2 -> il6.g(bitSource, builder, count, fc1InEffect)
                                4 -> il6.h(bitSource, builder, count, characterSetEci, byteSegments, map)
                                6 -> il6.j(bitSource, builder, count)
                                else -> throw om1.d()
                            }
                        }
                    }
                } while (mode != ia3.TERMINATOR)
            } catch (e: IllegalArgumentException) {
                throw om1.d()
            }
            // The ECI flag adds 1 to the FNC1 choice. Example: ECI with FNC1 in first position
            // gives 4, and no ECI and no FNC1 gives 1.
            val symbologyModifier = if (characterSetEci != null) {
                if (hasFnc1First) 4 else if (hasFnc1Second) 6 else 2
            } else {
                if (hasFnc1First) 3 else if (hasFnc1Second) 5 else 1
            }
            val text = builder.toString()
            val segments: ArrayList<Any?>? = if (byteSegments.isEmpty()) null else byteSegments
            // Only error-correction levels 1–4 are accepted; any other value throws.
            val ecLevelName = when (ecLevel) {
                1 -> "L"
                2 -> "M"
                3 -> "Q"
                4 -> "H"
                else -> throw NullPointerException()
            }
            val result = eq0(resultBytes, text, segments, ecLevelName, symbolSequence, parityData, symbologyModifier)
            // This is the sum of the corrections over all blocks.
            result.e = errorsCorrected
            return result
        }
        ln4.g()
        return null
    }

    override fun then(result: Any?): Task<Any?> {
        val settings = result as ft4?
        val holder = target as r34
        // The returned task completes with null whether or not settings arrived. Only the non-null
        // branch runs the controller steps.
        return if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            Tasks.forResult<Any?>(null)
        } else {
            val controller = holder.c as xh0
            controller.h()
            controller.m.h(null, controller.e.b as nj0)
            controller.q.trySetResult(null)
            Tasks.forResult<Any?>(null)
        }
    }

    // Retries decoding with the matrix mirrored when the first attempt fails.
    fun decodeWithFallback(bits: sv?, map: Map<*, *>?): eq0? {
        val parser = hv(bits)
        // Only the first attempt's exception is kept. Exactly one of these two is non-null if the
        // mirrored attempt also fails.
        var formatError: om1? = null
        var checksumError: e50? = null
        try {
            return decodeMatrix(parser, map)
        } catch (e: om1) {
            formatError = e
        } catch (e: e50) {
            checksumError = e
        }

        try {
            parser.n()
            parser.d = null
            parser.e = null
            parser.b = true
            parser.m()
            parser.l()
            val matrix = parser.c as sv
            for (x in 0 until matrix.a) {
                // y starts at x + 1, so each off-diagonal pair is visited once. Only pairs whose
                // values differ are touched.
                for (y in x + 1 until matrix.b) {
                    if (matrix.b(x, y) != matrix.b(y, x)) {
                        matrix.a(y, x)
                        matrix.a(x, y)
                    }
                }
            }
            val decoded = decodeMatrix(parser, map)
            decoded!!.g = b94()
            return decoded
        } catch (e: om1) {
            // When the mirrored attempt fails, the first attempt's error is rethrown, not the
            // second one. om1 is preferred.
            if (formatError != null) {
                throw formatError
            }
            throw checksumError!!
        } catch (e: e50) {
            if (formatError != null) {
                throw formatError
            }
            throw checksumError!!
        }
    }

    override fun a(receiver: zh0) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    override fun l(view: View, insets: iz5): iz5 {
        when (type) {
            4 -> {
                val appBarLayout = target as AppBarLayout
                // Insets are kept only while the layout fits system windows. Otherwise null is
                // stored. Layout is requested only when the stored value changes.
                val newInsets: iz5? = if (appBarLayout.fitsSystemWindows) {
                    insets
                } else {
                    null
                }
                if (!Objects.equals(appBarLayout.g, newInsets)) {
                    appBarLayout.g = newInsets
                    val needsTopInsetScrim = appBarLayout.v != null
                    appBarLayout.setWillNotDraw(!needsTopInsetScrim || appBarLayout.f() <= 0)
                    appBarLayout.requestLayout()
                }
                return insets
            }
            else -> {
                val insetsTarget = target as mt
                insetsTarget.m = insets.a()
                insetsTarget.n = insets.b()
                insetsTarget.o = insets.c()
                insetsTarget.f()
                return insets
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        AdComponentFrameLayout.`access$701`(target as AdComponentFrameLayout, changedView, visibility)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$801`(target as AdComponentFrameLayout, child, index, params)
    }

    override fun bringChildToFront(child: View) {
        AdComponentFrameLayout.`access$501`(target as AdComponentFrameLayout, child)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$001`(target as AdComponentFrameLayout, params)
    }

    override fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int) {
        AdComponentFrameLayout.`access$401`(target as AdComponentFrameLayout, measuredWidth, measuredHeight)
    }

    fun onFrameDiscarded(event: f11?) {
    }

    fun onFrameReleased(event: f11?) {
    }

    override fun h(call: v00, t: Throwable) {
        when (type) {
            // Type 12 completes a CompletableFuture; every other type resumes an e20 continuation.
            12 -> (target as CompletableFuture<Any?>).completeExceptionally(t)
            else -> (target as e20).resumeWith(Result.failure<Any?>(t))
        }
    }

    override fun addView(child: View) {
        AdComponentFrameLayout.`access$901`(target as AdComponentFrameLayout, child)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AdComponentFrameLayout.`access$101`(target as AdComponentFrameLayout, widthMeasureSpec, heightMeasureSpec)
    }

    override fun addView(child: View, index: Int) {
        AdComponentFrameLayout.`access$1001`(target as AdComponentFrameLayout, child, index)
    }

    override fun addView(child: View, width: Int, height: Int) {
        AdComponentFrameLayout.`access$1201`(target as AdComponentFrameLayout, child, width, height)
    }

    override fun onDetachedFromWindow() {
        AdComponentFrameLayout.`access$301`(target as AdComponentFrameLayout)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$1101`(target as AdComponentFrameLayout, child, params)
    }

    override fun f(call: v00, response: jh4) {
        when (type) {
            12 -> {
                // The future gets the response body only when response.a.q is true. Otherwise it
                // fails with q90 wrapping the response.
                if (response.a.q) (target as CompletableFuture<Any?>).complete(response.b)
                else (target as CompletableFuture<Any?>).completeExceptionally(q90(response))
            }
            else -> run {
                val continuation = target as e20
                continuation.resumeWith(Result.success(response))
            }
        }
    }

    override fun onAttachedToWindow() {
        AdComponentFrameLayout.`access$201`(target as AdComponentFrameLayout)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        AdComponentFrameLayout.`access$601`(target as AdComponentFrameLayout, hasWindowFocus)
    }

    override fun b(menu: w63, allMenusAreClosing: Boolean) {
        val delegate: za = target as za
        val parentMenu = menu.k()
        val isSubMenu = parentMenu !== menu
        // A sub-menu is matched by its root menu. Its panel is then closed with true, ignoring
        // allMenusAreClosing.
        val menuToFind = if (isSubMenu) parentMenu else menu
        val panels = delegate.J
        val count = if (panels == null) 0 else panels.size
        var panel: ya? = null
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.h === menuToFind) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.q(panel.a, panel, parentMenu)
                delegate.s(panel, true)
                return
            }
            delegate.s(panel, allMenusAreClosing)
        }
    }

    override fun j(menu: w63): Boolean {
        val delegate: za = target as za
        if (menu === menu.k() && delegate.D) {
            val callback = delegate.l.callback
            if (callback != null && !delegate.O) {
                callback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    fun getItemViewType(): Int {
        return 1
    }

    fun serializeToString(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val gson = target as qj2
            val jsonWriter = kl2(stringWriter, gson.a, gson.b, gson.c, gson.d)
            jsonWriter.h(o)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (e: IOException) {
            // Write failures leave whatever was already written.
        }
        return stringWriter.toString()
    }

    override fun c(bundle: Bundle, name: String) {
        val receiver = target as zh0?
        if (receiver != null) {
            try {
                // The "$A$:" prefix is followed by the event JSON. A null receiver drops the event
                // silently.
                val event = "\$A\$:" + buildEventJson(bundle, name)
                val logger = receiver.a
                // The timestamp is milliseconds since logger.d.
                val elapsed = System.currentTimeMillis() - logger.d
                val worker = logger.o.b as nj0
                worker.b(ai0(logger, elapsed, event))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    fun restartApp(purchase: PurchaseDetails?) {
        val format: NumberFormat = BillingUtils.numberFormat
        val activity = target as Activity
        BillingUtils.prepareRestart(activity)
        val intent = Intent(activity, MainActivity::class.java)
        // MainActivity starts in a new, cleared task, and the process then ends. Nothing after
        // exitProcess runs.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        exitProcess(0)
    }

    fun handleBillingError(errorType: ErrorType) {
        val activity = target as Activity
        when (errorType) {
            ErrorType.CLIENT_NOT_READY -> Log.d("TAG", "onBillingError: call 1")
            ErrorType.CLIENT_DISCONNECTED -> Log.d("TAG", "onBillingError: call 2")
            // The callback is invoked only when one is registered.
            ErrorType.PRODUCT_NOT_EXIST -> BillingUtils.errorCallback?.onProductNotExist()
            ErrorType.BILLING_ERROR -> Log.d("TAG", "onBillingError: call 4")
            ErrorType.USER_CANCELED -> Log.d("TAG", "onBillingError: call 5")
            ErrorType.SERVICE_UNAVAILABLE -> Log.d("TAG", "onBillingError: call 6")
            ErrorType.BILLING_UNAVAILABLE -> Log.d("TAG", "onBillingError: call 7")
            ErrorType.ITEM_UNAVAILABLE -> Log.d("TAG", "onBillingError: call 8")
            ErrorType.DEVELOPER_ERROR -> Log.d("TAG", "onBillingError: call 9")
            ErrorType.ERROR -> Log.d("TAG", "onBillingError: call 0")
            ErrorType.ITEM_ALREADY_OWNED -> Log.d("TAG", "onBillingError: call 11")
            ErrorType.ITEM_NOT_OWNED -> Log.d("TAG", "onBillingError: call 22")
            ErrorType.SERVICE_DISCONNECTED -> Log.d("TAG", "onBillingError: call 33")
            // This case performs the same restart as restartApp.
            ErrorType.ACKNOWLEDGE_ERROR -> {
                BillingUtils.prepareRestart(activity)
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                exitProcess(0)
            }
            ErrorType.ACKNOWLEDGE_WARNING -> Log.d("TAG", "onBillingError: call 2")
            ErrorType.OLD_PURCHASE_TOKEN_NOT_FOUND -> Log.d("TAG", "onBillingError: call 2")
            ErrorType.CONSUME_ERROR -> Log.d("TAG", "onBillingError: call 2")
            else -> {
            }
        }
    }

    fun copyBundleValues(map: HashMap<String, Any?>) {
        for ((key, value) in map) {
            val values = target as HashMap<String, Any?>
            if (value == null) {
                values[key] = null
                continue
            }
            val valueType = value.javaClass
            // Boxed scalars, String and object arrays are stored as they are. Primitive arrays are
            // boxed into object arrays first.
            if (valueType == Boolean::class.javaObjectType || valueType == Byte::class.javaObjectType || valueType == Int::class.javaObjectType
                || valueType == Long::class.javaObjectType || valueType == Float::class.javaObjectType || valueType == Double::class.javaObjectType || valueType == String::class.java
                || valueType == Array<Boolean>::class.java || valueType == Array<Byte>::class.java || valueType == Array<Int>::class.java
                || valueType == Array<Long>::class.java || valueType == Array<Float>::class.java || valueType == Array<Double>::class.java || valueType == Array<String>::class.java
            ) values[key] = value
            else {
                if (valueType == BooleanArray::class.java) {
                    values[key] = (value as BooleanArray).toTypedArray()
                } else if (valueType == ByteArray::class.java) {
                    values[key] = (value as ByteArray).toTypedArray()
                } else if (valueType == IntArray::class.java) {
                    values[key] = (value as IntArray).toTypedArray()
                } else if (valueType == LongArray::class.java) {
                    values[key] = (value as LongArray).toTypedArray()
                } else if (valueType == FloatArray::class.java) {
                    values[key] = (value as FloatArray).toTypedArray()
                } else if (valueType == DoubleArray::class.java) {
                    values[key] = (value as DoubleArray).toTypedArray()
                } else {
                    // An unsupported type stops the copy. Earlier entries stay copied and later
                    // ones are skipped.
                    jm5.l("Key ", key, "has invalid type ", valueType)
                    return
                }
            }
        }
    }

    fun getFileCache(): dq1? = null

    override fun i(value: Any?): Any? {
        val body = value as oh4
        val reader = body.charStream()
        val jsonReader = yk2(reader)
        jsonReader.o = 2
        return try {
            val adapter = target as lg5
            val read = adapter.b(jsonReader)
            // Any content left after the value fails with ek2. The body is closed on success and
            // on failure.
            if (jsonReader.i0() != 10) throw ek2("JSON document was not fully consumed.")
            read
        } finally {
            body.close()
        }
    }

    fun notifyTarget() {
        (target as in1).d.S()
    }

    fun getDefaultUuid(): UUID {
        return lz.a
    }

    fun getCallbacks(): d11 {
        return target as d11
    }

    @Throws(IOException::class)
    fun parseAnimationStream(context: Context, url: String, inputStream: InputStream, contentType: String?, cacheKey: String?): bz2 {
        val cache = target as bh3
        val mimeType = contentType ?: "application/json"
        val applicationZip = "application/zip"
        val zipCompressed = "application/x-zip-compressed"
        val extension: rf1
        val gzCompressed = "application/x-gzip"
        // Zip is chosen by content type or by a ".lottie" path, and gzip by content type or a
        // ".tgs" path. The query string is ignored in the path check. A missing content type falls
        // through to JSON.
        val result: bz2 = if (!mimeType.contains(applicationZip) && !mimeType.contains("application/x-zip") && !mimeType.contains(zipCompressed) && !url.split("\\?".toRegex()).toTypedArray()[0].endsWith(".lottie")) {
            if (mimeType.contains("application/gzip") || mimeType.contains(gzCompressed) || url.split("\\?".toRegex()).toTypedArray()[0].endsWith(".tgs")) {
                nw2.a()
                extension = rf1.GZIP
                // With a cache key, the stream is first written to a cache file and parsed from
                // that file. Without one, it is parsed directly and nothing is cached.
                if (cacheKey != null) {
                    val file: File = cache.s(url, inputStream, extension)
                    oy2.d(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    oy2.d(GZIPInputStream(inputStream), null)
                }
            } else {
                nw2.a()
                extension = rf1.JSON
                if (cacheKey != null) {
                    val file: File = cache.s(url, inputStream, extension)
                    oy2.d(FileInputStream(file.absolutePath), url)
                } else {
                    oy2.d(inputStream, null)
                }
            }
        } else {
            nw2.a()
            extension = rf1.ZIP
            if (cacheKey != null) {
                val file: File = cache.s(url, inputStream, extension)
                oy2.g(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                oy2.g(context, ZipInputStream(inputStream), null)
            }
        }

        // The cache file is renamed only after a successful parse, by removing ".temp" from its
        // path. A failed rename is only logged.
        if (cacheKey != null && result.a != null) {
            val fileName: String = bh3.k(url, extension, true)
            val file = File(cache.n(), fileName)
            val finalPath: String = file.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renameTo: Boolean = file.renameTo(finalFile)
            finalFile.toString()
            nw2.a()
            if (!renameTo) {
                nw2.b("Unable to rename cache file " + file.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    companion object {
        @JvmField
        val DEFAULT_SEED = h35(21)

        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            // Below API 31 the edge distance is always reported as 0.
            return if (Build.VERSION.SDK_INT >= 31) {
                i31.b(edgeEffect)
            } else 0.0F
        }

        @JvmStatic
        fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                i31.c(edgeEffect, deltaDistance, displacement)
            } else {
                // Below API 31 the whole delta is reported as consumed.
                edgeEffect.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, name: String?): String {
            // The output has the form {"name": name, "parameters": {...}}. An empty bundle gives
            // an empty parameters object.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

}
