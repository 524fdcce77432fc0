/*
 * Merges one LiteMapField into another, first copying the target when it is not mutable.
 */
package unnamed;

public final class MapUtils {
    /**
     * Returns target itself when source is empty, and otherwise possibly a new copy, so callers
     * must use the returned map.
     */
    public static LiteMapField mergeInto(Object generatedExtensionLite, Object metadata) {
        LiteMapField target = (LiteMapField) generatedExtensionLite;
        LiteMapField source = (LiteMapField) metadata;
        if (!source.isEmpty()) {
            if (!target.isMutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }
}
