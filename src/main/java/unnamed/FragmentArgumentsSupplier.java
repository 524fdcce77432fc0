/*
 * Function0 whose kind, fixed at construction, selects what invoke returns for the captured
 * WhoIsUsingWifiFragment. Kind 0 returns the fragment's arguments Bundle, and any other kind
 * returns the fragment itself.
 */
package unnamed;

import android.os.Bundle;

import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsSupplier implements Function0 {

    public final /* synthetic */ int kind;

    public final /* synthetic */ WhoIsUsingWifiFragment fragment;

    public /* synthetic */ FragmentArgumentsSupplier(WhoIsUsingWifiFragment whoIsUsingWifiFragment, int i) {
        this.kind = i;
        this.fragment = whoIsUsingWifiFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle invoke;
        switch (this.kind) {
            case 0:
                WhoIsUsingWifiFragment whoIsUsingWifiFragment = this.fragment;
                invoke = whoIsUsingWifiFragment.getArguments();
                // When the arguments are null, ErrorReporter.raise receives a message naming the
                // fragment; if that call returns, null is handed back.
                if (invoke == null) {
                    ErrorReporter.raise("Fragment " + whoIsUsingWifiFragment + " has null arguments");
                }
                return invoke;
            default:
                return (WhoIsUsingWifiFragment) this.fragment;
        }
    }
}
