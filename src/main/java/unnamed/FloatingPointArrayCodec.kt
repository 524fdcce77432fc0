/*
 * Encodes and decodes double or float arrays as a length-delimited field, with kind 0 meaning
 * double and 1 meaning float, fixed by which secondary constructor is used. Every method switches
 * on kind and casts the value to the matching array type, so passing the other array type fails
 * with a ClassCastException. Elements are written one by one through elementCodec, while sizes
 * come straight from fixed element widths. Null or empty arrays are neither written nor counted
 * when tagged.
 */
package unnamed

class FloatingPointArrayCodec private constructor(
    val kind: Int,
    val elementCodec: PrimitiveCodec<Any?>,
) : BaseCodec<Any?>(
    wireType = WireType.LENGTH_DELIMITED,
    type = when (kind) {
        0 -> DoubleArray::class
        else -> FloatArray::class
    },
    elementType = elementCodec.elementType,
    emptyBytes = when (kind) {
        0 -> DoubleArray(0)
        else -> FloatArray(0)
    },
    packedCapacity = 32
) {
    // The single-argument form selects the double variant, kind 0.
    constructor(elementCodec: PrimitiveCodec<Any?>) : this(0, elementCodec)

    // The byte parameter only selects the float variant.
    constructor(elementCodec: PrimitiveCodec<Any?>, marker: Byte) : this(1, elementCodec)

    override fun read(input: InputStreamHolder): Any? = when (kind) {
        // Reads a single fixed64 value, turns its bits into a Double and wraps it in a one-element
        // array; the float branch does the same with fixed32.
        0 -> doubleArrayOf(input.readFixed64().let { Double.fromBits(it) })
        else -> floatArrayOf(input.readFixed32().let { Float.fromBits(it) })
    }

    override fun readElement(n: NotificationParams): Any? = when (kind) {
        0 -> doubleArrayOf((n.value as InputStreamHolder).readFixed64().let { Double.fromBits(it) })
        else -> floatArrayOf((n.value as InputStreamHolder).readFixed32().let { Float.fromBits(it) })
    }

    override fun write(writer: Provider3, value: Any?) {
        when (kind) {
            0 -> (value as DoubleArray).forEach { elementCodec.write(writer, it) }
            else -> (value as FloatArray).forEach { elementCodec.write(writer, it) }
        }
    }

    override fun writeTagged(writer: Provider3, tag: Int, value: Any?) {
        when (kind) {
            0 -> {
                // Skipping null or empty arrays here matches computeTaggedSize, which returns 0
                // for the same cases, so the computed size agrees with what is written.
                val array = value as DoubleArray?
                if (array != null && array.size != 0) {
                    super.writeTagged(writer, tag, value)
                }
            }

            else -> {
                val array = value as FloatArray?
                if (array != null && array.size != 0) {
                    super.writeTagged(writer, tag, value)
                }
            }
        }
    }

    // Doubles count 8 bytes each and floats 4, so 3 doubles give 24 and 3 floats give 12, with no
    // tag or length prefix included.
    override fun computeSize(value: Any?): Int = when (kind) {
        0 -> {
            var size = 0
            (value as DoubleArray).forEach {
                elementCodec.computeSize(it)
                size += 8
            }
            size
        }
        else -> 0 + (value as FloatArray).size * 4
    }

    override fun computeTaggedSize(tag: Int, value: Any?): Int = when (kind) {
        0 -> {
            val array = value as DoubleArray?
            if (array == null || array.size == 0) {
                0
            } else {
                super.computeTaggedSize(tag, value)
            }
        }

        else -> {
            val array = value as FloatArray?
            if (array == null || array.size == 0) {
                0
            } else {
                super.computeTaggedSize(tag, value)
            }
        }
    }
}
