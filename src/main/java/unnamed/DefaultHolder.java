/*
 * Declares a final subclass of BaseHolder2 that adds nothing of its own.
 */
package unnamed;

public final class DefaultHolder extends BaseHolder2 {

}
