/*
 * Stores a context and a start id, and at construction builds a DialogBinding from the processing
 * context's manager trackers; construction is its only behavior.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    public static final String TAG = LogFactory.createTag("ConstraintsCmdHandler");
    public final Context context;
    public final DialogBinding constraintsTracker;
    public final int startId;

    public ConstraintsCommandHandler(Context context,
                                     int startId,
                                     ProcessingContext processingContext) {
        this.context = context;
        this.startId = startId;
        this.constraintsTracker = new DialogBinding(processingContext.manager.trackers, null);
    }
}
