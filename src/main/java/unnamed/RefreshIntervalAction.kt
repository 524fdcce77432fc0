/*
 * Reads the current RemoteConfig from the owner's provider and copies its background-fetch
 * notification-permission interval onto the owner.
 */
package unnamed

class RefreshIntervalAction(
    private val owner: RefreshHost
) : Function0<Unit> {
    override fun invoke() {
        val configuration = owner.configProvider.get() as RemoteConfig
        owner.notificationPermissionInterval = configuration.backgroundFetchNotificationPermissionInterval
    }
}
