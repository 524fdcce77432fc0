/*
 * Holds one log tag, built once by LogFactory.makeTag at class load.
 */
package unnamed;

public abstract class ConstraintsTrackerLog {
    public static final String TAG = LogFactory.makeTag("WorkConstraintsTracker");
}
