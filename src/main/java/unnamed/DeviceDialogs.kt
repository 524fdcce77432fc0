package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.DialogRenamebrandBinding
import com.obbetor.wifianalyzer.models.WhoisDevice

/**
 * The rename dialog (dialog_renamebrand): the field starts with the current name; Done hands on a
 * name of 3 to 14 characters and closes, a shorter or longer one is refused with a toast.
 */
fun showRenameDialog(context: Context, currentName: String?, cancelable: Boolean, onName: (String) -> Unit) {
    val binding = DialogRenamebrandBinding.inflate(LayoutInflater.from(context))
    binding.edtDevicename.setText(currentName)
    val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(cancelable).create()
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.btnCancel.setOnClickListener { dialog.dismiss() }
    binding.btnDone.setOnClickListener {
        val name = binding.edtDevicename.text.toString()
        if (name.length in 3..14) {
            onName(name)
            dialog.dismiss()
        } else {
            Toast.makeText(context, context.getString(R.string.name_length), Toast.LENGTH_SHORT).show()
        }
    }
    dialog.show()
}

/**
 * Asks whether a known device should be deleted from the known devices; Delete hands on.
 */
fun showDeleteDialog(context: Context, device: WhoisDevice, onConfirm: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(R.string.known)
        .setMessage(device.devicename ?: device.ipaddress)
        .setPositiveButton(R.string.delete) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
