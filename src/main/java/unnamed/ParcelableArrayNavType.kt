/*
 * Passes arrays of one Parcelable class through a Bundle as a navigation argument type; the array
 * class is resolved once in init and then serves as the name, the put check, equality and hash.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

/** NavType for Parcelable array. */
public class ParcelableArrayNavType(c: Class<*>) :
    ArrayNavType<Array<Parcelable>?>(true) {

    val arrayClass: Class<out Array<Parcelable>>

    init {
        if (Parcelable::class.java.isAssignableFrom(c)) {
            arrayClass = try {
                // Builds the JVM array class name, e.g. c android.content.Intent gives
                // [Landroid.content.Intent;.
                Class.forName("[L${c.name};") as Class<out Array<Parcelable>>
            } catch (e: ClassNotFoundException) {
                throw e
            }
        } else {
            throw IllegalArgumentException("$c does not implement Parcelable.")
        }
    }

    override fun get(bundle: Bundle, key: String): Array<Parcelable>? {
        return bundle[key] as Array<Parcelable>?
    }


    override fun parseValue(value: String): Array<Parcelable>? {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    override val name: String = arrayClass.name

    override fun put(key: String, value: Array<Parcelable>?, bundle: Bundle) {
        // Throws ClassCastException if value is not an array of that class; null passes the cast.
        arrayClass.cast(value)
        bundle.putParcelableArray(key, value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other == null || this::class != other::class) {
            false
        } else arrayClass == (other as ParcelableArrayNavType).arrayClass
    }

    override fun hashCode() = arrayClass.hashCode()
}
