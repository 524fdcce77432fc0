/*
 * Immutable pair of strings; first must be non-null, while second may be null.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        first.getClass();
        this.first = first;
        this.second = second;
    }
}
