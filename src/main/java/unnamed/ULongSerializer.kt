/*
 * Hands the encoder the Long with the same bits as the ULong and turns the decoder's Long back
 * with toULong, so values above Long.MAX_VALUE pass as negatives.
 */
package unnamed

object ULongSerializer : DeferredResult<ULong> {
    override val descriptor: gq4 =
        DelayHelper.createPrimitiveDescriptor(zx2.a, "kotlin.ULong")

    override fun serialize(encoder: j51, value: ULong) {

        encoder.i(ULongSerializer.descriptor).r(value.toLong())

    }

    override fun deserialize(decoder: xp0): ULong {

        val decodedLong = decoder.k(ULongSerializer.descriptor).m()
        return decodedLong.toULong()

    }
}
