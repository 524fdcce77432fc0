package unnamed

/**
 * The three WiFi bands the analyzer tab switches between. Each knows its frequency range, how a
 * frequency maps to a channel number, and the channel windows its graph pages through.
 */
enum class WifiBand(
    val label: String,
    val frequencyRange: IntRange,
    val channelRanges: List<IntRange>,
) {
    GHZ2("2.4 GHz", 2400..2499, listOf(1..14)),
    GHZ5("5 GHz", 4900..5899, listOf(32..68, 96..144, 149..177)),
    GHZ6("6 GHz", 5925..7125, listOf(1..93, 97..189, 193..233));

    fun contains(frequency: Int): Boolean = frequency in frequencyRange

    /** Channel number of a primary or centre frequency in this band. */
    fun channelOf(frequency: Int): Int = when (this) {
        GHZ2 -> if (frequency == 2484) 14 else (frequency - 2407) / 5
        GHZ5 -> (frequency - 5000) / 5
        GHZ6 -> if (frequency == 5935) 2 else (frequency - 5950) / 5
    }

    companion object {
        @JvmStatic
        fun of(frequency: Int): WifiBand? = values().firstOrNull { it.contains(frequency) }
    }
}
