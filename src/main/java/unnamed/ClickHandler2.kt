/*
 * Handles two click actions of the apps usage screen; kind 0 opens a range picker under the days
 * label, and any other kind opens the usage access settings through the fragment's launcher. In
 * the picker, each radio button sets the fragment's selectedRange key and label text, closes the
 * popup and reloads the usage on the Default dispatcher.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click actions of the apps usage screen; kind picks the action: 0 opens the range picker under
 * the days label, 1 opens the usage access settings.
 */
class ClickHandler2(private val fragment: AppsUsageFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Inflated without a parent, since the PopupWindow holds the view.
                val popupView = fragment.layoutInflater.inflate(R.layout.day_selection_dialog, null)
                val popUp = PopupWindow(fragment.requireContext())
                fragment.popUp = popUp
                // A background drawable is set together with outside touch, so a tap outside
                // closes the popup.
                popUp.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popUp.isOutsideTouchable = true
                popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popUp.contentView = popupView
                popUp.showAsDropDown(fragment.binding.tvDays, 0, 0)

                // Each button id maps to the range key stored in selectedRange and the label shown
                // in tvDays.
                val ranges = mapOf(
                    R.id.today to Pair("today", R.string.today),
                    R.id.week to Pair("seven days", R.string.seven_days),
                    R.id.month to Pair("thirty days", R.string.thirty_days)
                )
                for ((id, range) in ranges) {
                    val button = popupView.findViewById<RadioButton>(id)
                    // The button whose key equals the current selectedRange starts checked, e.g.
                    // "seven days" checks R.id.week.
                    button.isChecked = fragment.selectedRange == range.first
                    button.setOnClickListener(View.OnClickListener {
                        fragment.selectedRange = range.first
                        fragment.binding.tvDays.text = fragment.getString(range.second)
                        popUp.dismiss()
                        // The reload runs off the main thread, after the popup has closed.
                        CoroutineScope(Dispatchers.Default).launch {
                            fragment.loadDataUsage()
                        }
                    })
                }
            }
            else -> {
                // If permissionLauncher2 is null, nothing opens.
                fragment.permissionLauncher2?.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
        }
    }
}
