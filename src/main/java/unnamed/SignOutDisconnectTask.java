/*
 * Runnable that disconnects the listener's connected API client, giving a reason built from the
 * client's runtime class name.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class SignOutDisconnectTask implements Runnable {

  public final ClientSignOutListener holder;

  public SignOutDisconnectTask( ClientSignOutListener listener) {
    this.holder = listener;
  }

  @Override
  public final void run() {
    Api.Client client = this.holder.connection.client;
    client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
  }
}
