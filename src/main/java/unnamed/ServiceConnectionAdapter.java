/*
 * A single ServiceConnection class serving five kinds of owner, chosen by the type passed at
 * construction, which also decides how target is cast. For types 0, 1, 3 and the default, connect
 * and disconnect events are logged and then handed to the owner's handler or executor as a task
 * holding this adapter and, on connect, the binder. Type 2 instead updates the billing
 * connection's override service and state inline. The connect and disconnect switches use the same
 * type-to-owner pairing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.internal.ads.zzgtj;
import com.google.android.gms.internal.play_billing.zzay;
import com.google.android.gms.internal.play_billing.zzaz;
import com.google.android.gms.internal.play_billing.zzba;
import com.google.android.gms.internal.play_billing.zzc;

public final class ServiceConnectionAdapter implements ServiceConnection {
    /**
     * Types 0, 1, 2 and 3 select specific owners; any other value is treated as a
     * BoundServiceClient.
     */
    public final int type;
    /**
     * The owner's class must match type, since each branch casts it without a check.
     */
    public final Object target;

    public ServiceConnectionAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.type) {
            case 0:
                ServiceClient client = (ServiceClient) this.target;
                client.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The task receives the adapter and the binder and is posted, so this callback
                // returns without waiting for it to run.
                ConnectTask connectTask = new ConnectTask(this, iBinder);
                client.handler().post(connectTask);
                return;
            case 1:
                // Log priority 4 is INFO, so the message is built and logged only when INFO is
                // enabled for this tag.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceConnected: ".concat(String.valueOf(componentName)));
                }
                ((ConnectionManager) this.target).execute(new ConnectionEventTask(20, this, iBinder));
                return;
            case 2:
                zzc.g("BillingClientTesting", "Billing Override Service connected.");
                BillingConnection billing = (BillingConnection) this.target;
                int stubFlag = zzaz.a;
                zzba overrideService = null;
                // A null binder leaves overrideService null, while the state still becomes 2.
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    // If the binder's object is in this process, its local interface is used
                    // directly; otherwise it is wrapped in a zzay proxy that carries the same
                    // descriptor.
                    if (localInterface instanceof zzba) {
                        overrideService = (zzba) localInterface;
                    } else {
                        overrideService = new zzay(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    }
                }
                billing.overrideService = overrideService;
                // overrideState moves to 2 here and back to 0 on disconnect, each time together
                // with the service field.
                billing.overrideState = 2;
                billing.reportEvent(26);
                return;
            case 3:
                Object[] args = {componentName};
                LmdConnectionManager lmdManager = (LmdConnectionManager) this.target;
                ((zzgtj) lmdManager.logger).a("LmdServiceConnectionManager.onServiceConnected(%s)", args);
                lmdManager.submit(new BinderTask(19, this, iBinder));
                return;
            default:
                BoundServiceClient boundClient = (BoundServiceClient) this.target;
                boundClient.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                BindTask bindTask = new BindTask(this, iBinder);
                boundClient.handler().post(bindTask);
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0:
                ServiceClient client = (ServiceClient) this.target;
                client.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // On disconnect the posted task carries only the adapter, since there is no binder
                // to pass.
                ConnectionTask connectionTask = new ConnectionTask(0, this);
                client.handler().post(connectionTask);
                return;
            case 1:
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceDisconnected: ".concat(String.valueOf(componentName)));
                }
                ((ConnectionManager) this.target).execute(new DisconnectEventTask(6, this));
                return;
            case 2:
                zzc.h("BillingClientTesting", "Billing Override Service disconnected.");
                BillingConnection billing = (BillingConnection) this.target;
                // Clearing the service and resetting the state to 0 happen inline, with no task
                // posted.
                billing.overrideService = null;
                billing.overrideState = 0;
                return;
            case 3:
                Object[] args = {componentName};
                LmdConnectionManager lmdManager = (LmdConnectionManager) this.target;
                ((zzgtj) lmdManager.logger).a("LmdServiceConnectionManager.onServiceDisconnected(%s)", args);
                lmdManager.submit(new DispatchTask(7, this));
                return;
            default:
                BoundServiceClient boundClient = (BoundServiceClient) this.target;
                boundClient.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                SwitchTask switchTask = new SwitchTask(1, this);
                boundClient.handler().post(switchTask);
                return;
        }
    }
}
