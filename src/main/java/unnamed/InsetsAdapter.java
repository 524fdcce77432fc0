/*
 * Sets one inset type on platformBuilder after converting both the type and the inset values to
 * their platform forms.
 */
package unnamed;

public class InsetsAdapter extends InsetsApplierBase {

    public InsetsAdapter() {
    }

    public InsetsAdapter(CompatWindowInsets insets) {
        super(insets);
    }

    @Override
    public void applyInsets(int type, CompatInsets insets) {
        platformBuilder.setInsets(InsetsTypes.toPlatformType(type), insets.toPlatformInsets());
    }
}
