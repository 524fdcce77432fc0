/*
 * Stores a length of time in a single Long: nanoseconds for smaller magnitudes and milliseconds
 * beyond that, with the unit kept in the low bit. Addition returns to the nanosecond unit whenever
 * the result fits, so small values stay exact. Values that grow larger are cut to milliseconds and
 * clamped at the two infinite limits. Comparison, whole-unit conversion and formatting all decode
 * the same bit layout. The formatting writes days, hours, minutes and seconds, or ms/us/ns for
 * durations shorter than a second.
 */
package unnamed

// The lowest bit of rawValue holds the unit (0 = nanoseconds, 1 = milliseconds), the rest holds the value.
@JvmInline
public value class Duration internal constructor(private val rawValue: Long) : Comparable<Duration> {

    /**
     * Adds a millisecond value to a nanosecond value, for example 5 ms plus 2_500_000 ns:
     * otherMillis is 2, the sum is 7 ms, and since that fits, the result is 7_000_000 + 500_000 =
     * 7_500_000 ns with no precision lost.
     */
    private fun addValuesMixedRanges(thisMillis: Long, otherNanos: Long): Duration {
        val otherMillis = otherNanos / 1_000_000L
        val resultMillis = addMillis(thisMillis, otherMillis)
        return if (resultMillis in -4611686018426L until 4611686018427L) {
            durationOfNanos(resultMillis * 1_000_000L + (otherNanos - otherMillis * 1_000_000L))
        } else {
            durationOfMillis(resultMillis)
        }
    }

    /**
     * Prints whole, then the fraction left-padded to fractionalSize digits with trailing zeros
     * removed. For example, whole 1 with fraction 500_000 of size 6 gives "1.5ms".
     */
    private fun appendFractional(
        builder: StringBuilder,
        whole: Int,
        fractional: Int,
        fractionalSize: Int,
        unit: String,
        isoZeroes: Boolean,
    ) {
        builder.append(whole)
        if (fractional != 0) {
            builder.append('.')
            val fractionalText = fractional.toString().padStart(fractionalSize, '0')
            // Gives the digit count up to the last non-zero digit. For "123400" that is 4, which
            // the grouping branch rounds up to 6 digits.
            val nonZeroDigits = fractionalText.indexOfLast { it != '0' } + 1
            if (!isoZeroes && nonZeroDigits < 3) {
                builder.append(fractionalText, 0, nonZeroDigits)
            } else {
                // round the shown digits up to whole groups of three
                builder.append(fractionalText, 0, (nonZeroDigits + 2) / 3 * 3)
            }
        }
        builder.append(unit)
    }

    override fun compareTo(other: Duration): Int {
        val thisRaw = this.rawValue
        val otherRaw = other.rawValue
        val signAndUnitBits = thisRaw xor otherRaw
        // A negative xor means the signs differ, and with equal unit bits the shifted values keep
        // their order. In both cases comparing the raw longs directly is correct.
        if (signAndUnitBits < 0L || (signAndUnitBits.toInt() and 1) == 0) {
            return thisRaw.compareTo(otherRaw)
        }
        // same sign, different units: the value in milliseconds has the larger magnitude
        val unitDifference = (thisRaw.toInt() and 1) - (otherRaw.toInt() and 1)
        // For negative values the larger magnitude is the smaller duration, so the result flips.
        return if (thisRaw < 0L) -unitDifference else unitDifference
    }

    public val inWholeMilliseconds: Long
        get() = if ((rawValue.toInt() and 1) == 1 && !isInfinite()) rawValue shr 1 else toLong(DurationUnit.MILLISECONDS)

    public val nanosecondsComponent: Int
        get() = if (isInfinite()) {
            0
        } else {
            (if ((rawValue.toInt() and 1) == 1) (rawValue shr 1) % 1000L * 1_000_000L else (rawValue shr 1) % 1_000_000_000L).toInt()
        }

    public fun isInfinite(): Boolean = rawValue == INFINITE.rawValue || rawValue == NEG_INFINITE.rawValue

    public operator fun plus(other: Duration): Duration {
        val thisRaw = this.rawValue
        val otherRaw = other.rawValue
        val unitBit = thisRaw.toInt() and 1
        if (unitBit == (otherRaw.toInt() and 1)) {
            if (unitBit == 0) {
                val result = (thisRaw shr 1) + (otherRaw shr 1)
                // Nanosecond sums that leave this range are stored as milliseconds by truncating
                // division. The sub-millisecond part of such large sums is dropped.
                return if (result in -4611686018426999999L until 4611686018427000000L) {
                    durationOfNanos(result)
                } else {
                    durationOfMillis(result / 1_000_000L)
                }
            }
            val result = addMillis(thisRaw shr 1, otherRaw shr 1)
            // addMillis returning UNDEFINED_SUM means the two operands were infinities of opposite
            // sign, which has no defined sum.
            if (result == 9223372036854759646L) {
                throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
            }
            // Sums that land exactly on an infinite bound stay infinite.
            if (result == 4611686018427387903L || result == -4611686018427387903L) {
                return durationOfMillis(result)
            }
            // Small millisecond sums are re-encoded in nanoseconds, for example 3 ms becomes
            // 3_000_000 ns, so that later arithmetic keeps exact precision.
            if (result in -4611686018426L until 4611686018427L) {
                return durationOfNanos(result * 1_000_000L)
            }
            // Larger sums are clamped to the infinite bounds, so any overflow becomes INFINITE or
            // NEG_INFINITE.
            return durationOfMillis(result.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }
        return if (unitBit == 1) {
            addValuesMixedRanges(thisRaw shr 1, otherRaw shr 1)
        } else {
            addValuesMixedRanges(otherRaw shr 1, thisRaw shr 1)
        }
    }

    public fun toLong(unit: DurationUnit): Long {
        // The infinities convert to the extreme Long values in every unit.
        if (rawValue == INFINITE.rawValue) {
            return Long.MAX_VALUE
        }
        if (rawValue == NEG_INFINITE.rawValue) {
            return Long.MIN_VALUE
        }
        val sourceUnit = if ((rawValue.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
        return unit.timeUnit.convert(rawValue shr 1, sourceUnit.timeUnit)
    }

    public override fun toString(): String {
        if (rawValue == 0L) {
            return "0s"
        }
        if (rawValue == INFINITE.rawValue) {
            return "Infinity"
        }
        if (rawValue == NEG_INFINITE.rawValue) {
            return "-Infinity"
        }
        val isNegative = rawValue < 0L
        val builder = StringBuilder()
        if (isNegative) {
            builder.append('-')
        }
        val absolute = if (rawValue < 0L) {
            // Negates the payload but keeps the unit bit. For -5 ns, raw -10 gives payload -5,
            // then 5, then shifted back to 10.
            Duration(((-(rawValue shr 1)) shl 1) + (rawValue.toInt() and 1))
        } else {
            this
        }
        val days = absolute.toLong(DurationUnit.DAYS)
        val hours = if (absolute.isInfinite()) 0 else (absolute.toLong(DurationUnit.HOURS) % 24L).toInt()
        val minutes = if (absolute.isInfinite()) 0 else (absolute.toLong(DurationUnit.MINUTES) % 60L).toInt()
        val seconds = if (absolute.isInfinite()) 0 else (absolute.toLong(DurationUnit.SECONDS) % 60L).toInt()
        val nanoseconds = absolute.nanosecondsComponent
        val hasDays = days != 0L
        val hasHours = hours != 0
        val hasMinutes = minutes != 0
        val hasSeconds = seconds != 0 || nanoseconds != 0
        var components = 0
        if (hasDays) {
            builder.append(days)
            builder.append('d')
            components = 1
        }
        // Hours are printed as filler when days are shown together with a lower component. For
        // example, 1 day and 5 minutes prints as "1d 0h 5m".
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            if (components++ > 0) {
                builder.append(' ')
            }
            builder.append(hours)
            builder.append('h')
        }
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            if (components++ > 0) {
                builder.append(' ')
            }
            builder.append(minutes)
            builder.append('m')
        }
        if (hasSeconds) {
            if (components++ > 0) {
                builder.append(' ')
            }
            // A duration under one second with no larger part uses a smaller unit. For example,
            // 1_500_000 ns prints as "1.5ms" and 2_500 ns prints as "2.5us".
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanoseconds >= 1_000_000) {
                    appendFractional(builder, nanoseconds / 1_000_000, nanoseconds % 1_000_000, 6, "ms", false)
                } else if (nanoseconds >= 1_000) {
                    appendFractional(builder, nanoseconds / 1_000, nanoseconds % 1_000, 3, "us", false)
                } else {
                    builder.append(nanoseconds)
                    builder.append("ns")
                }
            } else {
                appendFractional(builder, seconds, nanoseconds, 9, "s", false)
            }
        }
        // A negative value with several parts is bracketed after the minus sign, for example "-(1h
        // 30m)". A single part stays as, for example, "-5s".
        if (isNegative && components > 1) {
            builder.insert(1, '(').append(')')
        }
        return builder.toString()
    }

    public companion object {
        /**
         * These are the largest millisecond payloads that fit beside the unit bit, and plus clamps
         * to them.
         */
        public val INFINITE: Duration = durationOfMillis(4611686018427387903L)
        public val NEG_INFINITE: Duration = durationOfMillis(-4611686018427387903L)

        /**
         * This is the same sentinel plus checks for when opposite infinities are added.
         */
        public val UNDEFINED_SUM: Long = 9223372036854759646L
    }
}
