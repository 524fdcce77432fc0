package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Coroutine launch in the form the who-is-using screen uses (see CoroutineLauncher), and the Remote
 * Config values of its native ad: layout variant (0 shows no ad, 2 the small layout, any other the
 * medium one), unit id and background colour.
 */
object GlobalState {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = CoroutineLauncher.launch(scope, context, block, mask)

    @JvmStatic
    val adLayoutVariant: Int get() = RemoteValues.int("who_is_using_native_type")

    @JvmStatic
    val adUnitId: String get() = RemoteValues.string("who_is_using_native_id")

    @JvmStatic
    val adBackgroundColor: String get() = RemoteValues.string("who_is_using_native_cta_color")
}
