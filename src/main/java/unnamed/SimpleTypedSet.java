/*
 * Joins EventQueue's behaviour with the TypedSet interface and adds no members.
 */
package unnamed;

public final class SimpleTypedSet extends EventQueue implements TypedSet {
}
