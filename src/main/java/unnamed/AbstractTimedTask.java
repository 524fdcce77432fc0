/*
 * An abstract TimedTaskBase subtype that declares no members of its own.
 */
package unnamed;

public abstract class AbstractTimedTask extends TimedTaskBase {
}
