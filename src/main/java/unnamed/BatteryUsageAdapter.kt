package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemBatteryUsageBinding
import com.obbetor.wifianalyzer.models.BatteryUsage

/**
 * The per-app rows of the battery usage screen and the daily report: icon, name, foreground time
 * and share.
 */
class BatteryUsageAdapter : RecyclerView.Adapter<BatteryUsageAdapter.UsageHolder>() {

    val items = ArrayList<BatteryUsage>()

    /** Replaces the rows with the given list and redraws. */
    fun setList(list: List<BatteryUsage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class UsageHolder(val binding: ItemBatteryUsageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageHolder =
        UsageHolder(ItemBatteryUsageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UsageHolder, position: Int) {
        val item = items[position]
        holder.binding.appName.text = item.appName
        holder.binding.tvTotalTime.text = item.formattedTime
        holder.binding.tvPercentage.text = item.usagePercentage
        holder.binding.appIcon.setImageDrawable(item.appIcon)
    }
}
