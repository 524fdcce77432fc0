/*
 * Walks an index-based map by position and returns itself from next(), so key, value and setValue
 * act on the map at the current index. An entry must not be kept past the next call, since it
 * always reflects the current position. remove() deletes at the index and moves both the index and
 * the end back by one, so the following next() lands on the entry that shifted into the removed
 * slot.
 */
package unnamed

class MapEntryIterator(private val map: IndexedMap) : MutableIterator<Any?>,
    MutableMap.MutableEntry<Any?, Any?> {

    /** Current index.  */
    private var index = -1

    /** Index of the last entry in the map.  */
    private var endIndex = map.size - 1

    /** Set to `true` when [index] is associated with a valid entry key/value.  */
    private var valid = false

    override fun hasNext(): Boolean {
        return index < endIndex
    }

    override fun next(): Any? {
        if (!hasNext()) {
            CoroutineUtils.throwNoSuchElement()
            return null
        }
        index++
        valid = true
        return this
    }

    override fun remove() {
        // valid is set only by next() and cleared by remove(), so a second remove() without next()
        // between is rejected.
        if (!valid) {
            ErrorReporter.reportInvalidState()
            return
        }
        map.removeAt(index)
        // For example, after removeAt(2) the index drops to 1, and next() reads index 2 again,
        // which now holds the entry that was at 3.
        index--
        endIndex--
        valid = false
    }

    override val key: Any?
        get() {
            if (!valid) {
                ErrorLogger.warnUnsupported("This container does not support retaining Map.Entry objects")
                return null
            }
            return map.keyAt(index)
        }

    override val value: Any?
        get() {
            if (!valid) {
                ErrorLogger.warnUnsupported("This container does not support retaining Map.Entry objects")
                return null
            }
            return map.valueAt(index)
        }

    override fun setValue(newValue: Any?): Any? {
        if (!valid) {
            ErrorLogger.warnUnsupported("This container does not support retaining Map.Entry objects")
            return null
        }
        return map.setValueAt(index, newValue)
    }

    override fun equals(other: Any?): Boolean {
        if (!valid) {
            ErrorLogger.warnUnsupported("This container does not support retaining Map.Entry objects")
            return false
        }
        if (other !is Map.Entry<*, *>) {
            return false
        }
        val e = other as Map.Entry<*, *>

        return e.key == map.keyAt(index) && e.value == map.valueAt(index)
    }

    override fun hashCode(): Int {
        if (!valid) {
            ErrorLogger.warnUnsupported("This container does not support retaining Map.Entry objects")
            return 0
        }

        val key: Any? = map.keyAt(index)
        val value: Any? = map.valueAt(index)
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counted as 0.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return key.toString() + "=" + value
    }
}
