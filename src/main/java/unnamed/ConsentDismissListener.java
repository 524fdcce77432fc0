/*
 * Forwards a consent-form dismissal to a static handler: the constructor captures three objects,
 * and the callback passes them with the FormError to com.applovin.impl.privacy.cmp.a.g.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final com.applovin.impl.privacy.cmp.a.a_2 listener;
    public final com.applovin.impl.m0 impl;
    public final com.applovin.impl.privacy.cmp.a manager;

    public ConsentDismissListener(com.applovin.impl.privacy.cmp.a manager, com.applovin.impl.m0 impl, com.applovin.impl.privacy.cmp.a.a_2 listener) {
      this.manager = manager;
      this.impl = impl;
      this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
      // The order here differs from the constructor's: impl, then listener, then manager, then the
      // error.
      com.applovin.impl.privacy.cmp.a.g(this.impl, this.listener, this.manager, formError);
    }
  }
