/*
 * Holds one class whose `kind` field picks which of several unrelated jobs an instance does,
 * reusing the same four untyped fields for each. One constructor builds a state-to-CornerValue
 * table, filled by inflate and addState and read by valueForState. Others set up barcode row
 * cleanup and a column dump in toString, route-graph node and request lookup, a supplier-backed
 * reuse list, a billing error handler, and a lazily started camera handler thread. Each method
 * casts the shared fields to the types its own constructor stored, so it only works on an instance
 * built for that role.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.StateSet
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzdd
import com.google.android.gms.internal.play_billing.zzjs
import com.obbetor.wifianalyzer.R
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.Formatter
import java.util.concurrent.TimeoutException
import java.util.function.Consumer
import java.util.function.Supplier

/**
 * The fields only have meaning through the constructor that filled them. A method called on an
 * instance of a different kind fails when it casts a field.
 */
class ObjectPool : zzdd {
    // Selects the role of this instance; the remaining fields are shared between the roles
    @JvmField
    val kind: Int

    /**
     * Its meaning depends on the role: table size, cursor, column count, or a positivity check for
     * the camera thread.
     */
    @JvmField
    var count = 0

    @JvmField
    var extra: Any? = null

    @JvmField
    var store: Any? = null

    @JvmField
    var current: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                // Both arrays start with 10 slots. addState grows the two arrays together, so
                // index i in store and in extra always describes the same entry.
                store = arrayOfNulls<IntArray>(10)
                extra = arrayOfNulls<CornerValue>(10)
            }

            else -> {
                count = 0
                // For kinds other than 5, extra becomes a private lock object, which
                // ensureCameraHandler and postOnCamera synchronize on.
                extra = Any()
            }
        }
    }

    constructor(e: BillingEventLogger, b: Int, c: BillingOverrideConfig, d: Runnable) {
        kind = 0
        count = b
        current = c
        store = d
        extra = e
    }

    constructor(b: Int, name: String, first: ArrayList<*>, second: ArrayList<*>) {
        kind = 6
        count = b
        extra = name
        current = first
        store = second
    }

    constructor(metadata: BarcodeValue, bounds: BarcodeBounds) {
        kind = 2
        current = metadata
        count = metadata.columnCount
        val columnCount = count
        extra = bounds
        // Two slots beyond the column count are allocated, at index 0 and at columnCount + 1.
        // toString takes its row count from one of these two.
        store = arrayOfNulls<ResultColumn>(columnCount + 2)
    }

    constructor(graph: RouteGraph) {
        kind = 4
        current = graph
        // store maps node ids to nodes for findNode.
        store = IntObjectMap(0)
    }

    constructor(supplier: Supplier<*>, consumer: Consumer<*>) {
        kind = 3
        current = ArrayList<Any?>()
        store = supplier
        extra = consumer
    }

    /**
     * The value becomes the default (current) when it is the first entry or has an empty state
     * set. A later empty-state entry replaces the default again. When full, both arrays grow by
     * 10: with count 10, they grow to 20, the new pair goes to index 10, and count becomes 11.
     */
    fun addState(states: IntArray, value: CornerValue) {
        val size = count
        if (size == 0 || states.isEmpty()) {
            current = value
        }
        val stateSets = store as Array<IntArray?>
        if (size >= stateSets.size) {
            val newSize = size + 10
            val grownSets = arrayOfNulls<IntArray>(newSize)
            System.arraycopy(stateSets, 0, grownSets, 0, size)
            store = grownSets
            val grownValues = arrayOfNulls<CornerValue>(newSize)
            System.arraycopy(extra as Array<CornerValue?>, 0, grownValues, 0, size)
            extra = grownValues
        }
        val sets = store as Array<IntArray?>
        val index = count
        sets[index] = states
        (extra as Array<CornerValue?>)[index] = value
        count = index + 1
    }

    /**
     * Walks the indicator column's rows from the top bound to the bottom bound and tracks the
     * barcode row reached so far. Codewords that step back, reach past the metadata row count, or
     * jump more rows than their own index are set to null.
     */
    fun adjustRowNumbers(column: ResultColumn?) {
        if (column != null) {
            val indicator = column as RowIndicatorColumn
            val metadata = current as BarcodeValue
            val codewords = indicator.codewords as Array<BarcodeValue?>
            for (codeword in codewords) {
                codeword?.markRowIndicator()
            }
            indicator.removeInvalid(codewords, metadata)
            val bounds = indicator.bounds as BarcodeBounds
            val isLeft = indicator.isLeft
            val top = if (isLeft) bounds.topLeft else bounds.topRight
            val bottom = if (isLeft) bounds.bottomLeft else bounds.bottomRight
            val firstRow = indicator.rowToIndex(top.y.toInt())
            val lastRow = indicator.rowToIndex(bottom.y.toInt())
            var barcodeRow = -1
            var maxRowHeight = 1
            var currentRowHeight = 0
            for (row in firstRow until lastRow) {
                val codeword = codewords[row]
                if (codeword != null) {
                    val rowNumber = codeword.rowNumber
                    var rowDifference = rowNumber - barcodeRow
                    // A codeword with the same row number as the last accepted one extends the
                    // current row's height.
                    if (rowDifference == 0) {
                        currentRowHeight++
                    } else {
                        if (rowDifference == 1) {
                            maxRowHeight = Math.max(maxRowHeight, currentRowHeight)
                            barcodeRow = codeword.rowNumber
                        } else {
                            // A jump of 2 or more is accepted only when it fits. Otherwise the
                            // codeword is cleared and skipped.
                            if (rowDifference < 0 || rowNumber >= metadata.rowNumber || rowDifference > row) {
                                codewords[row] = null
                                continue
                            }
                            if (maxRowHeight > 2) {
                                // Tall rows widen the window checked. A jump of 2 with
                                // maxRowHeight 5 checks the 6 previous entries.
                                rowDifference *= maxRowHeight - 2
                            }
                            // Drop the codeword when one of the rows it would skip is already filled
                            var closePreviousFound = rowDifference >= row
                            var i = 1
                            while (i <= rowDifference && !closePreviousFound) {
                                closePreviousFound = codewords[row - i] != null
                                i++
                            }
                            if (closePreviousFound) {
                                codewords[row] = null
                                continue
                            }
                            barcodeRow = codeword.rowNumber
                        }
                        // Reached for both a +1 step and an accepted jump. The new row starts with
                        // height 1.
                        currentRowHeight = 1
                    }
                }
            }
        }
    }

    /**
     * Must be called with count above zero, otherwise it throws. The HandlerThread and its Handler
     * are created only once, under the lock held in extra.
     */
    fun ensureCameraHandler() {
        synchronized(extra!!) {
            if ((current as Handler?) == null) {
                if (count <= 0) {
                    throw IllegalStateException("CameraThread is not open")
                }
                val thread: Thread = HandlerThread("CameraThread")
                store = thread
                thread.start()
                current = Handler((store as HandlerThread).looper)
            }
        }
    }

    fun postOnCamera(runnable: Runnable) {
        synchronized(extra!!) {
            // The same lock is held across creation and post, so a handler cannot be created twice
            // and is not replaced between the check and the post.
            ensureCameraHandler()
            (current as Handler).post(runnable)
        }
    }

    /**
     * Looks up the id in this graph's own map first. When match is given, the hit counts only if
     * it is that same node with the same parent. Otherwise the search goes down into child graphs,
     * then up to the parent. This graph is passed as exclude each time, so the recursion never
     * walks back into where it came from.
     */
    fun findNode(id: Int, exclude: RouteNode?, match: RouteNode?, searchChildren: Boolean): RouteNode? {
        val graph: RouteNode = current as RouteGraph
        val nodeMap = store as IntObjectMap
        var found = IntObjectMaps.get(nodeMap, id) as RouteNode?
        if (match != null) {
            if (found == match && found?.parentGraph == match.parentGraph) {
                return found
            }
            found = null
        } else if (found != null) {
            return found
        }
        if (searchChildren) {
            // Stops at the first child graph whose recursive search finds a node. The loop sets
            // found to null when the children run out.
            val iterator = SequenceUtils.of(IntMapValueIterator(nodeMap)).iterator()
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                val child = iterator.next() as RouteNode
                found = if (child is RouteGraph && child != exclude) {
                    child.nodes.findNode(id, graph, match, true)
                } else {
                    null
                }
            } while (found == null)
        }
        if (found == null) {
            val parent = graph.parentGraph
            if (parent != null && parent != exclude) {
                return graph.parentGraph!!.nodes.findNode(id, graph, match, searchChildren)
            }
            return null
        }
        return found
    }

    /**
     * count is a cursor into the list. Earlier items are handed out again before the supplier is
     * asked. With 2 items and count 0, it returns item 0 and count becomes 1. With count 2, a new
     * item is created, appended and returned, and count becomes 3.
     */
    fun obtain(): Any? {
        val index = count
        val items = current as ArrayList<Any?>
        if (index < items.size) {
            return items[count++]
        }
        val created = (store as Supplier<*>).get()
        items.add(created)
        count++
        return created
    }

    /**
     * Uses the first entry whose state set matches. If none match, it uses the first entry
     * matching StateSet.WILD_CARD. If that also fails, it returns the default kept in current. An
     * index of -1 means nothing was found.
     */
    fun valueForState(state: IntArray): CornerValue? {
        val stateSets = store as Array<IntArray?>
        var wildIndex = 0
        var index = 0
        val fallback = -1
        while (true) {
            if (index >= count) {
                index = -1
                break
            }
            if (StateSet.stateSetMatches(stateSets[index], state)) {
                break
            }
            index++
        }
        if (index < 0) {
            // No exact match: fall back to the first wildcard entry
            val wildCard = StateSet.WILD_CARD
            val sets = store as Array<IntArray?>
            var wildMatch = fallback
            while (wildIndex < count) {
                if (StateSet.stateSetMatches(sets[wildIndex], wildCard)) {
                    wildMatch = wildIndex
                    break
                }
                wildIndex++
            }
            index = wildMatch
        }
        if (index < 0) {
            return current as CornerValue?
        }
        return (extra as Array<CornerValue?>)[index]
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun inflate(context: Context, parser: XmlResourceParser, attrs: AttributeSet, theme: Resources.Theme?) {
        // Only direct child tags at this depth are read. The loop ends at the end of the document
        // or at the end tag that closes the parent element.
        val innerDepth = parser.depth + 1
        while (true) {
            val type = parser.next()
            // These are the standard XmlPullParser event codes: 1 is END_DOCUMENT, 2 is START_TAG
            // and 3 is END_TAG.
            if (type == 1) {
                return
            }
            val depth = parser.depth
            if (depth < innerDepth && type == 3) {
                break
            }
            if (type == 2 && depth <= innerDepth && parser.name == "item") {
                val resources = context.resources
                val styleable = StyleableAttrs.cornerItem
                // With a theme, theme attributes can be resolved. Without one, only the raw
                // attribute values are read.
                val array: TypedArray = if (theme == null) {
                    resources.obtainAttributes(attrs, styleable)
                } else {
                    theme.obtainStyledAttributes(attrs, styleable, 0, 0)
                }
                val value = ShapeAttrs.readCornerValue(array, 5, FixedCornerValue(0.0f))
                array.recycle()
                val attributeCount = attrs.attributeCount
                val stateSpec = IntArray(attributeCount)
                var stateCount = 0
                for (i in 0 until attributeCount) {
                    var nameResource = attrs.getAttributeNameResource(i)
                    // Every attribute except cornerSize is treated as a state. A state set to
                    // false is stored as its negated id, which is how StateSet tells a
                    // required-off state apart.
                    if (nameResource != R.attr.cornerSize) {
                        val next = stateCount + 1
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            nameResource = -nameResource
                        }
                        stateSpec[stateCount] = nameResource
                        stateCount = next
                    }
                }
                // The spec array was sized for all attributes, so it is trimmed to the stateCount
                // entries actually written.
                addState(StateSet.trimStateSet(stateSpec, stateCount), value)
            }
        }
    }

    /**
     * Collects a match from every node of this graph except exclude and keeps the largest. It then
     * returns the largest of three candidates: that best match, parentMatch, and the parent's
     * match found without re-entering this graph.
     */
    fun handleRequest(
        parentMatch: RouteMatch?,
        request: MultiHolder,
        searchParent: Boolean,
        exclude: RouteNode
    ): RouteMatch? {
        val graph = current as RouteGraph
        val matches = ArrayList<RouteMatch>()
        val iterator = graph.iterator()
        var childMatch: RouteMatch?
        while (true) {
            val hasNext = iterator.hasNext()
            childMatch = null
            if (!hasNext) {
                break
            }
            val node = iterator.next() as RouteNode
            if (node != exclude) {
                childMatch = node.matchRequest(request)
            }
            if (childMatch != null) {
                matches.add(childMatch)
            }
        }
        val best = matches.maxOrNull()
        val parent = graph.parentGraph
        return listOfNotNull(
            parentMatch,
            best,
            if (parent != null && searchParent && parent != exclude) parent.matchRequestExcluding(request, graph) else childMatch
        ).maxOrNull()
    }

    /**
     * Logs the failure with one of two reasons, timeout or other exception, and then always runs
     * the Runnable kept in store.
     */
    fun handleError(e: Throwable) {
        val timedOut = e is TimeoutException
        val logger = extra as BillingEventLogger
        if (timedOut) {
            val reason = zzjs.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT
            logger.logFailure(28, BillingResults.overrideFailed, reason)
            zzc.i(
                "BillingClientTesting",
                "Asynchronous call to Billing Override Service timed out.",
                e
            )
        } else {
            val reason = zzjs.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
            logger.logFailure(28, BillingResults.overrideFailed, reason)
            zzc.i(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.",
                e
            )
        }

        (store as Runnable).run()
    }

    /**
     * Only kind 2 gets a custom string: a table with one line per codeword index and columnCount +
     * 2 cells per line. Each cell shows row number and value, or blanks where a column or codeword
     * is missing.
     */
    override fun toString(): String {
        when (kind) {
            2 -> {
                val columnCount = count
                val columns = store as Array<ResultColumn?>
                var column = columns[0]
                // The row count comes from column 0, or from the last column if column 0 is empty.
                if (column == null) {
                    column = columns[columnCount + 1]
                }
                Formatter().use { formatter ->
                    var i = 0
                    while (i < (column!!.codewords as Array<BarcodeValue?>).size) {
                        formatter.format("CW %3d:", i)
                        for (j in 0 until columnCount + 2) {
                            val entry = columns[j]
                            if (entry == null) {
                                formatter.format("    |   ")
                            } else {
                                val codeword = (entry.codewords as Array<BarcodeValue?>)[i]
                                if (codeword == null) {
                                    formatter.format("    |   ")
                                } else {
                                    formatter.format(" %3d|%3d", codeword.rowNumber, codeword.value)
                                }
                            }
                        }
                        formatter.format("%n")
                        i++
                    }
                    return formatter.toString()
                }
            }

            else -> return super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: ObjectPool? = null
    }
}
