package unnamed

import java.io.Serializable
import kotlin.math.abs

/**
 * A point on the time-line, stored as seconds and nanoseconds from the epoch
 * 1970-01-01T00:00Z.
 */
class InstantTime : Comparable<InstantTime>, Serializable {

    companion object {
        /**
         * Smallest supported instant.
         */
        @JvmField
        val MIN: InstantTime = InstantTime(-31557014167219200L, 0)

        /**
         * Largest supported instant.
         */
        @JvmField
        val MAX: InstantTime = InstantTime(31556889864403199L, 999999999)

    }

    constructor(
        seconds:Long,
        nanos: Int
    ){

        // The upper bound is exclusive, so MAX.seconds is the largest accepted value; nanos is
        // stored as given.
        if ((seconds < -31557014167219200L) || (seconds >= 31556889864403200L)) {
            ErrorLogger.fail("Instant exceeds minimum or maximum instant")
        }
        this.seconds = seconds
        this.nanos = nanos

    }

    /**
     * Number of seconds from the epoch 1970-01-01T00:00:00Z.
     * If the number is negative, it represents seconds before the epoch.
     */
    val seconds: Long

    /**
     * Number of nanoseconds, later along the time-line, from the start of the second.
     */
    val nanos: Int

    /**
     * Compares by seconds first, then by nanoseconds.
     */
    override fun compareTo(other: InstantTime): Int {
        val cmp = seconds.compareTo(other.seconds)
        return if (cmp != 0) {
            cmp
        } else nanos.compareTo(
            other.nanos
        )
    }

    /**
     * Checks if this instant has the same seconds and nanoseconds as the other one.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is InstantTime && this.seconds == other.seconds &&
                nanos == other.nanos
    }

    /**
     * Returns a hash code for this instant.
     */
    override fun hashCode(): Int {
        return seconds.hashCode() + 51 * nanos
    }

    /**
     * A string representation of this instant in ISO-8601 form, in UTC.
     */
    override fun toString(): String {
        val ldtToString: StringBuilder = StringBuilder()
        // floorDiv and mod keep secsOfDay in 0..86399 for negative input: -1 gives epochDay -1 and
        // secsOfDay 86399, printed as 1969-12-31T23:59:59Z.
        val epochDay: Long = seconds.floorDiv(86400L)
        val secsOfDay: Long = seconds.mod(86400L)
        var yearEst: Long
        // number of days since 0000-03-01
        var zeroDay = epochDay + 719468L
        // Years removed here as whole cycles are added back once the year is found.
        var adjust = 0L
        if (zeroDay < 0) {
            // move negative days into the positive range by whole 400 year cycles
            val adjustCycles = (zeroDay + 1) / 146097L - 1
            adjust = adjustCycles * 400
            zeroDay -= adjustCycles * 146097L
        }

        // find the march-based year
        yearEst = (400 * zeroDay + 591) / 146097L

        // doyEst is the day within a March-based year; the subtracted term is the days before that
        // year, leap days included.
        var doyEst = zeroDay - (365 * yearEst + yearEst / 4 - yearEst / 100 + yearEst / 400)
        if (doyEst < 0) {
            // the estimate was one year too high
            yearEst--
            doyEst = zeroDay - (365 * yearEst + yearEst / 4 - yearEst / 100 + yearEst / 400)
        }
        yearEst += adjust
        val marchDoy0 = doyEst.toInt()

        // convert march-based values back to january-based
        val marchMonth0 = (marchDoy0 * 5 + 2) / 153
        val month = (marchMonth0 + 2) % 12 + 1
        val dom = marchDoy0 - (marchMonth0 * 306 + 5) / 10 + 1
        val year = (yearEst + marchMonth0 / 10).toInt()
        val dayOfMonth = dom
        val hour = (secsOfDay / 3600).toInt()
        val min = ((secsOfDay / 60) % 60).toInt()
        val sec = (secsOfDay % 60).toInt()
        // Short years are padded to four digits: 5 becomes 10005, printed as 0005; -5 becomes
        // -10005, printed as -0005 after dropping the 1.
        if (abs(year) < 1000) {
            if (year < 0) {
                ldtToString.append(year - 10000).deleteCharAt(1)
            } else {
                ldtToString.append(year + 10000).deleteCharAt(0)
            }
        } else {
            // Years above 9999 get a leading plus sign, as ISO-8601 expanded years require.
            if (year > 9999) {
                ldtToString.append('+')
            }
            ldtToString.append(year)
        }
        ldtToString.append('-')
        CoroutineLauncher.appendPadded(ldtToString, ldtToString, month)
        ldtToString.append('-')
        CoroutineLauncher.appendPadded(ldtToString, ldtToString, dayOfMonth)
        ldtToString.append('T')
        CoroutineLauncher.appendPadded(ldtToString, ldtToString, hour)
        ldtToString.append(':')
        CoroutineLauncher.appendPadded(ldtToString, ldtToString, min)
        ldtToString.append(':')
        CoroutineLauncher.appendPadded(ldtToString, ldtToString, sec)
        if (nanos != 0) {
            ldtToString.append('.')
            // The fraction uses 3, 6 or 9 digits, the shortest that holds nanos exactly: 500000000
            // prints .500 and 2000 prints .000002.
            if (nanos % 1000000 == 0) {
                ldtToString.append((nanos / 1000000 + 1000).toString().substring(1))
            } else if (nanos % 1000 == 0) {
                ldtToString.append((nanos / 1000 + 1000000).toString().substring(1))
            } else {
                ldtToString.append((nanos.toLong() + 1000000000L).toString().substring(1))
            }
        }
        ldtToString.append('Z')
        return ldtToString.toString()
    }

}
