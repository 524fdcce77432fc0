/*
 * Builds a ParameterizedType at run time from an optional owner type, a raw class and type
 * arguments. The constructor passes every part through ClassMappings.canonicalize and rejects null
 * or primitive arguments. Equality goes through ClassMappings so this type can match any other
 * ParameterizedType.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType, rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Class<?> cls, Type... arguments) {

        Objects.requireNonNull(cls);
        // A non-static nested class needs its enclosing type as owner; a top-level class or a
        // static nested class may pass null.
        if (type == null && !Modifier.isStatic(cls.getModifiers()) && cls.getDeclaringClass() != null) {
            Checks.failFor(cls, "Must specify owner type for ");
            throw null;
        }
        this.ownerType = type != null ? ClassMappings.canonicalize(type) : null;
        this.rawType = ClassMappings.canonicalize(cls);
        // The array is cloned, so later changes to the caller's varargs array do not reach this
        // object.
        Type[] argumentsCopy = (Type[]) arguments.clone();
        this.typeArguments = argumentsCopy;
        int length = argumentsCopy.length;
        for (int i = 0; i < length; i++) {
            Objects.requireNonNull(this.typeArguments[i]);
            ClassMappings.checkNotPrimitive(this.typeArguments[i]);
            Type[] currentArguments = this.typeArguments;
            // Each argument is replaced in place by its canonical form once it passes the null and
            // primitive checks.
            currentArguments[i] = ClassMappings.canonicalize(currentArguments[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ParameterizedType) {
            return ClassMappings.equalsParameterized(this, (ParameterizedType) obj);
        }
        return false;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot change the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments);
        Type type = this.ownerType;
        // A null owner adds 0 to the XOR.
        return (type != null ? type.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        Type[] arguments = this.typeArguments;
        int length = arguments.length;
        Type type = this.rawType;
        // With no arguments, the result is the raw type name alone, with no angle brackets.
        if (length == 0) {
            return ClassMappings.typeName(type);
        }
        // The capacity estimate allows 30 characters per type; two arguments print as raw<A, B>.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(ClassMappings.typeName(type));
        sb.append("<");
        sb.append(ClassMappings.typeName(arguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(ClassMappings.typeName(arguments[i]));
        }
        return sb.append(">").toString();
    }
}
