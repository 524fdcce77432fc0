/*
 * Forwards each overridden Random2 method to Random2.defaultInstance, so every instance draws from
 * that one shared generator. The marker argument is unused, and the 0 given to the Random2
 * constructor plays no part in these overridden calls.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

// Delegates every call to the shared default instance.
class RandomDefault(marker: DefaultConstructorMarker?) : Random2(0),
    Serializable {
    override fun nextBits(bitCount: Int): Int = Random2.defaultInstance.nextBits(bitCount)

    override fun nextInt(): Int = Random2.defaultInstance.nextInt()

    override fun nextInt(until: Int): Int = Random2.defaultInstance.nextInt(until)

    override fun nextIntBounded(bound: Int): Int = Random2.defaultInstance.nextIntBounded(bound)
}
