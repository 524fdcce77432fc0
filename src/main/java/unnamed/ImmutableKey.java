/*
 * Key type whose equals returns true for any ImmutableKey and whose hashCode returns one fixed
 * value. The static block calls ValueUtil.forIndex with 0 through 3 when the class loads.
 */
package unnamed;

public final class ImmutableKey {
    static {
        ValueUtil.forIndex(0);
        ValueUtil.forIndex(1);
        ValueUtil.forIndex(2);
        ValueUtil.forIndex(3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmutableKey)) {
            return false;
        }
        int value = ValueUtil.defaultValue;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: (16337 + 0) * 31 + 0 = 506447, and 506447 * 31 = 15699857 for every instance.
        int partial = ((16337 + 0) * 31) + 0;
        return partial * 31;
    }
}
