/*
 * Starts a pending scene transition on the first pre-draw of its root, or stops it if the root
 * leaves the window first. Both callbacks unregister the listener from the root, so it acts at
 * most once, and both remove the root from the shared pending set; onPreDraw goes on only if the
 * root was still pending there. On pre-draw it records the transition as running on the root and
 * captures the layout about to be drawn. It then pairs start and end values per view, cancels
 * running animators the new state replaces, and creates animators, which it either starts or
 * prepares for seeking. On detach it pauses the root's running transitions and finishes this
 * transition.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Root the listener is attached to; both callbacks dereference it, so it must be set before
     * registration.
     */
    public ViewGroup sceneRoot;
    /**
     * Transition to start; both callbacks use it without a null check.
     */
    public SceneTransition transition;

    @Override
    public final boolean onPreDraw() {
        SceneTransition transition = this.transition;
        final ViewGroup viewGroup = this.sceneRoot;
        ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
        // Removed before any work, so later frames cannot start the transition again.
        viewTreeObserver.removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        boolean wasPending = TransitionRegistry.pendingRoots.remove(viewGroup);
        if (!wasPending) {
            return true;
        }


        // Shared map from root to its running transitions; a root's list is created the first time
        // one starts there.
        IndexedMap runningTransitions = TransitionRegistry.getRunningTransitions();
        ArrayList transitions = (ArrayList) runningTransitions.get(viewGroup);
        ArrayList previousTransitions = null;
        if (transitions == null) {
            transitions = new ArrayList();
            runningTransitions.put(viewGroup, transitions);
        } else if (transitions.size() > 0) {
            // The copy is taken before the new transition is added, so only earlier transitions on
            // this root are resumed below.
            previousTransitions = new ArrayList(transitions);
        }
        transitions.add(transition);
        transition.addListener(new PendingTransitionListener(this, runningTransitions));
        // Values are captured from the root at this point, after layout and before drawing.
        transition.captureValues(viewGroup, false);
        if (previousTransitions != null) {
            final Iterator iterator = previousTransitions.iterator();
            while (iterator.hasNext()) {
                ((SceneTransition) iterator.next()).resume(viewGroup);
            }
        }
        // Parallel lists: entry k of startValuesList pairs with entry k of endValuesList, and
        // either side may be null.
        transition.startValuesList = new ArrayList();
        transition.endValuesList = new ArrayList();
        ValuesMaps startMaps = transition.startValues;
        ValuesMaps endMaps = transition.endValues;
        // Copies of the per-view maps. Each matched view is removed from them, so a later match
        // type cannot pair it again, and whatever remains after matching is unmatched.
        IndexedMap unmatchedStart = new IndexedMap((IndexedMap) startMaps.viewValues);
        IndexedMap unmatchedEnd = new IndexedMap((IndexedMap) endMaps.viewValues);
        int i = 0;
        // Pair start and end values using each match type in order.
        do {
            int[] matchOrder = transition.matchOrder;
            // Entries of matchOrder are applied in array order; values other than 1 to 4 match
            // nothing.
            if (i >= matchOrder.length) {
                break;
            }
            int matchType = matchOrder[i];
            if (matchType != 1) {
                if (matchType != 2) {
                    if (matchType != 3) {
                        if (matchType == 4) {
                            // Type 4 pairs views stored under the same long item id.
                            final LongKeyedArray startItems = (LongKeyedArray) startMaps.itemIdValues;
                            final LongKeyedArray endItems = (LongKeyedArray) endMaps.itemIdValues;
                            int count = startItems.count();
                            for (int j = 0; j < count; ++j) {
                                final View view = (View) startItems.valueAt(j);
                                if (view != null && transition.isValidTarget(view)) {
                                    View endView = (View) endItems.get(startItems.keyAt(j));
                                    if (endView != null && transition.isValidTarget(endView)) {
                                        ViewValues startValues = (ViewValues) unmatchedStart.get(view);
                                        ViewValues endValues = (ViewValues) unmatchedEnd.get(endView);
                                        if (startValues != null && endValues != null) {
                                            transition.startValuesList.add(startValues);
                                            transition.endValuesList.add(endValues);
                                            unmatchedStart.remove(view);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Type 3 pairs views stored under the same int id.
                        final SparseArray startIds = (SparseArray) startMaps.idValues;
                        final SparseArray endIds = (SparseArray) endMaps.idValues;
                        int size = startIds.size();
                        for (int j = 0; j < size; ++j) {
                            final View view = (View) startIds.valueAt(j);
                            if (view != null && transition.isValidTarget(view)) {
                                View endView = (View) endIds.get(startIds.keyAt(j));
                                if (endView != null && transition.isValidTarget(endView)) {
                                    ViewValues startValues = (ViewValues) unmatchedStart.get(view);
                                    ViewValues endValues = (ViewValues) unmatchedEnd.get(endView);
                                    if (startValues != null && endValues != null) {
                                        transition.startValuesList.add(startValues);
                                        transition.endValuesList.add(endValues);
                                        unmatchedStart.remove(view);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Type 2 pairs views stored under equal name keys.
                    final IndexedMap startNames = (IndexedMap) startMaps.nameValues;
                    final IndexedMap endNames = (IndexedMap) endMaps.nameValues;
                    int count = startNames.count;
                    for (int j = 0; j < count; ++j) {
                        final View view = (View) startNames.valueAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            View endView = (View) endNames.get(startNames.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                ViewValues startValues = (ViewValues) unmatchedStart.get(view);
                                ViewValues endValues = (ViewValues) unmatchedEnd.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(view);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            } else {
                // Type 1 pairs a view with its own end entry; the loop runs backwards because
                // removeAt(j) shifts later entries down.
                for (int j = unmatchedStart.count - 1; j >= 0; --j) {
                    View view = (View) unmatchedStart.keyAt(j);
                    if (view != null && transition.isValidTarget(view)) {
                        final ViewValues endValues = (ViewValues) unmatchedEnd.remove(view);
                        if (endValues != null && transition.isValidTarget(endValues.view)) {
                            ViewValues startValues = (ViewValues) unmatchedStart.removeAt(j);
                            transition.startValuesList.add(startValues);
                            transition.endValuesList.add(endValues);
                        }
                    }
                }
            }
            ++i;
        } while (true);
        i = 0;
        // Leftover start values pair with a null end. For example, start {A, B}, end {B, C} and
        // matchOrder {1} pair B, then add (A, null) and (null, C), giving lists of length 3.
        while (i < unmatchedStart.count) {
            final ViewValues values = (ViewValues) unmatchedStart.valueAt(i);
            if (transition.isValidTarget(values.view)) {
                transition.startValuesList.add(values);
                transition.endValuesList.add(null);
            }
            i++;
        }
        // Leftover end values pair with a null start, keeping both lists the same length.
        for (i = 0; i < unmatchedEnd.count; ++i) {
            ViewValues values = (ViewValues) unmatchedEnd.valueAt(i);
            if (transition.isValidTarget(values.view)) {
                transition.endValuesList.add(values);
                transition.startValuesList.add(null);
            }
        }

        // Global animator map, walked backwards because entries may be removed during the loop.
        IndexedMapBase runningAnimators = SceneTransition.getRunningAnimators();

        int animatorCount = runningAnimators.count;
        WindowId windowId = viewGroup.getWindowId();
        for (i = animatorCount - 1; i >= 0; i--) {

            Animator animator = (Animator) runningAnimators.keyAt(i);
            if (animator != null) {
                RunningAnimationInfo info = (RunningAnimationInfo) runningAnimators.get(animator);
                if (info != null) {

                    SceneTransition runningTransition = info.transition;

                    View view = info.view;
                    if (view == null) {
                        continue;

                    } else {
                        // Only animators whose recorded window matches this root's window are
                        // considered.
                        if (!windowId.equals(info.windowId)) {
                            continue;
                        }

                    }
                    ViewValues oldValues = info.values;

                    // Looks up this transition's values for the animated view; if there are
                    // neither start nor matched values, the raw end values for the view are used,
                    // and with none at all the animator is left alone.
                    ViewValues startValues = transition.getTransitionValues(view, true);
                    ViewValues endValues = transition.getMatchedValues(view, true);
                    if (startValues == null && endValues == null) {
                        endValues = (ViewValues) ((IndexedMap) transition.endValues.viewValues).get(view);
                    }
                    if (startValues == null) {
                        if (endValues == null) {
                            continue;
                        }

                    }

                    // The running transition compares its last values with the new end values; if
                    // it reports no transition is required, its animator keeps running.
                    boolean required = runningTransition.isTransitionRequired(oldValues, endValues);

                    if (!required) {
                        continue;
                    }
                    SceneTransition rootTransition = runningTransition.getRootTransition();


                    // Without a seek controller, an animator that is neither running nor started
                    // is just dropped from the map, while a running or started one is cancelled.
                    if (rootTransition.seekController == null) {


                        if (!animator.isRunning() && !animator.isStarted()) {
                            runningAnimators.remove(animator);

                        } else {
                            animator.cancel();
                        }
                    } else {
                        // With seeking, the animator is cancelled and removed from both its
                        // transition's list and the global map. When that list empties, listeners
                        // get the drained event, and the ended flag lets the end event go out only
                        // once.
                        animator.cancel();

                        ArrayList currentAnimators = runningTransition.currentAnimators;
                        currentAnimators.remove(animator);


                        runningAnimators.remove(animator);

                        if (currentAnimators.size() == 0) {
                            runningTransition.notifyListeners(runningTransition, CoroutineUtils.animatorsDrained, false);

                            if (!runningTransition.ended) {
                                runningTransition.ended = true;
                                runningTransition.notifyListeners(runningTransition, CoroutineUtils.transitionEnded, false);

                            }
                        }
                    }
                }
            }
        }


        // Builds animators from the paired lists before deciding how to play them.
        transition.createAnimators(viewGroup, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
        SeekController seekController = transition.seekController;
        if (seekController == null) {
            // A transition without a seek controller starts its animators at once.
            transition.runAnimators();

        } else {


            // A seekable transition is prepared only on API 34 and above; below that this branch
            // does nothing.
            if (Build.VERSION.SDK_INT >= 34) {
                transition.prepareForSeeking();
                seekController = transition.seekController;
                SeekPlayback playback = seekController.playback;
                // The play time toggles: a current play time of 0 becomes 1, and any other value
                // becomes 0. The previous lastPlayTime is passed along, then replaced with the new
                // time.
                long playTime = playback.playTime == 0L ? 1L : 0L;
                playback.updatePlayTime(playTime, seekController.lastPlayTime);
                seekController.lastPlayTime = playTime;
                // ready is set only after the play time is in place.
                transition.seekController.ready = true;
            }
        }
        return true;


    }

    @Override
    public final void onViewAttachedToWindow(View v) {

    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        final ViewGroup viewGroup = this.sceneRoot;
        ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
        viewTreeObserver.removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        TransitionRegistry.pendingRoots.remove(viewGroup);
        IndexedMap runningTransitions = TransitionRegistry.getRunningTransitions();
        ArrayList transitions = (ArrayList) runningTransitions.get(viewGroup);
        if (transitions != null && transitions.size() > 0) {
            final Iterator iterator = transitions.iterator();
            while (iterator.hasNext()) {
                ((SceneTransition) iterator.next()).pause(viewGroup);
            }
        }
        this.transition.finish(true);
    }
}
