/*
 * Concrete WrapperBase that only passes its WrapperSource to the superclass constructor.
 */
package unnamed;

public final class ContextWrapperImpl extends WrapperBase {
    public ContextWrapperImpl(WrapperSource source) {
        super(source);
    }
}
