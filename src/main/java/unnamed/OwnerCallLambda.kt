package unnamed

import kotlin.jvm.internal.Lambda

/**
 * No-argument callback that calls update on its owner each time it is invoked.
 */
class OwnerCallLambda(val owner: ScreenController) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // static read whose value is not used
        ScreenController.mode
        owner.update()
    }
}
