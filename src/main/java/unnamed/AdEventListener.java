/*
 * Receives ad lifecycle callbacks; dismissal, error and shown events each carry a Bundle of
 * details.
 */
package unnamed;

import android.os.Bundle;

public interface AdEventListener {
    void onAffordanceEnded();

    void onAffordanceStarted();

    void onDeepLinkStarted();

    void onDismissed(Bundle bundle);

    void onError(Bundle bundle);

    void onShown(Bundle bundle);
}
