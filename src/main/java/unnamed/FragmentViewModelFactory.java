/*
 * On invoke, returns a default view-model provider factory, with kind deciding which branch runs.
 * Kinds 0 and 2 to 12 and the default branch each force the LazyValue in source to get a
 * ViewModelStoreOwner. If that owner offers a non-null default factory it is returned; otherwise
 * the factory of the fragment held in owner is returned. Kind 1 instead applies a function stored
 * on owner to source and wraps the result in a new DeferredResultHolder. The object keeps no state
 * beyond its three constructor arguments, so each invoke repeats the whole lookup.
 */
package unnamed;

import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment;
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecurityResultFragment;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment;
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment;
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment;
import com.obbetor.wifianalyzer.ui.SplashFragment;
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment.BatteryUsageFragment;
import com.obbetor.wifianalyzer.ui.daily_report.DailyReportFragment;
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragment;
import com.obbetor.wifianalyzer.ui.feedback.FeedbackFragment;
import com.obbetor.wifianalyzer.ui.map.MapFragment;
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentViewModelFactory implements Function0 {

    /**
     * Selects the branch of invoke. 0 to 12 are listed; any other value takes the default branch.
     */
    public final int kind;
    /**
     * The fragment whose own factory is the fallback, or a LazyFactoryHolder for kind 1. Its
     * runtime type must match the cast in the chosen branch or invoke throws ClassCastException.
     */
    public final Object owner;
    /**
     * A LazyValue yielding a ViewModelStoreOwner, or for kind 1 the CoroutineScopeHolder passed to
     * the stored function.
     */
    public final Object source;

    /**
     * Arguments are stored without checks, so a mismatch between kind and the types of obj and
     * obj2 shows only when invoke reaches the failing cast.
     */
    public FragmentViewModelFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.source = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.owner;
        Object obj3 = this.source;
        ViewModelStoreOwner value;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelFactory2 defaultViewModelProviderFactory1;
        switch (i) {
            case 0:
                // getValue forces the lazy value, so the store owner may be created at this point;
                // a non-null value of another type fails the cast.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                // Both checks are needed. An owner without the interface gives null from the
                // instanceof test, and one with it may still return a null factory; either way the
                // fragment is used.
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                // Fallback for kind 0: the BatteryUsageFragment in owner supplies its own default
                // factory.
                return ((BatteryUsageFragment) obj).getDefaultViewModelProviderFactory();

            case 1:
                // Kind 1 has no fallback. The factory field of the LazyFactoryHolder must hold a
                // Function1 whose result is a DeferredResult, and every call builds a new
                // DeferredResultHolder around whatever it returns.
                return new DeferredResultHolder((DeferredResult) ((Function1) ((
                        LazyFactoryHolder) obj).factory).invoke((CoroutineScopeHolder) obj3));
            case 2:
                // Kind 2 repeats the owner-first lookup. For example, if the lazy value yields an
                // owner whose factory is null, the DailyReportFragment's factory is returned.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((DailyReportFragment) obj).getDefaultViewModelProviderFactory();

            case 3:
                // Kind 3 serves DataUsageFragment. The lazy value is read on each invoke and never
                // stored in this object.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((DataUsageFragment) obj).getDefaultViewModelProviderFactory();

            case 4:
                // Kind 4 serves DevicesconnectedFragment with the same order: the store owner's
                // factory first, the fragment's second.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((DevicesconnectedFragment) obj).getDefaultViewModelProviderFactory();

            case 5:
                // Kind 5 serves FaqsFragment. The owner cast runs only on the fallback path, so a
                // mismatched owner goes unnoticed while the store owner supplies a factory.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((FaqsFragment) obj).getDefaultViewModelProviderFactory();

            case 6:
                // Kind 6 serves FeedbackFragment; a null lazy value fails the instanceof test and
                // goes straight to the fragment.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((FeedbackFragment) obj).getDefaultViewModelProviderFactory();

            case 7:
                // Kind 7 serves MapFragment with the same store-owner-first lookup.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((MapFragment) obj).getDefaultViewModelProviderFactory();

            case 8:
                // Kind 8 serves SecurityResultFragment; it differs from kind 9 only in the
                // fallback cast.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((SecurityResultFragment) obj).getDefaultViewModelProviderFactory();

            case 9:
                // Kind 9 serves SecuritytestFragment; a kind 8 owner passed here would fail the
                // cast on fallback.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((SecuritytestFragment) obj).getDefaultViewModelProviderFactory();

            case 10:
                // Kind 10 serves SignalsStrengthFragment.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((SignalsStrengthFragment) obj).getDefaultViewModelProviderFactory();

            case 11:
                // Kind 11 serves SpeedtestFragment.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((SpeedtestFragment) obj).getDefaultViewModelProviderFactory();

            case 12:
                // Kind 12 serves SplashFragment.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((SplashFragment) obj).getDefaultViewModelProviderFactory();

            default:
                // Any kind outside 0 to 12, such as 13 or -1, arrives here and treats owner as a
                // WifiDetailFragment.
                value = (ViewModelStoreOwner) ((LazyValue) obj3).getValue();
                hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) value : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory1 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory1 != null) {
                        return defaultViewModelProviderFactory1;
                    }
                }
                return ((WifiDetailFragment) obj).getDefaultViewModelProviderFactory();
        }
    }
}
