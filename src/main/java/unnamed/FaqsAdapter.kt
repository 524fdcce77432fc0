/*
 * Shows a list of FAQ entries, one question and its answer per row. Whether a row is open lives in
 * its FAQ object's collapse flag, which a tap flips before the row is bound again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemFaqBinding
import com.obbetor.wifianalyzer.models.FAQ

/** The FAQ list: a question per row; tapping a row opens or closes its answer. */
class FaqsAdapter : RecyclerView.Adapter<FaqsAdapter.FaqViewHolder>() {
    /**
     * The adapter's own copy of the entries; only setItems writes it, so later changes to a
     * caller's list do not show here.
     */
    private val items = ArrayList<FAQ>()

    class FaqViewHolder(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces every entry and redraws all rows; an empty list leaves the screen blank.
     */
    fun setItems(faqs: List<FAQ>) {
        items.clear()
        items.addAll(faqs)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
        FaqViewHolder(ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val faq = items[position]
        val binding = holder.binding
        binding.txtQuestion.text = faq.question
        binding.txtAnswer.text = faq.answer
        // collapse is set while the answer is open.
        binding.expendView.setExpanded(faq.collapse)
        // The arrow turns 180 degrees while the answer is open and rests at 0 when closed.
        binding.arrow.rotation = if (faq.collapse) 180f else 0f
        binding.container.setOnClickListener {
            faq.collapse = !faq.collapse
            // Uses the holder's current position rather than the captured position, because the
            // row may have moved since it was bound.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size
}
