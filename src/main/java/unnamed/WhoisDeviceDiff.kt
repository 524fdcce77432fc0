package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.obbetor.wifianalyzer.models.WhoisDevice

/**
 * Compares devices by IP address (a device's identity on the network), and by all fields for
 * their contents.
 */
class WhoisDeviceDiff : DiffUtil.ItemCallback<WhoisDevice>() {
    override fun areItemsTheSame(oldItem: WhoisDevice, newItem: WhoisDevice): Boolean =
        oldItem.ipaddress == newItem.ipaddress

    override fun areContentsTheSame(oldItem: WhoisDevice, newItem: WhoisDevice): Boolean =
        oldItem == newItem
}
