/*
 * Inflates the premium free-trial dialog layout and checks that thirteen child views exist before
 * binding four of them. inflate looks up each view by ID in a fixed order, and the first missing
 * one ends the chain. Its resource name then goes into the message passed to ErrorReporter.raise.
 * On success only the root and three child views are kept; the others are only checked, so a
 * layout missing any of them still fails to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class DialogPremiumTrialFreeBinding {
    public final TextView btnFreeTrial;

    public final ImageView closeIcon;

    public final TextView priceText;

    /**
     * Top view of the inflated layout; inflate casts it, so the layout's root element must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    public DialogPremiumTrialFreeBinding(
            ConstraintLayout rootLayout,
            TextView btnFreeTrial,
            ImageView closeIcon,
            TextView priceText
    ) {
        this.rootLayout = rootLayout;
        this.btnFreeTrial = btnFreeTrial;
        this.closeIcon = closeIcon;
        this.priceText = priceText;
    }

    /**
     * Inflates with no parent and with attachToRoot false, so the caller must add rootLayout to
     * its dialog or window.
     */
    public static DialogPremiumTrialFreeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_premium_trial_free, null, false);

        // Always holds the ID currently being looked up, so after a failed check it names exactly
        // the missing view; if closeIcon is absent, for example, it still holds R.id.closeIcon.
        int resId;

        resId = R.id.btnFreeTrial;
        TextView btnFreeTrial = ViewBindings.findChildViewById(root, resId);
        if (btnFreeTrial != null) {

            // From here on, views that are not stored in the binding are looked up only to prove
            // they exist in the layout.
            resId = R.id.cancle_anytime;
            TextView cancleAnytime = ViewBindings.findChildViewById(root, resId);
            if (cancleAnytime != null) {

                resId = R.id.checkIcon;
                ImageView checkIcon = ViewBindings.findChildViewById(root, resId);
                if (checkIcon != null) {

                    resId = R.id.closeIcon;
                    ImageView closeIcon = ViewBindings.findChildViewById(root, resId);
                    if (closeIcon != null) {

                        resId = R.id.feature_parent;
                        ConstraintLayout featureParent = ViewBindings.findChildViewById(root, resId);
                        if (featureParent != null) {

                            resId = R.id.item1;
                            ConstraintLayout item1 = ViewBindings.findChildViewById(root, resId);
                            if (item1 != null) {

                                resId = R.id.item2;
                                ConstraintLayout item2 = ViewBindings.findChildViewById(root, resId);
                                if (item2 != null) {

                                    resId = R.id.item3;
                                    ConstraintLayout item3 = ViewBindings.findChildViewById(root, resId);
                                    if (item3 != null) {

                                        resId = R.id.noAdsIcon;
                                        ImageView noAdsIcon = ViewBindings.findChildViewById(root, resId);
                                        if (noAdsIcon != null) {

                                            resId = R.id.price_text;
                                            TextView priceText = ViewBindings.findChildViewById(root, resId);
                                            if (priceText != null) {

                                                resId = R.id.subcrosstxt;
                                                TextView subTxt = ViewBindings.findChildViewById(root, resId);
                                                if (subTxt != null) {

                                                    resId = R.id.titleText;
                                                    TextView title = ViewBindings.findChildViewById(root, resId);
                                                    if (title != null) {

                                                        resId = R.id.unlockIcon;
                                                        ImageView unlockIcon = ViewBindings.findChildViewById(root, resId);
                                                        if (unlockIcon != null) {

                                                            // Reached only when all thirteen lookups succeeded.
                                                            // The root cast throws ClassCastException if the
                                                            // layout's top view is not a ConstraintLayout.
                                                            return new DialogPremiumTrialFreeBinding(
                                                                    (ConstraintLayout) root,
                                                                    btnFreeTrial,
                                                                    closeIcon,
                                                                    priceText
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message carries the full resource name of the first missing ID, resolved through the
        // root view's Resources.
        ErrorReporter.raise(
                "Missing required view with ID: " +
                        root.getResources().getResourceName(resId)
        );
        // Reached only if ErrorReporter.raise returns normally, in which case the caller gets no
        // binding.
        return null;
    }
}
