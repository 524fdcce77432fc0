/*
 * Defines one iterator type with two behaviours, chosen by the constructor. It either maps each
 * item of a MappedSequence's source through its transformer, or walks views in pre-order,
 * descending into the iterator that ViewGroupHolder builds for each ViewGroup. In tree mode,
 * container is a stack of suspended parent iterators, and iterator always points at the level
 * being walked.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Mode 0 maps the items of a [MappedSequence]; mode 1 walks a view tree depth-first,
 * keeping the parents' iterators on a stack.
 */
class ViewHierarchyIterator : Iterator<Any?> {
    val mode: Int
    val container: Any
    /**
     * In mode 0 this is the source iterator; in mode 1 it is the current tree level.
     */
    var iterator: Iterator<Any?>

    constructor(iterator: Iterator<Any?>) {
        mode = 1
        container = ArrayList<Iterator<Any?>>()
        this.iterator = iterator
    }

    constructor(sequence: MappedSequence) {
        mode = 0
        container = sequence
        iterator = sequence.source.iterator()
    }

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        if (mode == 0) {
            val mapped = container as MappedSequence
            return mapped.transformer.invoke(iterator.next())
        } else {
            val current = iterator.next()
            val stack = container as ArrayList<Iterator<Any?>>
            // In mode 1 every element must be a View, or the cast throws ClassCastException.
            val nextView = current as View

            val group = nextView as? ViewGroup
            var childIterator: Iterator<Any?>? = null
            if (group != null) {
                childIterator = ViewGroupHolder(group)
            }

            // A non-empty group saves the current level and descends, so the group's items come
            // right after the group itself.
            if (childIterator != null && childIterator.hasNext()) {
                stack.add(iterator)
                iterator = childIterator
            } else {
                // Pops exhausted levels until one still has items or the stack is empty, which
                // keeps hasNext correct while it checks only iterator.
                while (!iterator.hasNext() && !stack.isEmpty()) {
                    iterator = stack.last()
                    stack.removeLast()
                }
            }
            return current
        }
    }
}
