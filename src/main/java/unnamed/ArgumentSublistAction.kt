package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

/**
 * Marks the entry as handled and passes it to [owner] together with the part of
 * [items] from the last passed position up to and including the entry, or an
 * empty list when the entry is not in [items].
 */
class ArgumentSublistAction(
    private val shownFlag: Ref.BooleanRef,
    private val items: ArrayList<ResolveInput>,
    private val indexRef: Ref.IntRef,
    private val owner: NodeCursor,
    private val bundle: Bundle?,
) : (ResolveInput) -> Unit {
    override fun invoke(entry: ResolveInput) {
        shownFlag.element = true
        // indexOf finds the first item equal to the entry.
        val ub = items.indexOf(entry)
        val sublist =
            if (ub != -1) {
                // indexRef marks the first item not yet passed. With items a, b, c and indexRef 0,
                // entry b passes a and b and sets indexRef to 2; entry c then passes only c. An
                // entry below indexRef makes subList throw.
                val start = indexRef.element
                // The part is a view backed by items, not a copy.
                val part = items.subList(
                    start,
                    ub + 1
                )
                indexRef.element = ub + 1
                part
            } else {
                emptyList()
            }
        owner.navigate(
            entry.backStackEntry,
            bundle,
            entry,
            sublist
        )
    }
}
