package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contracts the screens register, by kind: 0 asks for several permissions
 * (RequestMultiplePermissions), 1 and 5 ask for one permission (RequestPermission), any other kind
 * starts an activity for its result (StartActivityForResult).
 */
class ResultContract(val kind: Int) : ActivityResultContract<Any, Any?>() {

    @Suppress("UNCHECKED_CAST")
    private val delegate: ActivityResultContract<Any, Any?> = when (kind) {
        0 -> ActivityResultContracts.RequestMultiplePermissions()
        1, 5 -> ActivityResultContracts.RequestPermission()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any, Any?>

    override fun createIntent(context: Context, input: Any): Intent = delegate.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Any?>? =
        delegate.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = delegate.parseResult(resultCode, intent)
}
