/*
 * A coroutine block whose index chooses which history value of the fragment's view model to
 * observe: 0 for signalHistory, 1 for rssiHistory, 2 for channelHistory and any other for
 * speedHistory. invoke asks create for a fresh block bound to the given completion and runs its
 * invokeSuspend. invokeSuspend registers an observer with the fragment's view lifecycle owner.
 * Nothing suspends: each branch returns Unit straight away.
 */
package unnamed;

import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine block that starts observing one of the Wi-Fi detail values. */
public final class WifiDetailObserver extends SuspendLambda implements Function2 {

  public final int index;

  public final WifiDetailFragment fragment;

  /**
   * Arity 2 matches Function2, whose two arguments are a scope and a continuation.
   */
  public WifiDetailObserver(final WifiDetailFragment fragment, final Continuation2 completion, final int index) {
    super(2, completion);
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final Continuation2 create(final Object value, final Continuation2 completion) {
    final int index = this.index;
    final WifiDetailFragment fragment = this.fragment;
    switch (index) {
      case 0:
        return new WifiDetailObserver(fragment, completion, 0);
      case 1:
        return new WifiDetailObserver(fragment, completion, 1);
      case 2:
        return new WifiDetailObserver(fragment, completion, 2);
      default:
        return new WifiDetailObserver(fragment, completion, 3);
    }
  }

  @Override
  public final Object invoke(final Object value, final Object value2) {
    // Every branch does the same; the casts throw ClassCastException if the arguments are not a
    // CoroutineScope and a Continuation2.
    switch (index) {
      case 0:
        return ((WifiDetailObserver) create((CoroutineScope) value, (Continuation2) value2)).invokeSuspend(Unit.INSTANCE);
      case 1:
        return ((WifiDetailObserver) create((CoroutineScope) value, (Continuation2) value2)).invokeSuspend(Unit.INSTANCE);
      case 2:
        return ((WifiDetailObserver) create((CoroutineScope) value, (Continuation2) value2)).invokeSuspend(Unit.INSTANCE);
    }
    return ((WifiDetailObserver) create((CoroutineScope) value, (Continuation2) value2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    final int index = this.index;
    final WifiDetailFragment fragment = this.fragment;
    switch (index) {
      case 0: {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failure carried in result before any observer is added.
        ResultUtils.throwOnFailure(result);
        ObservableData value = (MutableObservableData) fragment.getViewModel().signalHistory.getValue();
        value.observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(1, new WifiDetailHandler(fragment, 19)));
        return Unit.INSTANCE;
      }
      case 1: {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ObservableData value = (MutableObservableData) fragment.getViewModel().rssiHistory.getValue();
        value.observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(1, new WifiCallback(fragment, 0)));
        return Unit.INSTANCE;
      }
      case 2: {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ObservableData value = (MutableObservableData) fragment.getViewModel().channelHistory.getValue();
        value.observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(1, new WifiCallback(fragment, 1)));
        return Unit.INSTANCE;
      }
    }
    final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(result);
    // Every index other than 0, 1 and 2 reaches this speedHistory branch.
    ObservableData value = (MutableObservableData) fragment.getViewModel().speedHistory.getValue();
    value.observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(1, new WifiDetailHandler(fragment, 20)));
    return Unit.INSTANCE;
  }

}
