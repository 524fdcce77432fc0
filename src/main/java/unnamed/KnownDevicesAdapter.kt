/*
 * Rows come from an AsyncListDiffer, which compares each submitted list with WhoisDeviceDiff off
 * the main thread and then updates the adapter. The item count and binding both read
 * differ.currentList, so a row is only bound from the list that was last applied.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemWhoisconnectedBinding
import com.obbetor.wifianalyzer.models.WhoisDevice

/**
 * The rows of the known devices list: name, IP and MAC. The row's button hands the device and its
 * position on (the screen then stops treating it as known).
 */
@SuppressLint("SetTextI18n")
class KnownDevicesAdapter(
    private val onToggle: (WhoisDevice, Int) -> Unit
) : RecyclerView.Adapter<KnownDevicesAdapter.KnownHolder>() {

    val differ = AsyncListDiffer(this, WhoisDeviceDiff())

    class KnownHolder(val binding: ItemWhoisconnectedBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one, so callers must
     * pass a new list to see changes.
     */
    fun submitList(devices: List<WhoisDevice>) {
        differ.submitList(devices)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnownHolder =
        KnownHolder(ItemWhoisconnectedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: KnownHolder, position: Int) {
        val device = differ.currentList[position]
        // Without a device name the IP becomes the title, so the IP then shows twice.
        holder.binding.txtName.text = device.devicename ?: device.ipaddress
        holder.binding.txtIpaddress.text = "IP: " + device.ipaddress
        holder.binding.txtMacaddress.text = "Mac: " + device.macaddress
        holder.binding.txtRename.setOnClickListener {
            // The position is read when the click happens, not when the row was bound, so it
            // follows later shifts. It can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            onToggle(device, holder.bindingAdapterPosition)
        }
    }
}
