/*
 * Fetches a push token, replaces its status with NO_PERMISSION when permission is missing, then
 * applies it to the SDK's push state. When that state is a PushSubscriptionState it saves a new
 * enabled push subscription whose address is the token, or empty if none came back. Otherwise the
 * state is cast to ExistingPushSubscription and its subscription's address and status are updated
 * in place.
 */
package unnamed

class PushSubscriptionUpdater(
    private val source: TokenSource,
) {
    suspend fun run() {
        val tokenProvider = source.tokenProvider
        val tokenResult = tokenProvider.fetch()
        val permission = source.permission.hasPermission()
        val token = tokenResult.token
        val status = if (permission) tokenResult.status else PushStatus.NO_PERMISSION

        val sdk = source.sdk as PushSdkImpl
        val current = sdk.pushState.get()
        if (current is PushSubscriptionState) {
            val type = SubscriptionType.PUSH
            val address = token ?: ""
            AppLogger.log(LogLevel.DEBUG, "SubscriptionManager.addSubscription(type: $type, address: $address)")
            val subModel = PushSubscription()
            subModel.id = IdProvider.getId()
            subModel.enabled = true
            subModel.type = type
            subModel.address = address
            subModel.status = status
            sdk.subscriptionStore.save(subModel, "NORMAL")
        } else {
            val pushSubscriptionState = current as ExistingPushSubscription
            val pushToken = pushSubscriptionState.subscription
            // A null token keeps the stored address.
            if (token != null) {
                pushToken.address = token
            }
            val isTransientCallback = token == null && status.isTransient
            val isExistingTokenValid = pushToken.status == PushStatus.SUBSCRIBED && pushToken.address.isNotEmpty()
            // A transient status with no token is ignored only while the stored subscription is
            // SUBSCRIBED with a non-empty address; in every other case the new status, including
            // NO_PERMISSION, overwrites it.
            if (isTransientCallback && isExistingTokenValid) {
                AppLogger.warn("SubscriptionManager: ignoring transient push token status $status (${status.statusCode}).")
            } else {
                pushToken.status = status
            }
        }
    }
}
