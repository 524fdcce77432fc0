/*
 * Holds one Wi-Fi scan reading and derives standard as the first LocaleCode whose frequency range
 * contains primaryFrequency. Equality and hashing use only primaryFrequency and wiFiWidth, so
 * readings that differ in level, center frequency or timestamp compare equal and share a hash.
 */
package unnamed

class WifiSignal(
    val primaryFrequency: Int,
    val centerFrequency: Int,
    val wiFiWidth: WiFiWidth,
    val level: Int,
    val is80211mc: Boolean,
    val wiFiStandard: WiFiStandard,
    val timestamp: Long
) {
    /**
     * Computed once at construction; if no range contains primaryFrequency, GHZ2 is used.
     */
    val standard: LocaleCode = LocaleCode.allValues().firstOrNull { it.frequencyRange.contains(primaryFrequency) } ?: LocaleCode.GHZ2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WifiSignal
        if (primaryFrequency != other.primaryFrequency) return false
        return wiFiWidth == other.wiFiWidth
    }

    override fun hashCode(): Int {
        var result = primaryFrequency
        result = 31 * result + wiFiWidth.hashCode()
        return result
    }

    override fun toString(): String {
        return "WiFiSignal(primaryFrequency=$primaryFrequency, centerFrequency=$centerFrequency, wiFiWidth=$wiFiWidth, " +
                "level=$level, is80211mc=$is80211mc, wiFiStandard=$wiFiStandard, timestamp=$timestamp)"
    }

    companion object {
        val DEFAULT = WifiSignal(0, 0, WiFiWidth.MHZ_20, 0, false, WiFiStandard.UNKNOWN, 0)
    }
}
