package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.data.LanProfiles
import com.obbetor.wifianalyzer.databinding.ItemRecentProfilesBinding
import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment

/**
 * The rows of the recent profiles dialog: name, MAC and address of each saved LAN profile. Picking
 * one fills the Wake-on-LAN form with it.
 */
class RecentProfilesAdapter(val fragment: WakeOnLanFragment) : RecyclerView.Adapter<WakeProfileItem>() {

    @JvmField
    val items = ArrayList<LanProfiles>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WakeProfileItem =
        WakeProfileItem(ItemRecentProfilesBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: WakeProfileItem, position: Int) {
        val profile = items[position]
        holder.binding.tvName.text = profile.profileName
        holder.binding.tvMac.text = profile.macAddress
        holder.binding.tvIp.text = profile.targetAddress
        holder.itemView.setOnClickListener(ClickHandler3(holder, profile, 0))
    }
}
