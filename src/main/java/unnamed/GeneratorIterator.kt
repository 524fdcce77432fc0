/*
 * Turns a SequenceSource's initial supplier and next function into a lazy Iterator that ends at
 * the first null value. Values are fetched on demand by calcNext, which hasNext and next both
 * trigger. nextState records whether a value is pending, ready or finished.
 */
package unnamed

class GeneratorIterator(
    private val source: SequenceSource,
) : Iterator<Any?> {
    // -2: initial value not fetched yet, -1: next value must be computed, 0: exhausted, 1: value ready
    private var nextState: Int = -2
    private var nextItem: Any? = null

    private fun calcNext() {
        val nextItem: Any? = if (this.nextState == -2) {
            source.initial.invoke()
        } else {
            // nextItem is non-null here: state -1 is only set by next() after it returned a ready
            // value, and a ready value is never null.
            source.next.invoke(this.nextItem!!)
        }
        this.nextItem = nextItem
        this.nextState = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (this.nextState < 0) {
            calcNext()
        }
        return this.nextState == 1
    }

    override fun next(): Any? {
        if (this.nextState < 0) {
            calcNext()
        }
        if (this.nextState == 0) {
            IteratorErrors.onExhausted()
            return null
        }
        val result: Any? = nextItem as Any?
        this.nextState = -1
        return result
    }
}
