/*
 * Builds a confirmation dialog on the given context, and only the positive button acts: it starts
 * the profile-deleting coroutine on the fragment's lifecycle scope with the IO dispatcher. It then
 * dismisses the fragment's dialog and shows a toast; the negative button just closes the
 * confirmation.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The "clear" action of the recent profiles dialog (kind 0): asks for confirmation, then deletes
 * all saved profiles and closes the dialog.
 */
class HostClickAction(
    private val fragment: WakeOnLanFragment,
    private val context: Context,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        AlertDialog.Builder(context)
            .setMessage(R.string.are_you_sure_you_want_to_delete_profiles)
            .setPositiveButton(R.string.delete) { _, _ ->
                @Suppress("UNCHECKED_CAST")
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = RecentProfilesSuspendLambda(fragment, null, 2) as suspend CoroutineScope.() -> Unit
                )
                // launch returns without waiting, so the dismiss and toast run at once and can
                // come before the deletion has finished; a null dialog is skipped.
                fragment.dialog?.dismiss()
                Toast.makeText(context, R.string.profile_deleted, Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
