/*
 * Describes the serial shape of a JSON object as a map from string keys to JSON elements. It fixes
 * its own name, kind and flags, and forwards index, annotation and element-descriptor lookups to a
 * map-like descriptor built from the string and JSON element descriptors.
 */
package unnamed

object JsonObjectDescriptor : SerialDescriptor {
    const val SERIAL_NAME: String = "kotlinx.serialization.json.JsonObject"

    private val delegate: MapLikeDescriptor = run {
        String.serializer()
        MapLikeDescriptor(
            "kotlin.collections.LinkedHashMap",
            StringSerializer.descriptor,
            JsonElementSerializer.descriptor
        )
    }

    override val serialName: String = SERIAL_NAME
    override val kind: SerialKind
        get() = SerialKinds.MAP

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override val annotations: List<Annotation>
        get() = emptyList()

    /**
     * There are two elements, matching the key and value descriptors given to the delegate.
     */
    override val elementsCount: Int
        get() = 2

    /**
     * There is no range check here, unlike the delegated lookups: any index, even -1, comes back
     * as its decimal text, for example "-1".
     */
    override fun getElementName(index: Int): String {
        return index.toString()
    }

    override fun getElementIndex(name: String): Int {
        return delegate.getElementIndex(name)
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return delegate.getElementAnnotations(index)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return delegate.getElementDescriptor(index)
    }

    // The delegate still validates the index, but no element is ever optional.
    override fun isElementOptional(index: Int): Boolean {
        delegate.isElementOptional(index)
        return false
    }
}
