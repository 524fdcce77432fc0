/*
 * Abstract callbacks that a subclass implements for binding, configuring, updating, removing and
 * resetting; most of them receive a request together with its result or options.
 */
package unnamed;

public abstract class StateCallbacks {
    public abstract void onBind(SettingsManager settingsManager, BindOptions bindOptions);

    public abstract void onConfigure(ConfigRequest configRequest, ConfigResult configResult);

    public abstract void onRemove(RemovalEvent removalEvent);

    public abstract void onReset();

    public abstract void onUpdate(UpdateRequest updateRequest, UpdateResult updateResult);
}
