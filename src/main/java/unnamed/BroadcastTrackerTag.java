/*
 * Keeps one log tag built by LogFactory.makeTag from a fixed short name.
 */
package unnamed;

public abstract class BroadcastTrackerTag {
    public static final String TAG = LogFactory.makeTag("BrdcstRcvrCnstrntTrckr");
}
