/*
 * Adapts several container types to one Iterator<Any?>, with each public constructor passing a
 * kind code to the private one. Both hasNext and next switch on kind and share the mutable
 * position, whose meaning depends on the kind. For kind 0 it is the count of items still to skip,
 * for kind 1 the count of items left, and for the others the next index. Primitive elements are
 * wrapped in ByteValue, IntValue, LongValue or ShortValue.
 */
package unnamed

// kind 0 skips the first items of a sequence, 1 walks a buffer from its end,
// 2 walks a sparse array, 3 to 6 walk primitive arrays.
class MultiTypeIterator : Iterator<Any?> {
    val kind: Int

    val source: Any

    var position = 0

    /**
     * The skip is done lazily on the first hasNext or next, and a zero or negative count skips
     * nothing.
     */
    constructor(p: SkippingSequence) : this(0, p.sequence.iterator()) {
        position = p.count
    }

    constructor(c: ByteArray) : this(3, c)

    constructor(c: IntArray) : this(4, c)

    constructor(c: LongArray) : this(5, c)

    constructor(c: ShortArray) : this(6, c)

    constructor(c: ColorStateListSparseArray<*>) : this(2, c)

    constructor(c: IndexedBuffer) : this(1, c) {
        // Starting at size means reading begins at items[0]. With size 3, remaining goes 3, 2, 1,
        // reading items[0], items[1] and items[2], and then hasNext is false.
        position = c.size
    }

    private constructor(kind: Int, obj: Any) {
        this.kind = kind
        this.source = obj
    }

    override fun hasNext(): Boolean =
        when (kind) {
            0 -> {
                val iterator = source as Iterator<*>
                // Skipping here too makes hasNext answer for the items after the skipped prefix. A
                // sequence shorter than the count ends the loop early and reports false.
                while (position > 0 && iterator.hasNext()) {
                    iterator.next()
                    position--
                }
                iterator.hasNext()
            }

            1 -> position > 0
            2 -> position < (source as ColorStateListSparseArray<*>).size()
            3 -> position < (source as ByteArray).size
            4 -> position < (source as IntArray).size
            5 -> position < (source as LongArray).size
            else -> position < (source as ShortArray).size
        }

    override fun next(): Any? =
        when (kind) {
            0 -> {
                val iterator = source as Iterator<*>
                while (position > 0 && iterator.hasNext()) {
                    iterator.next()
                    position--
                }
                // Past the end this throws whatever the underlying iterator's next throws.
                iterator.next()
            }

            1 -> {
                val indexedBuffer = source as IndexedBuffer
                val count = indexedBuffer.size
                val remaining = position
                position = remaining - 1
                // The index is count - remaining, so the buffer's size is read again on every
                // call.
                indexedBuffer.items[count - remaining]
            }

            2 -> {
                val colorStateListSparseArray = source as ColorStateListSparseArray<*>
                val index = position
                position = index + 1
                colorStateListSparseArray.valueAt(index)
            }

            3 -> {
                val index = position
                if (index < (source as ByteArray).size) {
                    position = index + 1
                    ByteValue((source as ByteArray)[index])
                } else {
                    // BufferPool.noSuchElement gets the failing index as a string, and null is
                    // returned only if that call returns normally.
                    BufferPool.noSuchElement(position.toString())
                    null
                }
            }

            4 -> {
                val index = position
                if (index < (source as IntArray).size) {
                    position = index + 1
                    IntValue((source as IntArray)[index])
                } else {
                    BufferPool.noSuchElement(position.toString())
                    null
                }
            }

            5 -> {
                val index = position
                if (index < (source as LongArray).size) {
                    position = index + 1
                    LongValue((source as LongArray)[index])
                } else {
                    BufferPool.noSuchElement(position.toString())
                    null
                }
            }

            else -> {
                val index = position
                if (index < (source as ShortArray).size) {
                    position = index + 1
                    ShortValue((source as ShortArray)[index])
                } else {
                    BufferPool.noSuchElement(position.toString())
                    null
                }
            }
        }
}
