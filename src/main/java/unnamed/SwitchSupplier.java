/*
 * A ValueProvider that picks its value by type. Type 0 returns PrimaryValue.value and any other
 * type returns FallbackValue.value, read fresh on each get call.
 */
package unnamed;

public final class SwitchSupplier implements ValueProvider {

    public final int type;

    public SwitchSupplier(int type) {
      this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return PrimaryValue.value;
            default:
                return FallbackValue.value;
        }
    }
}
