package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemLanguageOnboardBinding

/** One row of the language list. */
class LanguageViewHolder(val binding: ItemLanguageOnboardBinding) : RecyclerView.ViewHolder(binding.root)
