package unnamed

/**
 * Iterates over the values held in the sparse array of an [ObjectPool].
 * [remove] clears the removed value's parent and marks its slot as deleted.
 */
class SparseValueIterator(val objectPool: ObjectPool) :
    MutableIterator<TypedValue> {
    var hasNext = false
    var index = -1

    override fun hasNext(): Boolean {
        return index + 1 < (objectPool.second as SparseValueArray).size()
    }

    override fun next(): TypedValue {
        return if (hasNext()) {
            hasNext = true
            (objectPool.second as SparseValueArray).valueAt(++index) as TypedValue
        } else {
            ErrorReporter.noSuchElement()
        }
    }

    override fun remove() {
        // This flag records that next() was called since the last remove(), allowing one removal
        // per next().
        if (hasNext) {
            val array = objectPool.second as SparseValueArray
            (array.valueAt(index) as TypedValue).parent = null
            val position = index
            val values = array.values
            val deleted = ContainerMarkers.DELETED
            // The slot is marked deleted in place, not shifted, and hasGarbage flags the array as
            // holding deleted slots.
            if (values[position] !== deleted) {
                values[position] = deleted
                array.hasGarbage = true
            }
            // Steps back one so the following next() reads this same position again.
            index = position - 1
            hasNext = false
        } else {
            ErrorLogger.fail("You must call next() before you can remove an element")
        }
    }
}
