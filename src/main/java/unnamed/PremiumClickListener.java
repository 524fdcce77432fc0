/*
 * One click listener serves several views of the premium screen, and type picks the action. Type 0
 * opens the privacy policy link in a viewing app. Type 1 logs a weekly plan click and selects the
 * weekly views. Any other type logs a yearly plan click and selects the views named monthly. Both
 * plan branches store a trial state on the screen and set the buy button text to match it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.obbetor.wifianalyzer.databinding.FragmentPremiumScreenBinding;
import com.obbetor.wifianalyzer.helpers.GlobalHelper;
import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen;
import com.obbetor.wifianalyzer.R;

public final class PremiumClickListener implements View.OnClickListener {
    public final int type;
    public final FragmentPremiumScreen screen;

    public PremiumClickListener(FragmentPremiumScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentPremiumScreen fragmentPremiumScreen = this.screen;
        switch (this.type) {
            // The URL is trimmed and decoded before parsing, and the activity starts only if some
            // app resolves the intent. Any exception is swallowed, including requireActivity
            // failing on a detached fragment, so the click ends quietly.
            case 0:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(Uri.decode(GlobalHelper.URL_PRIVACY_POLICY.trim())));
                    if (intent.resolveActivity(fragmentPremiumScreen.requireActivity().getPackageManager()) != null) {
                        fragmentPremiumScreen.startActivity(intent);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1: {
                AnalyticsLogger.logEvent(fragmentPremiumScreen, "premium_weekly_plan_click");
                FragmentActivity activity = fragmentPremiumScreen.getActivity();
                // getActivity is null once the fragment is detached; the click then does nothing
                // beyond the logged event.
                if (activity != null) {
                    // The plan code comes from one of two runtime values, chosen by whether the
                    // screen was opened from splash, and is clamped to 0..8. For example, 12
                    // becomes 8 and -1 becomes 0.
                    int weeklyPlan = MathUtils.clamp(fragmentPremiumScreen.getSharedPref().isFromSplash() ? AppRuntime.alternatePlanCode : AppRuntime.defaultPlanCode, 0, 8);
                    // A null or empty trial price counts as no trial, and so does a clamped plan
                    // code of 8.
                    String trialPeriod = BillingUtils.getWeeklyTrialPrice(activity);
                    // 3 when the weekly plan comes with a trial, 1 otherwise
                    fragmentPremiumScreen.setTrialState(weeklyPlan != 8 && trialPeriod != null && trialPeriod.length() != 0 ? 3 : 1);
                    // Selects the weekly container and check mark and deselects the monthly pair,
                    // so only one plan is highlighted.
                    FragmentPremiumScreenBinding views = fragmentPremiumScreen.getBinding();
                    ((ConstraintLayout) views.weeklyLayout).setSelected(true);
                    ((ConstraintLayout) views.monthlyLayout).setSelected(false);
                    ((ImageView) views.weeklySelected).setSelected(true);
                    ((ImageView) views.monthlySelected).setSelected(false);
                    // The state is read back right after it is set: 1 shows the continue text and
                    // 3 shows the free-trial text.
                    int trialState = fragmentPremiumScreen.getTrialState();
                    FragmentPremiumScreenBinding buttonViews = fragmentPremiumScreen.getBinding();
                    if (trialState == 1) {
                        buttonViews.buyPremium.setText(activity.getString(R.string.continue_1));
                    } else {
                        buttonViews.buyPremium.setText(activity.getString(R.string.start_free_trial));
                    }
                }
                return;
            }
            // Every type other than 0 and 1 lands here. Trial state 2 is fixed, so the button
            // always reads continue.
            default: {
                AnalyticsLogger.logEvent(fragmentPremiumScreen, "premium_yearly_plan_click");
                Context activity = fragmentPremiumScreen.getActivity();
                if (activity != null) {
                    fragmentPremiumScreen.setTrialState(2);
                    FragmentPremiumScreenBinding views = fragmentPremiumScreen.getBinding();
                    ((ConstraintLayout) views.monthlyLayout).setSelected(true);
                    ((ConstraintLayout) views.weeklyLayout).setSelected(false);
                    FragmentPremiumScreenBinding buttonViews = fragmentPremiumScreen.getBinding();
                    buttonViews.buyPremium.setText(activity.getResources().getString(R.string.continue_1));
                    ((ImageView) views.weeklySelected).setSelected(false);
                    ((ImageView) views.monthlySelected).setSelected(true);
                }
                return;
            }
        }
    }
}
