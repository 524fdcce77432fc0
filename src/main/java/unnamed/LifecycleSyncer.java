/*
 * Moves one observer, given as a map entry from key to ObserverEntry, step by step toward the
 * tracker's targetState, dispatching one event per step. direction 0 lowers an observer that is
 * above the target; any other value raises one that is below it. Each pass re-reads status.state.
 * The loop ends when the dispatched events bring the state to the target, when the tracker is
 * handling an event, when the observer has left the registry, or when no event fits the current
 * state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LifecycleSyncer implements Function1 {
    public final int direction;
    public final LifecycleTracker state;
    public final LifecycleOwner observerState;

    public LifecycleSyncer(LifecycleTracker state, LifecycleOwner observerState, int direction) {
        this.direction = direction;
        this.state = state;
        this.observerState = observerState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.direction) {
            case 0: {
                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                ObserverKey observer = (ObserverKey) entry.getKey();
                ObserverEntry status = (ObserverEntry) entry.getValue();
                while (status.state.compareTo(this.state.targetState) > 0) {
                    ArrayList events = this.state.events;
                    // Stops early while the tracker is handling an event, returning Unit with the
                    // observer only partly moved.
                    if (this.state.handlingEvent) {
                        return Unit.INSTANCE;
                    }
                    LifecycleTracker tracker = this.state;
                    // An observer no longer in the registry map gets no further events; the loop
                    // just ends.
                    if (((ObserverMap) tracker.registry.map).contains(observer)) {
                        EventCompanion companion = LifecycleEvent.Companion;
                        LifecycleState state = status.state;
                        companion.getClass();
                        LifecycleEvent downFrom = EventCompanion.downFrom(state);
                        if (downFrom != null) {
                            // Going down, the state the event leads to is recorded before
                            // dispatch; going up, the current state is recorded instead.
                            events.add(downFrom.getTargetState());
                            status.dispatchEvent(this.observerState, downFrom);
                            // Called on the events list only after dispatchEvent returns.
                            CollectionsKt.r(events);
                        } else {
                            LifecycleErrors.unexpectedState(status.state, "no event down from ");
                            // No event leads down from this state: after
                            // LifecycleErrors.unexpectedState, null is returned rather than Unit.
                            return null;
                        }
                    } else {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                ObserverKey observer = (ObserverKey) entry.getKey();
                ObserverEntry status = (ObserverEntry) entry.getValue();
                while (status.state.compareTo(this.state.targetState) < 0) {
                    ArrayList events = this.state.events;
                    if (this.state.handlingEvent) {
                        return Unit.INSTANCE;
                    }
                    LifecycleTracker tracker = this.state;
                    if (((ObserverMap) tracker.registry.map).contains(observer)) {
                        events.add(status.state);
                        EventCompanion companion = LifecycleEvent.Companion;
                        LifecycleState state = status.state;
                        companion.getClass();
                        state.getClass();
                        // Event that moves an observer one state up from the current one.
                        LifecycleEvent upFrom;
                        // Ordinals 1, 2 and 3 map to ON_CREATE, ON_START and ON_RESUME, so an
                        // observer at ordinal 2 that is below the target is sent ON_START. Ordinal
                        // 0 and any ordinal above 3 have no upward event.
                        switch (state.ordinal()) {
                            case 1:
                                upFrom = LifecycleEvent.ON_CREATE;
                                break;
                            case 2:
                                upFrom = LifecycleEvent.ON_START;
                                break;
                            case 3:
                                upFrom = LifecycleEvent.ON_RESUME;
                                break;
                            default:
                                upFrom = null;
                                break;
                        }
                        if (upFrom != null) {
                            status.dispatchEvent(this.observerState, upFrom);
                            CollectionsKt.r(events);
                        } else {
                            LifecycleErrors.unexpectedState(status.state, "no event up from ");
                            return null;
                        }
                    } else {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
