/*
 * Describes a serializable type from a builder's collected element data, copied into arrays
 * indexed by element position, plus a map from name to index. The index accessors read these
 * arrays directly and assume each has at least elementCount entries, since elementCount is passed
 * in separately. Equality looks at serial name, type parameters, count, and each element's serial
 * name and kind, not at element names or annotations.
 */
package unnamed

import java.util.HashSet

class SerialDescriptorImpl(
    val name: String,
    val kind: NavControllerLookup,
    val elementCount: Int,
    typeParameters: List<*>,
    listBase: JsonTypeBuilder
) : AndroidSavedStateRegistry, ByteString2 {
    override val annotations: List<*> = listBase.annotations

    /**
     * Duplicate element names collapse here, while elementNames keeps every position.
     */
    val uniqueNames: HashSet<String> = listBase.elementNames.toHashSet()

    val elementNames: Array<String> = listBase.elementNames.toTypedArray()
    val elementDescriptors: Array<AndroidSavedStateRegistry> = DescriptorArrays.fromList(listBase.elementDescriptors)

    val elementAnnotations: Array<List<*>> =
        listBase.elementAnnotations.toTypedArray()

    val elementOptional: BooleanArray = listBase.elementOptionality.toBooleanArray()

    /**
     * With duplicate names, toMap keeps the last index.
     */
    val elementIndices: Map<String, Int> =
        elementNames.withIndex().map { it.value to it.index }.toMap()

    val typeParameterDescriptors: Array<AndroidSavedStateRegistry> = DescriptorArrays.fromList(typeParameters)

    val hashLazy: LazyValue = CoroutineUtils.lazyOf(SerialDescriptorImplHash(18, this))

    override fun elementsCount(): Int = elementCount

    override fun elementAnnotationsAt(index: Int): List<*> = elementAnnotations[index]

    override fun elementDescriptorAt(index: Int): AndroidSavedStateRegistry = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Only another SerialDescriptorImpl can be equal; other implementations of the same
            // interface never are.
            if (other is SerialDescriptorImpl) {
                val descriptor = other as AndroidSavedStateRegistry
                if (name == descriptor.serialName()) {
                    if (typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) {
                        if (elementCount == descriptor.elementsCount()) {
                            for (i in 0 until elementCount) {
                                if (elementDescriptors[i].serialName() != descriptor.elementDescriptorAt(i).serialName()
                                    || elementDescriptors[i].descriptorKind() != descriptor.elementDescriptorAt(i).descriptorKind()
                                ) {
                                    return false
                                }
                            }
                            return true
                        }
                    }
                }
            }
            return false
        }
        return true
    }

    override fun elementNameAt(index: Int): String = elementNames[index]
    /**
     * The hash comes from hashLazy, which SerialDescriptorImplHash builds over this descriptor.
     */
    override fun hashCode(): Int = (hashLazy.value as Number).toInt()
    override fun serialName(): String = name
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    override fun toString(): String = DescriptorStrings.describe(this)

    /**
     * -3 signals a name with no matching element.
     */
    override fun elementIndexOf(name: String): Int = elementIndices[name] ?: -3

    override fun descriptorKind(): NavControllerLookup = kind

    override fun serialNames(): Set<*> = uniqueNames
}
