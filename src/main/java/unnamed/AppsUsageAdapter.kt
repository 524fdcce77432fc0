package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemAppsUsageBinding
import com.obbetor.wifianalyzer.datausage.data.model.DataUsage
import java.util.Locale

/**
 * The per-app rows of the apps usage screen and the daily report: icon, name, total usage in MB
 * and a bar with the app's share of the largest total in the list.
 */
class AppsUsageAdapter(initialList: List<DataUsage> = emptyList()) :
    ListAdapter<DataUsage, AppsUsageAdapter.UsageHolder>(DIFF) {

    init {
        submitList(initialList)
    }

    class UsageHolder(val binding: ItemAppsUsageBinding) : RecyclerView.ViewHolder(binding.root)

    fun setList(list: List<DataUsage>) {
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageHolder =
        UsageHolder(ItemAppsUsageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UsageHolder, position: Int) {
        val item = getItem(position)
        val largest = currentList.maxOf { it.totalUsage }
        holder.binding.appIcon.setImageDrawable(item.appIcon)
        holder.binding.appName.text = item.appName
        holder.binding.tvUsage.text = String.format(Locale.getDefault(), "%.2f MB", item.totalUsage)
        holder.binding.progressBar.max = 100
        holder.binding.progressBar.progress = if (largest > 0) (item.totalUsage * 100 / largest).toInt() else 0
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DataUsage>() {
            override fun areItemsTheSame(oldItem: DataUsage, newItem: DataUsage): Boolean =
                oldItem.packageName == newItem.packageName

            // The screens update the usage of the same DataUsage objects in place, so an old and a
            // new item can't be compared: every row is bound again.
            override fun areContentsTheSame(oldItem: DataUsage, newItem: DataUsage): Boolean = false
        }
    }
}
