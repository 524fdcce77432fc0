/*
 * Abstract unchecked exception base that adds nothing of its own to RuntimeException.
 */
package unnamed;

public abstract class BaseRuntimeException extends RuntimeException {	
}
