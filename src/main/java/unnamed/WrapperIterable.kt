/*
 * Iterable whose iterator is chosen by kind: 0 walks an ElementContainer, and any other value
 * walks a MultiTypeContainer.
 */
package unnamed

class WrapperIterable(
    val kind: Int,
    val source: Any
) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> ElementContainerIterator(source as ElementContainer)
        else -> MultiTypeIterator(source as MultiTypeContainer)
    }
}
