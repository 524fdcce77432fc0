/*
 * BiConsumer that writes one map entry: first the schema's key through the key writer, then the
 * encoded key and value, then the entry terminator. The constructor leaves all four fields null,
 * so each must be assigned before accept runs.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BiConsumer;

public final class EntryWriter implements BiConsumer {
    public ValueEncoder encoder;
    public StructuredWriter generator;
    public KeyWriter writer;
    public EntrySchema schema;

    public EntryWriter() {
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        try {
            this.generator.writeKey(this.writer, this.schema.key());
            this.encoder.encode(this.generator, key, value, this.schema);
            this.generator.finishEntry();
        } catch (IOException e) {
            // BiConsumer.accept cannot declare checked exceptions, so write failures reach the
            // caller as UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
