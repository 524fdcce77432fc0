/*
 * Wraps a KType and passes every KType property through to the wrapped instance. Equality holds
 * only between wrappers whose wrapped types are equal and whose KClass classifiers share a Java
 * class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class KTypeWrapper(
    val wrapped: KType,
) : KType {

    override val annotations: List<Annotation>
        get() = wrapped.annotations

    override val arguments: List<KTypeProjection>
        get() = wrapped.arguments

    override val classifier: KClassifier?
        get() = wrapped.classifier

    override val isMarkedNullable: Boolean
        get() = wrapped.isMarkedNullable

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Only another KTypeWrapper with an equal wrapped type gets past this check; a plain KType
        // gives null here and fails.
        if (wrapped != (other as? KTypeWrapper)?.wrapped) return false
        val classifier = wrapped.classifier
        if (classifier is KClass<*>) {
            val otherClassifier = (other as? KType)?.classifier
            if (otherClassifier !is KClass<*>) return false
            return classifier.java == otherClassifier.java
        } else {
            return false
        }
    }

    /**
     * Uses only the wrapped type, which any two equal wrappers share.
     */
    override fun hashCode(): Int = wrapped.hashCode()

    override fun toString(): String = "KTypeWrapper: $wrapped"
}
