package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemRecentProfilesBinding

/**
 * A row of the recent profiles dialog, with the adapter (and through it the screen) it belongs to.
 */
class WakeProfileItem(
    val binding: ItemRecentProfilesBinding,
    val adapter: RecentProfilesAdapter
) : RecyclerView.ViewHolder(binding.root)
