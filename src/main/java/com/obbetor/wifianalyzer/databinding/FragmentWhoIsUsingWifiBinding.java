/*
 * Gives typed access to the views of the fragment_who_is_using_wifi layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and then call bind, which also
 * accepts a root inflated elsewhere. bind finds each of twenty-three required children by id in a
 * fixed order. A lookup that comes back empty ends the search and raises a NullPointerException
 * carrying that view's resource name. Otherwise every view goes to the private constructor, so a
 * binding returned by bind has no null view field.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentWhoIsUsingWifiBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to ConstraintLayout before it is stored
     * here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final RelativeLayout containerKnown;

    @NonNull
    public final RelativeLayout containerOffline;

    @NonNull
    public final RelativeLayout containerOnline;

    @NonNull
    public final RelativeLayout containerStranger;

    /**
     * groupData and groupName are ConstraintLayout Group helpers. They are looked up and required
     * exactly like the visible views, so removing either id from the layout makes bind throw.
     */
    @NonNull
    public final Group groupData;

    @NonNull
    public final Group groupName;

    /**
     * Both Guideline fields are required too; a layout change that drops a guideline id breaks
     * bind just as a missing text view would.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final NativeAdView nativeAdContainer;

    /**
     * Typed as LottieAnimationView, so the view with this id must be that class or a subclass for
     * the lookup to succeed.
     */
    @NonNull
    public final LottieAnimationView progressbar;

    @NonNull
    public final TextView txtConnected;

    @NonNull
    public final TextView txtHotspotName;

    @NonNull
    public final TextView txtKnownCount;

    @NonNull
    public final TextView txtKnownTitle;

    @NonNull
    public final TextView txtOfflineCount;

    @NonNull
    public final TextView txtOfflineTitle;

    @NonNull
    public final TextView txtOnlineCount;

    @NonNull
    public final TextView txtOnlineTitle;

    @NonNull
    public final TextView txtStrangerCount;

    @NonNull
    public final TextView txtStrangerTitle;

    /**
     * button and layoutNoWifi are the last two lookups in bind and the last two constructor
     * parameters, so an added view must keep bind's order in step with the parameter order.
     */
    @NonNull
    public final ImageView button;

    @NonNull
    public final ConstraintLayout layoutNoWifi;

    /**
     * Parameters match the order of the lookups in bind; each has already been checked for null
     * there, so the body only stores references.
     */
    private FragmentWhoIsUsingWifiBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout constraintLayout2, @NonNull RelativeLayout containerKnown,
                                          @NonNull RelativeLayout containerOffline, @NonNull RelativeLayout containerOnline,
                                          @NonNull RelativeLayout containerStranger, @NonNull Group groupData, @NonNull Group groupName,
                                          @NonNull Guideline guideline, @NonNull Guideline guideline2,
                                          @NonNull NativeAdView nativeAdContainer, @NonNull LottieAnimationView progressbar,
                                          @NonNull TextView txtConnected, @NonNull TextView txtHotspotName,
                                          @NonNull TextView txtKnownCount, @NonNull TextView txtKnownTitle,
                                          @NonNull TextView txtOfflineCount, @NonNull TextView txtOfflineTitle,
                                          @NonNull TextView txtOnlineCount, @NonNull TextView txtOnlineTitle,
                                          @NonNull TextView txtStrangerCount, @NonNull TextView txtStrangerTitle,
                                          @NonNull ImageView button, @NonNull ConstraintLayout layoutNoWifi) {
        this.rootView = rootView;
        this.constraintLayout2 = constraintLayout2;
        this.containerKnown = containerKnown;
        this.containerOffline = containerOffline;
        this.containerOnline = containerOnline;
        this.containerStranger = containerStranger;
        this.groupData = groupData;
        this.groupName = groupName;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.nativeAdContainer = nativeAdContainer;
        this.progressbar = progressbar;
        this.txtConnected = txtConnected;
        this.txtHotspotName = txtHotspotName;
        this.txtKnownCount = txtKnownCount;
        this.txtKnownTitle = txtKnownTitle;
        this.txtOfflineCount = txtOfflineCount;
        this.txtOfflineTitle = txtOfflineTitle;
        this.txtOnlineCount = txtOnlineCount;
        this.txtOnlineTitle = txtOnlineTitle;
        this.txtStrangerCount = txtStrangerCount;
        this.txtStrangerTitle = txtStrangerTitle;
        this.button = button;
        this.layoutNoWifi = layoutNoWifi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhoIsUsingWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters generated from a parent, and it is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhoIsUsingWifiBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: a non-null parent only supplies layout parameters, and
        // root is the layout's own root rather than the parent. Attaching is a separate step
        // below.
        View root = inflater.inflate(R.layout.fragment_who_is_using_wifi, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing required view throws with root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentWhoIsUsingWifiBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block, so control skips the return and reaches
        // the throw with id left at that lookup; for example, if constraintLayout2 and
        // container_known are found but container_offline is not, id holds R.id.container_offline.
        missingId: {
            id = R.id.constraintLayout2;
            // findChildViewById returns null when no view under rootView has the id. The type
            // comes from the variable, so a view of another class with that id causes a
            // ClassCastException rather than a null.
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.container_known;
            RelativeLayout containerKnown = ViewBindings.findChildViewById(rootView, id);
            if (containerKnown == null) {
                break missingId;
            }

            id = R.id.container_offline;
            RelativeLayout containerOffline = ViewBindings.findChildViewById(rootView, id);
            if (containerOffline == null) {
                break missingId;
            }

            id = R.id.container_online;
            RelativeLayout containerOnline = ViewBindings.findChildViewById(rootView, id);
            if (containerOnline == null) {
                break missingId;
            }

            id = R.id.container_stranger;
            RelativeLayout containerStranger = ViewBindings.findChildViewById(rootView, id);
            if (containerStranger == null) {
                break missingId;
            }

            id = R.id.group_data;
            Group groupData = ViewBindings.findChildViewById(rootView, id);
            if (groupData == null) {
                break missingId;
            }

            id = R.id.group_name;
            Group groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            // Uses the same R.id.nativeAdContainer constant as the wake-on-LAN binding, but this
            // search covers only this rootView's tree, so the two layouts do not clash.
            id = R.id.nativeAdContainer;
            NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.progressbar;
            LottieAnimationView progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.txt_connected;
            TextView txtConnected = ViewBindings.findChildViewById(rootView, id);
            if (txtConnected == null) {
                break missingId;
            }

            id = R.id.txt_hotspot_name;
            TextView txtHotspotName = ViewBindings.findChildViewById(rootView, id);
            if (txtHotspotName == null) {
                break missingId;
            }

            id = R.id.txt_known_count;
            TextView txtKnownCount = ViewBindings.findChildViewById(rootView, id);
            if (txtKnownCount == null) {
                break missingId;
            }

            id = R.id.txt_known_title;
            TextView txtKnownTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtKnownTitle == null) {
                break missingId;
            }

            id = R.id.txt_offline_count;
            TextView txtOfflineCount = ViewBindings.findChildViewById(rootView, id);
            if (txtOfflineCount == null) {
                break missingId;
            }

            id = R.id.txt_offline_title;
            TextView txtOfflineTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtOfflineTitle == null) {
                break missingId;
            }

            id = R.id.txt_online_count;
            TextView txtOnlineCount = ViewBindings.findChildViewById(rootView, id);
            if (txtOnlineCount == null) {
                break missingId;
            }

            id = R.id.txt_online_title;
            TextView txtOnlineTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtOnlineTitle == null) {
                break missingId;
            }

            id = R.id.txt_stranger_count;
            TextView txtStrangerCount = ViewBindings.findChildViewById(rootView, id);
            if (txtStrangerCount == null) {
                break missingId;
            }

            id = R.id.txt_stranger_title;
            TextView txtStrangerTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtStrangerTitle == null) {
                break missingId;
            }

            id = R.id.button;
            ImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.layout_no_wifi;
            ConstraintLayout layoutNoWifi = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoWifi == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeed; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentWhoIsUsingWifiBinding((ConstraintLayout) rootView, constraintLayout2,
                    containerKnown, containerOffline, containerOnline, containerStranger, groupData,
                    groupName, guideline, guideline2, nativeAdContainer, progressbar, txtConnected,
                    txtHotspotName, txtKnownCount, txtKnownTitle, txtOfflineCount, txtOfflineTitle,
                    txtOnlineCount, txtOnlineTitle, txtStrangerCount, txtStrangerTitle, button,
                    layoutNoWifi);
        }
        // Converts the numeric id into its full resource name so the message names the view, e.g.
        // com.obbetor.wifianalyzer:id/txt_known_count.
        String missingId = rootView.getResources().getResourceName(id);
        // Because lookups stop at the first missing view, a layout missing several ids reports
        // only the earliest one in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
