/*
 * Stores Serializable argument values in a Bundle under a key and reads them back, limited to one
 * class. The one-argument constructor rejects enum classes, while the two-argument constructor
 * passes false to the supertype and skips that check. Values cannot be parsed from strings, and
 * two instances are equal when they hold the same class.
 */
package unnamed

import android.os.Bundle
import java.io.Serializable

/**
 * Navigation argument type for serializable objects.
 */
public open class SerializableNavType<D : Serializable> : rf3<D> {

    private val clazz: Class<D>

    /**
     * Creates a new SerializableNavType for the given [Serializable] class; enum classes are rejected.
     */
    public constructor(clazz: Class<D>) : super(true) {
        if (!Serializable::class.java.isAssignableFrom(clazz)) {
            MultiTaskHandler.throwIllegalArgumentPair(clazz, " does not implement Serializable.")
        }
        // enum classes are rejected
        if (clazz.isEnum) {
            MultiTaskHandler.throwIllegalArgumentPair(clazz, " is an Enum. You should use EnumType instead.")
        }
        this.clazz = clazz
    }

    public constructor(marker: Int, clazz: Class<D>) : super(false) {
        if (!Serializable::class.java.isAssignableFrom(clazz)) {
            MultiTaskHandler.throwIllegalArgumentPair(clazz, " does not implement Serializable.")
        }
        this.clazz = clazz
    }

    @Suppress("UNCHECKED_CAST")
    final override fun a(bundle: Bundle, key: String): D? = bundle.get(key) as D?
    final override fun e(key: String, value: D, bundle: Bundle) {
        // Class.cast throws ClassCastException when the value is not an instance of clazz, so a
        // wrong type fails before anything is put into the bundle.
        clazz.cast(value) // ensuring SerializableNavType _only_ stores the specified D type
        bundle.putSerializable(key, value)
    }

    override fun b(): String = clazz.name

    override fun d(value: String): D {
        throw UnsupportedOperationException("Serializables don't support default values.")
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializableNavType<*>) return false
        return clazz == other.clazz
    }

    final override fun hashCode(): Int {
        return clazz.hashCode()
    }
}
