/*
 * Work step that, on perform, looks up the ProviderEntry in its Component, takes the value from
 * that entry's provider and calls initialize on it. The lookup is repeated on every perform call
 * rather than cached.
 */
package unnamed;

public final class ProviderInitializer extends ViewModel2 {
    public final Component locator;
    public final ma supplier;

    public ProviderInitializer(final Component locator, final ma supplier) {
        this.locator = locator;
        this.supplier = supplier;
    }

    @Override
    public final void perform() {
        ((Initializable)((Component)(ProviderEntry)Locators.lookup(ProviderEntry.class, this.locator)).provider.get()).initialize();
    }
}
