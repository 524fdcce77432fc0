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
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.models.WhoisDevice
import com.obbetor.wifianalyzer.R

/**
 * The "Mac: " and "IP: " labels are built by concatenation rather than string resources.
 */
@SuppressLint("SetTextI18n")
class DeviceListAdapter(
    private val host: LocationPermissionChecker
) : ListAdapter<WhoisDevice, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Set in onCreateViewHolder; binding and the click dialogs rely on it, and RecyclerView
     * creates holders before binding them.
     */
    lateinit var mContext: Context
    companion object {
        private val DIFF_CALLBACK = DiffCallbacks(2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = (parent.context)
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_onlinedevice, parent, false)
        // Binds the item views by id; the first missing one is reported
        var missingId = R.id.img_icon
        var binding: OnlineDeviceItemBinding? = null
        if (BindingUtils.findChildViewById(R.id.img_icon, view) as ImageView? != null) {
            // missingId moves ahead before each lookup, so on failure it holds the id of the view
            // that was absent.
            missingId = R.id.linearLayout
            if (BindingUtils.findChildViewById(R.id.linearLayout, view) as LinearLayout? != null) {
                missingId = R.id.txt_ipaddress
                val txtIpAddress = BindingUtils.findChildViewById(R.id.txt_ipaddress, view) as TextView?
                if (txtIpAddress != null) {
                    missingId = R.id.txt_macaddress
                    val txtMacAddress = BindingUtils.findChildViewById(R.id.txt_macaddress, view) as TextView?
                    if (txtMacAddress != null) {
                        missingId = R.id.txt_name
                        val txtName = BindingUtils.findChildViewById(R.id.txt_name, view) as TextView?
                        if (txtName != null) {
                            missingId = R.id.txt_stranger
                            val txtStranger = BindingUtils.findChildViewById(R.id.txt_stranger, view) as TextView?
                            if (txtStranger != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                binding = OnlineDeviceItemBinding(
                                    view as ConstraintLayout,
                                    txtIpAddress,
                                    txtMacAddress,
                                    txtName,
                                    txtStranger
                                )
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            BindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceItem = getItem(position)
        val dviceHolder: DeviceViewHolder =(holder as DeviceViewHolder)

        dviceHolder.txtMacAddress.text = "Mac: " + deviceItem.macaddress
        dviceHolder.txtIpAddress.text = "IP: " + deviceItem.ipaddress
        dviceHolder.txtName.text = if (deviceItem.ipaddress.contains(".1")) {
            // A stored device name always takes precedence over the fallback label.
            deviceItem.devicename ?: "Router"
        } else {
            deviceItem.devicename ?: "Unknown"
        }

        // Both text and background are set in each branch because recycled holders would otherwise
        // keep the previous item's badge.
        if (deviceItem.isknown) {
            dviceHolder.txtStranger.text = mContext.getString(R.string.known)
            dviceHolder.txtStranger.background =
                mContext.getDrawable(R.drawable.bg_btn_known)
        } else {
            dviceHolder.txtStranger.text = mContext.getString(R.string.stranger)
            dviceHolder.txtStranger.background =
                mContext.getDrawable(R.drawable.bg_btn_strange)
        }

        // The listener is replaced on every bind, so it captures this item and position.
        dviceHolder.txtStranger.setOnClickListener(
            View.OnClickListener {
                // Clicks do nothing while the view has no tag.
                if (it.tag != null) {
                    // Dialogs open only from the host's permission callback.
                    host.checkLocationPermission {
                        if (deviceItem.isknown) {
                            showDeleteDialog(mContext, deviceItem)
                        } else {
                            // The item is changed in place, so no new list is submitted;
                            // notifyItemChanged forces the rebind that shows the known badge.
                            showRenameDialog(mContext, deviceItem.devicename, false) { name ->
                                deviceItem.apply {
                                    this.devicename = name
                                    this.isknown = true
                                }
                                Events.logEvent(Event.KNOWN_DEVICE)
                                // The !! throws NullPointerException if the application's receiver
                                // is null when the rename completes.
                                WhoisAppApplication.mNwReceiver!!.updateCurrentDeviceUI(
                                    deviceItem,
                                    true
                                )
                                notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        )

    }
}
