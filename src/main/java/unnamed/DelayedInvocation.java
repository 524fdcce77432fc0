/*
 * A Runnable that, when run, makes one call on the target's field, passing the stored long and
 * boolean.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclx;

public final class DelayedInvocation implements Runnable {
    public final int kind;
    public final zzclx target;
    public final boolean parameter2;
    public final long parameter1;

    /**
     * The argument order differs: flag comes before value here, but the call passes value first.
     */
    public DelayedInvocation(zzclx target, boolean flag, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.parameter2 = flag;
        this.parameter1 = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long value = this.parameter1;
        boolean flag = this.parameter2;
        zzclx target = this.target;
        switch (kind) {
            case 0:
                target.a.E(value, flag);
                break;
            case 1:
                target.a.E(value, flag);
                break;
            default:
                target.a.E(value, flag);
                break;
        }
    }
}
