/*
 * The default get builds a LogEmitter from newBuilder called with the name "noop".
 */
package unnamed;

public interface NoopConfigFactory {
    default LogEmitter get() {
        return newBuilder("noop").build();
    }

    public abstract LogEmitterBuilder newBuilder(String str);
}
