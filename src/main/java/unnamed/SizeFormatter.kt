package unnamed

import java.util.Locale

/**
 * Formats a size figure with a fixed number of decimal places, e.g. formatSize(1.5, 2) is "1.50".
 */
object SizeFormatter {
    @JvmStatic
    fun formatSize(value: Double, places: Int): String = String.format(Locale.ROOT, "%.${places}f", value)
}
