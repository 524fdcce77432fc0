package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * The subnet mask picker of the Wake-on-LAN screen: a list of masks; the picked one is handed on.
 */
class PopupDialog(context: Context, private val onPick: (String) -> Unit) : AlertDialog(context) {
    init {
        val masks = arrayOf("255.255.255.255", "255.255.255.0", "255.255.0.0", "255.0.0.0")
        setView(android.widget.ListView(context).apply {
            adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_list_item_1, masks)
            setOnItemClickListener { _, _, position, _ ->
                onPick(masks[position])
                dismiss()
            }
        })
    }
}
