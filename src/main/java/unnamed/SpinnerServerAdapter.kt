/*
 * Lists stored ping hosts as rows of name and address. Tapping a row finds the PingTestFragment
 * that hosts the list and opens its ping result for that row's host. ListAdapter diffs new lists
 * against the old one, using DIFF.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemRecentPingBinding
import com.obbetor.wifianalyzer.pingtest.PingModel
import com.obbetor.wifianalyzer.pingtest.PingTestFragment

/**
 * The ping screen's list of stored hosts. Tapping a host pings it: the screen that shows the list
 * opens the result screen for that address.
 */
class SpinnerServerAdapter : ListAdapter<PingModel, SpinnerServerAdapter.ServerHolder>(DIFF) {

    class ServerHolder(val binding: ItemRecentPingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerHolder =
        ServerHolder(ItemRecentPingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ServerHolder, position: Int) {
        val item = getItem(position)
        holder.binding.hostName.text = item.name
        holder.binding.hostIp.text = item.host
        /**
         * The listener is set again on each bind, so a recycled row pings the host it now shows
         * and not the one it showed before.
         */
        holder.binding.root.setOnClickListener { view ->
            FragmentManager.findFragment<PingTestFragment>(view).navigateToPingResult(item.host)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<PingModel>() {
            // Rows match by host alone, so an entry whose name changed but whose host stayed the
            // same is updated in place rather than removed and re-added.
            override fun areItemsTheSame(oldItem: PingModel, newItem: PingModel) = oldItem.host == newItem.host
            override fun areContentsTheSame(oldItem: PingModel, newItem: PingModel) = oldItem == newItem
        }
    }
}
