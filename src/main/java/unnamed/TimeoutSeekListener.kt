/*
 * Copies a seek bar's progress into a text label as milliseconds and into a shared holder, for
 * user and programmatic changes alike; touch start and stop do nothing.
 */
package unnamed

import android.widget.SeekBar
import android.widget.TextView

import kotlin.jvm.internal.Ref

class TimeoutSeekListener(
    val labelHolder: ImmutableList,
    val valueHolder: Ref.ObjectRef<Int>
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        (labelHolder.valueLabel as TextView).text = "${progress}ms"
        valueHolder.element = progress
    }

    override fun onStartTrackingTouch(bar: SeekBar) {}

    override fun onStopTrackingTouch(bar: SeekBar) {}
}
