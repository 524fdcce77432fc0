/*
 * Unchecked exception that only carries the given detail message.
 */
package unnamed;

public final class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(String str) {
        super(str);
    }
}
