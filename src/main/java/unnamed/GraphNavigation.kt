package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.ButtonBarLayout

/**
 * The buttons above the graphs that page through a band's channel windows (the 5 and 6 GHz bands
 * are too wide for one screen). The selected window is the x range of the channel graph.
 */
class GraphNavigation(val context: Context, val buttonBar: ButtonBarLayout) {

    var band: WifiBand = WifiBand.GHZ2
        private set
    var selected: Int = 0
        private set

    /** Called when a button picks another window. */
    var onChange: (() -> Unit)? = null

    val channelRange: IntRange
        get() = band.channelRanges[selected.coerceIn(0, band.channelRanges.size - 1)]

    /** Rebuilds the buttons when the band changed; a band with one window shows none. */
    fun update(newBand: WifiBand) {
        if (newBand == band && buttonBar.childCount == band.channelRanges.size.takeIf { it > 1 } ?: 0) {
            return
        }
        band = newBand
        selected = 0
        buttonBar.removeAllViews()
        if (band.channelRanges.size > 1) {
            band.channelRanges.forEachIndexed { index, range ->
                val button = Button(context)
                button.text = "${range.first} - ${range.last}"
                button.isSelected = index == selected
                button.setOnClickListener {
                    selected = index
                    for (i in 0 until buttonBar.childCount) {
                        buttonBar.getChildAt(i).isSelected = i == index
                    }
                    onChange?.invoke()
                }
                buttonBar.addView(button)
            }
        }
        buttonBar.visibility = if (band.channelRanges.size > 1) View.VISIBLE else View.GONE
    }
}
