/*
 * Holds a key together with the two values seen for it, and builds the exception that describes
 * the clash.
 */
package unnamed;

public final class DuplicateKeyEntries {
    public final Object key;
    public final Object newValue;
    public final Object oldValue;

    public DuplicateKeyEntries(Object key, Object oldValue, Object newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    /**
     * Returns the exception rather than throwing it, so the caller throws. Key a, old 1 and new 2
     * give "Multiple entries with same key: a=1 and a=2", and String.valueOf prints null parts as
     * "null".
     */
    public final IllegalArgumentException duplicateKeyError() {
        String string2 = String.valueOf(this.key);
        String string3 = String.valueOf(this.oldValue);
        String string4 = String.valueOf(this.key);
        String string5 = String.valueOf(this.newValue);
        String string6 = new StringBuilder("Multiple entries with same key: ").append(string2).append("=").append(string3).append(" and ").append(string4).append("=").append(string5).toString();
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(string6);
        return illegalArgumentException;
    }
}
