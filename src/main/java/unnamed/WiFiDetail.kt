/*
 * Holds a Wi-Fi identifier, a capabilities string and a signal value, and bases ordering, equality
 * and hashing on the identifier alone.
 */
package unnamed

data class WiFiDetail(
    val wiFiIdentifier: WiFiIdentifier = WiFiIdentifier.DEFAULT,
    val capabilities: String = "",
    val wiFiSignal: WifiSignal = WifiSignal.DEFAULT,
) : Comparable<WiFiDetail> {
    /**
     * These body properties are not constructor parameters, so every instance has the default
     * additional value and an empty children list, and copy() can't set them.
     */
    val wiFiAdditional: WiFiAdditional = WiFiAdditional.DEFAULT
    val children: List<WiFiDetail> = emptyList()
    override fun compareTo(other: WiFiDetail): Int = this.wiFiIdentifier.compareWith(other.wiFiIdentifier)

    // Equality and hashing depend on the identifier only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match means a subclass instance is never equal to a WiFiDetail. Two
        // details with the same identifier but different capabilities or signal are equal and hash
        // alike, so a set keeps only one of them.
        if (WiFiDetail::class.java != other?.javaClass) return false
        other as WiFiDetail
        return wiFiIdentifier == other.wiFiIdentifier
    }

    override fun hashCode(): Int = wiFiIdentifier.hashCode()

    override fun toString(): String =
        "WiFiDetail(wiFiIdentifier=" + wiFiIdentifier + ", capabilities=" + capabilities + ", wiFiSignal=" + wiFiSignal +
            ", wiFiAdditional=" + wiFiAdditional + ", children=" + children + ")"

    companion object {
        val DEFAULT: WiFiDetail = WiFiDetail()
    }
}
