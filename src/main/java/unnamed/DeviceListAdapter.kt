/*
 * Shows WhoisDevice rows and lets the user flip a device between known and stranger. setDevices
 * hands each list to an AsyncListDiffer, whose currentList backs item count and binding.
 * onCreateViewHolder inflates and checks a row and keeps the parent's context in mContext for the
 * strings, drawables and dialogs used in binding. A confirmed badge dialog calls onToggle with the
 * device, its current position and listType.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.obbetor.wifianalyzer.databinding.ItemOnlinedeviceBinding
import com.obbetor.wifianalyzer.models.WhoisDevice
import com.obbetor.wifianalyzer.R

/**
 * Row text is built by concatenating fixed prefixes such as "Mac: ", which this suppression
 * covers.
 */
@SuppressLint("SetTextI18n")
class DeviceListAdapter(
    private val onToggle: (WhoisDevice, Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list shown (1 online, 2 offline, 3 stranger); it is handed back with each toggle. */
    var listType = 0

    /**
     * Diffs each submitted list against the previous one and applies the changes to this adapter;
     * positions here refer to its currentList.
     */
    val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * The new list may only be applied after a background diff, so item count and positions can
     * still reflect the old list right after this call.
     */
    fun setDevices(devices: List<WhoisDevice>) {
        differ.submitList(devices)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Assigned in onCreateViewHolder and read during binding, so it must not be used before the
     * first holder exists.
     */
    lateinit var mContext: Context
    companion object {
        private val DIFF_CALLBACK = WhoisDeviceDiff()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = (parent.context)
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_onlinedevice, parent, false)
        // Binds the item views by id; the first missing one is reported
        var missingId = R.id.img_icon
        var binding: ItemOnlinedeviceBinding? = null
        // missingId is advanced before each lookup, so when the chain stops it names the absent
        // view, e.g. a row without txt_name leaves missingId as txt_name and binding null.
        if (ViewBindings.findChildViewById<View>(view, R.id.img_icon) as ImageView? != null) {
            missingId = R.id.linearLayout
            if (ViewBindings.findChildViewById<View>(view, R.id.linearLayout) as LinearLayout? != null) {
                missingId = R.id.txt_ipaddress
                val txtIpAddress = ViewBindings.findChildViewById<View>(view, R.id.txt_ipaddress) as TextView?
                if (txtIpAddress != null) {
                    missingId = R.id.txt_macaddress
                    val txtMacAddress = ViewBindings.findChildViewById<View>(view, R.id.txt_macaddress) as TextView?
                    if (txtMacAddress != null) {
                        missingId = R.id.txt_name
                        val txtName = ViewBindings.findChildViewById<View>(view, R.id.txt_name) as TextView?
                        if (txtName != null) {
                            missingId = R.id.txt_stranger
                            val txtStranger = ViewBindings.findChildViewById<View>(view, R.id.txt_stranger) as TextView?
                            if (txtStranger != null) {
                                binding = ItemOnlinedeviceBinding.bind(view)
                            }
                        }
                    }
                }
            }
        }
        // A layout lacking any of these ids fails here with that id's resource name rather than
        // later on a null view.
        if (binding == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceItem = differ.currentList[position]
        // Only DeviceViewHolder is created above, so this cast holds for holders made by this
        // adapter.
        val deviceHolder: DeviceViewHolder =(holder as DeviceViewHolder)

        deviceHolder.txtMacAddress.text = "Mac: " + deviceItem.macaddress
        deviceHolder.txtIpAddress.text = "IP: " + deviceItem.ipaddress
        deviceHolder.txtName.text = if (deviceItem.ipaddress.endsWith(".1")) {
            deviceItem.devicename ?: "Router"
        } else {
            deviceItem.devicename ?: "Unknown"
        }

        if (deviceItem.isknown) {
            deviceHolder.txtStranger.text = mContext.getString(R.string.known)
            deviceHolder.txtStranger.background =
                mContext.getDrawable(R.drawable.bg_btn_known)
        } else {
            deviceHolder.txtStranger.text = mContext.getString(R.string.stranger)
            deviceHolder.txtStranger.background =
                mContext.getDrawable(R.drawable.bg_btn_strange)
        }

        // The listener is replaced on every bind, so it captures this item; the position is read
        // when the dialog is confirmed. The tag marks the badge as bound.
        deviceHolder.txtStranger.tag = deviceItem
        deviceHolder.txtStranger.setOnClickListener(
            View.OnClickListener {
                if (it.tag != null) {
                    run {
                        if (deviceItem.isknown) {
                            // Confirmed, the device stops being known.
                            showDeleteDialog(mContext, deviceItem) {
                                // A holder detached or recycled before the dialog is confirmed
                                // reports NO_POSITION, and the toggle is skipped.
                                val pos = deviceHolder.adapterPosition
                                if (pos != RecyclerView.NO_POSITION) onToggle(deviceItem, pos, listType)
                            }
                        } else {
                            // The callback writes the chosen name into the item object itself, so
                            // currentList shows the change without a new list being submitted.
                            showRenameDialog(mContext, deviceItem.devicename, false) { name ->
                                deviceItem.apply {
                                    this.devicename = name
                                }
                                // The toggle stores the named device as known and marks the row.
                                val pos = deviceHolder.adapterPosition
                                if (pos != RecyclerView.NO_POSITION) {
                                    onToggle(deviceItem, pos, listType)
                                    // Rebinds the row so the new name is drawn; the delete branch
                                    // makes no such call.
                                    notifyItemChanged(pos)
                                }
                            }
                        }
                    }
                }
            }
        )

    }
}
