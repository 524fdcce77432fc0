/*
 * Enumerates seven instrument kinds; the ordinals follow declaration order, starting with COUNTER.
 */
package unnamed;

public enum InstrumentType {
    COUNTER,
    UP_DOWN_COUNTER,
    HISTOGRAM,
    OBSERVABLE_COUNTER,
    OBSERVABLE_UP_DOWN_COUNTER,
    OBSERVABLE_GAUGE,
    GAUGE
}
