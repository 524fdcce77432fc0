/*
 * A one-argument callback whose type picks a body and fixes the types the four captured values are
 * cast to. Type 0 flags a shared BooleanRef and adds the received back stack entry to a navigation
 * host. Any other type writes captured strings into a WifiDetailFragment's text views.
 */
package unnamed

import android.os.Bundle
import android.widget.TextView
import com.obbetor.wifianalyzer.ui.scan_wifi.WifiDetailFragment
import kotlin.jvm.internal.Ref

class ViewUpdateLambda(
    val type: Int,
    val arpTable: Any?,
    val create : Any?,
    val target: Any?,
    val creator: Any?,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val success = arpTable as Ref.BooleanRef
                val host = create as NavigationHost
                val destination = target as Destination
                val args = creator as Bundle?
                val entry = p1 as BackStackEntry
                // The flag is set before addEntry, so it stays true even if that call throws.
                success.element = true
                host.addEntry(destination, args, entry, emptyList())
            }

            else -> {
                val fragment = arpTable as WifiDetailFragment
                val name = create as String?
                val detail = target as String?
                val extra = creator as String?
                val event = p1 as String
                // Any event other than on_dismissed refreshes the texts; summaryText repeats the
                // detail string.
                if (event != "on_dismissed") {
                    val binding = fragment.binding
                    (binding.nameText as TextView).text = name
                    (binding.detailText as TextView).text = detail
                    (binding.extraText as TextView).text = extra
                    (binding.summaryText as TextView).text = detail
                }
            }
        }
    }
}
