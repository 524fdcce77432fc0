/*
 * Shows languages as single-choice rows and mirrors the tapped choice onto a separate
 * selected-language row in the onboarding fragment. onCreateViewHolder inflates each row and finds
 * its flag, radio and name views, or fails naming the first one missing. onBindViewHolder fills
 * each row and styles it by comparing it with selectedItem, then routes clicks to select. select
 * swaps the selection, redraws both affected rows, restyles the fragment's row and logs an
 * analytics event.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.ui.on_boarding_language.OnBoardingLanguageFragment
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.ItemLanguageOnboardBinding

class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
    /**
     * Backs both getItemCount and onBindViewHolder; nothing here notifies the RecyclerView when
     * this list is filled or changed.
     */
    val items = arrayListOf<LanguageItem>()
    var selectedItem: LanguageItem? = null
    /**
     * Stays -1 until a selected row is bound or select runs; select notifies this old position
     * before overwriting it.
     */
    var selectedPosition = -1
    /**
     * When null, select updates only the list rows and the analytics log.
     */
    var fragment: OnBoardingLanguageFragment? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language_onboard, parent, false)
        // id of the view that could not be found, reported on failure
        var missingId = R.id.ivLanguageFlag
        val flagView = ViewFinder.findChildViewById(R.id.ivLanguageFlag, view) as ImageView?
        if (flagView != null) {
            val layout = view as ConstraintLayout
            // Advanced before each lookup, so a failure names the view that was not found, e.g.
            // radioButton when the flag exists but the radio does not.
            missingId = R.id.radioButton
            val button = ViewFinder.findChildViewById(R.id.radioButton, view) as RadioButton?
            if (button != null) {
                missingId = R.id.tvLanguageName
                val nameView = ViewFinder.findChildViewById(R.id.tvLanguageName, view) as TextView?
                if (nameView != null) {
                    val binding = ItemLanguageOnboardBinding(layout, flagView, layout, button, nameView)
                    return LanguageViewHolder(binding)
                }
            }
        }
        // The method has no return after this call, so fail must never return normally.
        ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        (binding.tvLanguageName as TextView).text = item.name
        (binding.ivLanguageFlag as ImageView).setImageResource(item.flag)

        // Handle selection state
        if (item == selectedItem) {
            // Recording the position here lets select clear this row later, even when selectedItem
            // was set without going through select.
            selectedPosition = position
            (binding.radioButton as RadioButton).isChecked = true
            (binding.container as ConstraintLayout).background = holder.itemView.context.getDrawable(R.drawable.rounded_background)
            (binding.radioButton as RadioButton).buttonTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            (binding.tvLanguageName as TextView).setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            (binding.radioButton as RadioButton).isChecked = false
            (binding.container as ConstraintLayout).background = holder.itemView.context.getDrawable(R.drawable.rounded_background_white)
            (binding.radioButton as RadioButton).buttonTintList = ColorStateList.valueOf(Color.parseColor("#A09999"))
            (binding.tvLanguageName as TextView).setTextColor(holder.itemView.context.getColor(R.color.text_color))
        }

        (binding.root as ConstraintLayout).setOnClickListener {
            select(item, position)

        }
    }

    fun select(item: LanguageItem, position: Int) {
        selectedItem = item
        // Redraws the previously selected row as unselected; both notify calls rebind through
        // onBindViewHolder, which applies the styling.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)

        fragment?.let { fragment ->
            val code = item.code

            // With no fragment view, the fragment row is left as it is, but the analytics event
            // below still fires.
            val binding = fragment.binding ?: return@let
            val txtName = binding.tvLanguageName as TextView
            val radio = binding.radioButton as RadioButton

            // If fragment.selectedLanguage is null, the comparison is against null, so the row
            // shows unchecked unless the tapped code is null too.
            radio.isChecked = code == fragment.selectedLanguage?.code
            if (code == fragment.selectedLanguage?.code) {
                (binding.clSelectedLanguageItem as ConstraintLayout).background = fragment.requireContext().getDrawable(R.drawable.rounded_background)
                radio.buttonTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                txtName.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                (binding.clSelectedLanguageItem as ConstraintLayout).background = fragment.requireContext().getDrawable(R.drawable.rounded_background_white)
                radio.buttonTintList = ColorStateList.valueOf(Color.parseColor("#A09999"))
                txtName.setTextColor(fragment.requireContext().getColor(R.color.text_color))
            }
        }

        AnalyticsLogger.logAnalyticsEvent(this, "language_select_click")
    }


    override fun getItemCount() = items.size

}
