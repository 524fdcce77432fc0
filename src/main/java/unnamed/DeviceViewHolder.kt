package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemOnlinedeviceBinding

/**
 * A row of the device lists: IP, MAC, name and the known/stranger badge.
 */
class DeviceViewHolder(binding: ItemOnlinedeviceBinding) : RecyclerView.ViewHolder(binding.root) {
    val txtIpAddress: TextView = binding.txtIpaddress
    val txtMacAddress: TextView = binding.txtMacaddress
    val txtName: TextView = binding.txtName
    val txtStranger: TextView = binding.txtStranger
}
