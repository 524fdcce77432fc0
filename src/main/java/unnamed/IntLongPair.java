/*
 * Immutable holder of one int and one long, set in the constructor.
 */
package unnamed;

public final class IntLongPair {
    public final int id;
    public final long timestamp;
    public IntLongPair(int id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
