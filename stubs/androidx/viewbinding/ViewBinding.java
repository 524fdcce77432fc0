// Stand-in for AndroidX View Binding's runtime (androidx.databinding:viewbinding, not on Maven
// Central): androidx.viewbinding.ViewBinding, what every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
