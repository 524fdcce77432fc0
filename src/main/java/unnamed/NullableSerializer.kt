/*
 * Wraps a serializer for a non-null type so that values of the nullable type can be written and
 * read. Encoding writes either the wrapped value or an explicit null. Decoding reads a not-null
 * mark first to choose between the two.
 */
package unnamed

internal class NullableSerializer<T : Any>(private val serializer: DeferredResult<T>) : DeferredResult<T?> {
    override val descriptor: SerialDescriptor = NullableDescriptor(serializer.descriptor)

    override fun deserialize(decoder: Decoder): T? {
        return if (decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(serializer)
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes must match exactly, so a subclass wrapping the same serializer is never equal;
        // beyond that, equality and the hash come only from the wrapped serializer.
        if (other == null || this::class.java != other::class.java) return false

        other as NullableSerializer<*>
        return serializer == other.serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.encodeSerializableValue(serializer, value)
        } else {
            encoder.encodeNull()
        }
    }
}
