/*
 * Creates a new view model on each call, chosen by type rather than by modelClass: type 0 builds
 * androidx.fragment.app.t with true, and any other type builds a DefaultViewModel.
 */
package unnamed;

public final class ViewModelFactory implements ViewModelFactory2 {
    public final int type;

    public ViewModelFactory(int type) {
        this.type = type;
    }

    @Override
    public final ViewModel2 create(Class modelClass) {
        switch (this.type) {
            case 0:
                return new androidx.fragment.app.t(true);
            default:
                return new DefaultViewModel();
        }
    }
}
