/*
 * Shows a seek bar's current progress in a text label and keeps the latest value in a shared
 * reference; touch start and stop are ignored.
 */
package unnamed

import android.widget.SeekBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

class ProgressLabelListener(
    private val label: ImmutableList,
    private val lastProgress: Ref.ObjectRef<Int>,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        (label.view as TextView).text = progress.toString()
        // fromUser is not checked, so progress set from code updates the label and the reference
        // too.
        lastProgress.element = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
