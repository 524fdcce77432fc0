/*
 * Takes a purchase flag and launches an OperationRepoCleanup coroutine for the owner, passing the
 * flag along.
 */
package unnamed

class PremiumToggleLambda(
    val owner: PremiumToggleOwner,
) : Function1<Boolean, Unit> {

    override operator fun invoke(hasPurchases: Boolean) {
        CoroutineLauncher.launch(
            true,
            OperationRepoCleanup(owner, hasPurchases, null),
        )
    }
}
