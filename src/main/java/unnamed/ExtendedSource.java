/*
 * Marker interface that adds nothing to BaseSource; implementing it only tags a type.
 */
package unnamed;

public interface ExtendedSource extends BaseSource {}
