// Stand-in for Google's User Messaging Platform (UMP consent SDK) class
// com.google.android.ump.ConsentRequestParameters.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
