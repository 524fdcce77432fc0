package unnamed

import kotlin.random.Random

/**
 * A Remote Config code forced into a range (coerceIn), and a random draw.
 */
object MathUtils {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Long, min: Int, max: Int): Int = value.coerceIn(min.toLong(), max.toLong()).toInt()

    @JvmStatic
    fun compareFlag(value: Int, min: Int, max: Int): Int = clamp(value, min, max)

    @JvmStatic
    fun resolveValue(value: Int, min: Int, max: Int): Int = clamp(value, min, max)

    /** A random Int from [from] until [until] (exclusive). */
    @JvmStatic
    fun randomInt(random: Random, from: Int, until: Int): Int = random.nextInt(from, until)
}
