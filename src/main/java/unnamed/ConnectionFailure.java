/*
 * Immutable pair of a ConnectionResult and an int error code. The constructor rejects a null
 * result before storing anything.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionFailure {
   public final ConnectionResult result;
   public final int errorCode;

   public ConnectionFailure(ConnectionResult result, int errorCode) {
      Preconditions.checkNotNull(result);
      this.result = result;
      this.errorCode = errorCode;
   }
}
