/*
 * Queues an event each time the onesignal_id property changes, pairing the new id with the user's
 * current external id.
 */
package unnamed

class ExternalIdTracker(
    sdkConfig: SdkConfig,
    val mUserModelProvider: UserStateProvider,
    val mPreferencesService: PreferenceStore,
    timeProvider: TimeProvider,
    database: Storage
) : PropertyListener, ChangeListener {

    val mEventQueue = EventQueue()

    init {
        // Subscribes at construction, so notifications arrive from then on.
        mUserModelProvider.changeNotifier.subscribe(this)
    }

    override fun onPropertyChanged(args: ModelChangeProperties, tag: String) {
        if (args.property != "onesignal_id") {
            return
        }
        // A null external id is sent as an empty string; the cast throws if the provider holds
        // another model type.
        mEventQueue.add(
            ExternalIdEvent(
                ExternalIdPayload(
                    args.newValue.toString(),
                    (mUserModelProvider.userModel as UserModel).externalId ?: ""
                )
            )
        )
    }

    override fun onUserModelChanged(model: ModelChange, tag: String) {
        // Only casts the model; no event is queued for whole-model changes.
        model as UserModel
    }
}
