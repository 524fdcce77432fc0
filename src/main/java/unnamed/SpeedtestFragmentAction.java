/*
 * Runs one of two speed-test screen actions, selected by action. Both restart the test when a
 * result is shown, hiding one view first. Otherwise both return to the main screen, but only while
 * the navigation controller's current destination is the speed-test fragment. The non-zero action
 * also logs speed_test_test_again and sets SpeedtestState.testAgainRequested before either path.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.obbetor.wifianalyzer.databinding.FragmentSpeedtestBinding;
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment;
import com.obbetor.wifianalyzer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeedtestFragmentAction implements Function0 {
    /**
     * 0 selects the first branch, and any other value the test-again branch.
     */
    public final int action;
    public final SpeedtestFragment fragment;

    public SpeedtestFragmentAction(SpeedtestFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        SpeedtestFragment fragment = this.fragment;
        switch (action) {
            case 0:
                if (fragment.isResultShown()) {
                    FragmentSpeedtestBinding binding = fragment.getBinding();
                    // A null binding skips only the hide step, and restartTest still runs.
                    if (binding != null) {
                        // The panel is hidden before the test restarts.
                        binding.groupFinished.setVisibility(View.GONE);
                    }
                    fragment.restartTest();
                } else {
                    // Only leave for the main screen while the speed test is the current destination
                    NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                    if (entry != null && entry.getDestination().getId() == R.id.speedtestFragment) {
                        // Pops up to and including mainFragment, then navigates to a new
                        // mainFragment. If mainFragment is not on the stack, nothing is popped and
                        // the navigate still runs.
                        fragment.getNavController().popBackStack(R.id.mainFragment, true);
                        fragment.getNavController().navigate(R.id.mainFragment, null, null);
                    }
                }
                return Unit.INSTANCE;
            default:
                // The flag is set before the branch, so it is true even when only navigation
                // happens.
                AnalyticsLogger.logEvent(fragment, "speed_test_test_again");
                SpeedtestState.testAgainRequested = true;
                if (fragment.isResultShown()) {
                    FragmentSpeedtestBinding binding = fragment.getBinding();
                    if (binding != null) {
                        // In this action the test-again button is hidden instead of the finished
                        // panel.
                        binding.testAgainBtn.setVisibility(View.GONE);
                    }
                    fragment.restartTest();
                } else {
                    // Uses the same destination guard as the first action, so navigation is
                    // skipped unless the speed-test fragment is current.
                    NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                    if (entry != null && entry.getDestination().getId() == R.id.speedtestFragment) {
                        fragment.getNavController().popBackStack(R.id.mainFragment, true);
                        fragment.getNavController().navigate(R.id.mainFragment, null, null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
