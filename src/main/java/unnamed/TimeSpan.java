/*
 * Splits a unit count into tens and a remainder; for example, 25 gives wholeUnits 2 and
 * remainderUnits 5.
 */
package unnamed;

public final class TimeSpan {
    public static final TimeSpan INFINITE = new TimeSpan(4611686018427387903L, true);
    public final long remainderUnits;
    public final long wholeUnits;

    public TimeSpan(long units, boolean normalized) {
        // Java division truncates toward zero, so -25 gives -2 and -5.
        this.wholeUnits = units / 10L;
        this.remainderUnits = units % 10L;
    }
}
