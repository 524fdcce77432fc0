/*
 * Mutable start and end pair; the no-argument constructor sets both to Long.MIN_VALUE + 1, and the
 * others store the given values.
 */
package unnamed;

public final class TimeRange {
    public long startUs;
    public long endUs;

    public TimeRange() {
        this.startUs = -9223372036854775807L;
        this.endUs = -9223372036854775807L;
    }

    public TimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public TimeRange(long startUs, long endUs, int tag) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
