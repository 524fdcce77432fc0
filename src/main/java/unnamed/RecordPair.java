/*
 * Holds two RecordValue references in constructor argument order.
 */
package unnamed;

public final class RecordPair {

    public final RecordValue first;
    public final RecordValue second;

    public RecordPair(RecordValue value,RecordValue value1) {

        this.first = value;
        this.second = value1;
    }
}
