package unnamed;

/**
 * Exposes a source descriptor together with the options that go with it.
 */
public interface ItemSource {
    SourceDescriptor getSource();

    SourceOptions getOptions();
}
