/*
 * Number backed by its decimal string: each conversion parses the string again, while equals and
 * hashCode use the string itself. So "1" and "1.0" are different keys even though they hold the
 * same value.
 */
package unnamed;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String str) {
        this.value = str;
    }

    @Override // java.lang.Number
    public final int intValue() {
        String str = this.value;
        try {
            // Tries int first, then long cast down to int, which keeps the low 32 bits: 4294967297
            // becomes 1. Only after both fail does it call LifecycleScopeProvider.parseNumber.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException nested) {
                return LifecycleScopeProvider.parseNumber(str).intValue();
            }
        }
    }

    @Override // java.lang.Number
    public final long longValue() {
        String str = this.value;
        try {
            // A long parse comes first; any string it rejects goes to parseNumber.
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return LifecycleScopeProvider.parseNumber(str).longValue();
        }
    }

    @Override // java.lang.Number
    public final float floatValue() {
        // float and double have no fallback, so a NumberFormatException reaches the caller.
        return Float.parseFloat(this.value);
    }

    @Override // java.lang.Number
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            return this.value.equals(((StringNumber) obj).value);
        }
        return false;
    }
}
