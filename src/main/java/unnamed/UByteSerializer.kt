/*
 * Writes and reads UByte through the inline form of the Byte serializer, using a single descriptor
 * named kotlin.UByte for both directions.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UByteSerializer : KSerializer<UByte> {
    override val descriptor: SerialDescriptor = DelayHelper.inlineDescriptor(Byte.serializer(), "kotlin.UByte")

    override fun serialize(encoder: Encoder, value: UByte) {
        // toByte keeps the bits, so 200u is written as -56, and toUByte in deserialize turns -56
        // back into 200u.
        encoder.encodeInline(descriptor).encodeByte(value.toByte())
    }

    override fun deserialize(decoder: Decoder): UByte {
        return decoder.decodeInline(descriptor).decodeByte().toUByte()
    }

}
