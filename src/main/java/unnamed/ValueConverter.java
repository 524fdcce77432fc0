/*
 * A single-method contract that turns a value into a ConvertedValue using a ConverterContext.
 */
package unnamed;

public interface ValueConverter {
    ConvertedValue convert(
            Object fromValue,
            ConverterContext converterContext
    );
}
