/*
 * A Kotlin Sequence that can also return another Sequence chosen by an int index.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface IndexedSequence extends Sequence {
    Sequence sequenceAt(int index);
}
