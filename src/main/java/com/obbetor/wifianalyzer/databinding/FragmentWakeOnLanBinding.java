/*
 * Gives typed access to the views of the fragment_wake_on_lan layout, whose root is a ScrollView.
 * Both inflate overloads inflate that layout and then call bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up every required child by id in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names it. Otherwise it hands
 * all the found views to the private constructor, so a binding it returns holds no null view. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentWakeOnLanBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to ScrollView before it is stored here.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RadioButton btnLocal;

    @NonNull
    public final ConstraintLayout btnNew;

    @NonNull
    public final ConstraintLayout btnRecent;

    @NonNull
    public final RadioButton btnRemote;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final EditText etMacAddress;

    @NonNull
    public final EditText etProfileName;

    @NonNull
    public final EditText etTargetNetwork;

    @NonNull
    public final EditText etTargetUdp;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imageView91;

    @NonNull
    public final NativeAdView nativeAdContainer;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView targetUdpTv;

    @NonNull
    public final TextView textView34;

    @NonNull
    public final TextView textView35;

    @NonNull
    public final TextView tvIpMask;

    /**
     * Parameters come in the same order that bind looks the views up; bind has already checked
     * each one for null, so the body only copies references.
     */
    private FragmentWakeOnLanBinding(@NonNull ScrollView rootView, @NonNull RadioButton btnLocal,
            @NonNull ConstraintLayout btnNew, @NonNull ConstraintLayout btnRecent,
            @NonNull RadioButton btnRemote, @NonNull TextView btnSend,
            @NonNull EditText etMacAddress, @NonNull EditText etProfileName,
            @NonNull EditText etTargetNetwork, @NonNull EditText etTargetUdp,
            @NonNull ImageView imageView9, @NonNull ImageView imageView91,
            @NonNull NativeAdView nativeAdContainer, @NonNull RadioGroup radioGroup,
            @NonNull TextView targetUdpTv, @NonNull TextView textView34, @NonNull TextView textView35,
            @NonNull TextView tvIpMask) {
        this.rootView = rootView;
        this.btnLocal = btnLocal;
        this.btnNew = btnNew;
        this.btnRecent = btnRecent;
        this.btnRemote = btnRemote;
        this.btnSend = btnSend;
        this.etMacAddress = etMacAddress;
        this.etProfileName = etProfileName;
        this.etTargetNetwork = etTargetNetwork;
        this.etTargetUdp = etTargetUdp;
        this.imageView9 = imageView9;
        this.imageView91 = imageView91;
        this.nativeAdContainer = nativeAdContainer;
        this.radioGroup = radioGroup;
        this.targetUdpTv = targetUdpTv;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.tvIpMask = tvIpMask;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWakeOnLanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout parameters generated from a parent,
        // and it is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWakeOnLanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so a non-null parent is used only to generate layout
        // parameters, and root is the layout's own root rather than the parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_wake_on_lan, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing, the exception is thrown
        // with root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentWakeOnLanBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw with id still set to that lookup; for example, if btn_local and btn_new are found
        // but btn_recent is not, id holds R.id.btn_recent.
        missingId: {
            id = R.id.btn_local;
            // findChildViewById returns null when no view under rootView has the id. The result
            // type is inferred from the variable, so a view of another type with this id causes a
            // ClassCastException instead of a null.
            RadioButton btnLocal = ViewBindings.findChildViewById(rootView, id);
            if (btnLocal == null) {
                break missingId;
            }

            id = R.id.btn_new;
            ConstraintLayout btnNew = ViewBindings.findChildViewById(rootView, id);
            if (btnNew == null) {
                break missingId;
            }

            id = R.id.btn_recent;
            ConstraintLayout btnRecent = ViewBindings.findChildViewById(rootView, id);
            if (btnRecent == null) {
                break missingId;
            }

            id = R.id.btn_remote;
            RadioButton btnRemote = ViewBindings.findChildViewById(rootView, id);
            if (btnRemote == null) {
                break missingId;
            }

            id = R.id.btn_send;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.et_mac_address;
            EditText etMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (etMacAddress == null) {
                break missingId;
            }

            id = R.id.et_profile_name;
            EditText etProfileName = ViewBindings.findChildViewById(rootView, id);
            if (etProfileName == null) {
                break missingId;
            }

            id = R.id.et_target_network;
            EditText etTargetNetwork = ViewBindings.findChildViewById(rootView, id);
            if (etTargetNetwork == null) {
                break missingId;
            }

            id = R.id.et_target_udp;
            EditText etTargetUdp = ViewBindings.findChildViewById(rootView, id);
            if (etTargetUdp == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.imageView91;
            ImageView imageView91 = ViewBindings.findChildViewById(rootView, id);
            if (imageView91 == null) {
                break missingId;
            }

            id = R.id.nativeAdContainer;
            NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.target_udp_tv;
            TextView targetUdpTv = ViewBindings.findChildViewById(rootView, id);
            if (targetUdpTv == null) {
                break missingId;
            }

            id = R.id.textView34;
            TextView textView34 = ViewBindings.findChildViewById(rootView, id);
            if (textView34 == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView textView35 = ViewBindings.findChildViewById(rootView, id);
            if (textView35 == null) {
                break missingId;
            }

            id = R.id.tv_ip_mask;
            TextView tvIpMask = ViewBindings.findChildViewById(rootView, id);
            if (tvIpMask == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed; the cast throws ClassCastException
            // if the root is not a ScrollView.
            return new FragmentWakeOnLanBinding((ScrollView) rootView, btnLocal, btnNew, btnRecent,
                    btnRemote, btnSend, etMacAddress, etProfileName, etTargetNetwork, etTargetUdp,
                    imageView9, imageView91, nativeAdContainer, radioGroup, targetUdpTv, textView34,
                    textView35, tvIpMask);
        }
        // Converts the numeric id into its full resource name so the message names the view, e.g.
        // com.obbetor.wifianalyzer:id/btn_send.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first missing view, so when several are missing, only the earliest
        // in the order above is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
