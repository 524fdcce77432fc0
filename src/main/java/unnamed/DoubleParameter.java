package unnamed;

/**
 * Entry carrying one double under the DOUBLE tag. Its size is fixed when the entry is built.
 */
public final class DoubleParameter extends EncodedEntry {
    public final double value;

    public DoubleParameter(double d) {
        int tagSize = FieldTags.DOUBLE.size;
        int configFlags = EncodingConfig.flags;
        // Tag size plus eight bytes for the double value
        super(tagSize + 8);
        this.value = d;
    }

    @Override
    public final void writeTo(EntryWriter writer) {
        writer.writeDouble(FieldTags.DOUBLE, this.value);
    }
}
