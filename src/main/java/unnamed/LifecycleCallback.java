package unnamed;

/**
 * Callback that is told when an owner enters or exits.
 */
public interface LifecycleCallback {
    void onEnter(ObserverOwner owner);

    void onExit(ObserverOwner owner);
}
