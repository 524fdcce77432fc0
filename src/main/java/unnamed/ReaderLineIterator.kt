/*
 * Turns a buffered reader into a Kotlin iterator of lines. hasNext reads one line ahead and holds
 * it until next takes it, so several hasNext calls in a row read only one line.
 */
package unnamed

import java.io.BufferedReader

class ReaderLineIterator(val readerHolder: ReaderLineSource) : Iterator<String> {
    var pendingLine: String? = null
    var exhausted: Boolean = false

    override fun hasNext(): Boolean {
        if (pendingLine == null && !exhausted) {
            pendingLine = (readerHolder.reader as BufferedReader).readLine()
            if (pendingLine == null) {
                // After readLine returns null, this flag stops any further reads, so hasNext keeps
                // returning false.
                exhausted = true
            }
        }

        return pendingLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            CoroutineUtils.throwNoSuchElement()
            throw NoSuchElementException()
        }

        val line = pendingLine
        pendingLine = null
        return line!!
    }
}
