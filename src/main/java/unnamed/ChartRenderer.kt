/*
 * Keeps a lock-guarded set of StateListener objects and a current value, and hands each value
 * change to the owner TaskRunner's executor as an IndexedRunnable. removeListener calls stop()
 * once the last listener leaves. The second constructor fills the same fields with Path,
 * PathMeasure and Matrix drawing objects for an IndicatorSpec owner instead. Subclasses supply
 * start/stop and the drawing methods.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect

abstract class ChartRenderer {

    @JvmField
    val owner: Any

    @JvmField
    val path: Any

    @JvmField
    val lock: Any

    @JvmField
    val listeners: Any

    @JvmField
    var value: Any? = null

    companion object {
        /**
         * Takes atan2 with head[1] as y and head[0] as x, so the result lies in -180..180 degrees,
         * e.g. (0, 1) gives 90 and (-1, 0) gives 180; head needs at least two elements.
         */
        @JvmStatic
        fun getAngleDegrees(head: FloatArray): Float =
            Math.toDegrees(Math.atan2(head[1].toDouble(), head[0].toDouble())).toFloat()
    }

    abstract fun start()
    abstract fun stop()

    constructor(context: Context, owner: TaskRunner) {
        this.owner = owner
        path = context.applicationContext
        lock = Any()
        listeners = LinkedHashSet<StateListener>()
    }

    constructor(owner: IndicatorSpec) {
        path = Path()
        lock = Path()
        // The PathMeasure is bound to the same Path object held in `path`, without forcing its
        // contours closed.
        value = PathMeasure(path as Path, false)
        this.owner = owner
        listeners = Matrix()
    }

    abstract fun drawArc(p0: Canvas, p1: Paint, p2: Float, p3: Float, p4: Int, p5: Int, p6: Int)
    abstract fun drawLabel(p0: Canvas, p1: Paint, p2: ActiveIndicator, p3: Int)
    abstract fun drawTicks(p0: Canvas, p1: Paint, p2: Int, p3: Int)
    abstract fun drawBackground(p0: Canvas, p1: Rect, p2: Float, p3: Boolean, p4: Boolean)
    abstract fun getCount(): Int

    abstract fun getSize(): Int

    abstract fun getCurrentValue(): Any?

    abstract fun reset()

    fun removeListener(listener: StateListener) {
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            val set = listeners as LinkedHashSet<StateListener>
            // stop() runs only when a listener was actually removed and the set is now empty, so
            // removing an unknown listener never stops the renderer.
            if (set.remove(listener) && set.isEmpty()) stop()
        }
    }

    fun setValue(value: Any?) {
        synchronized(lock) {
            val current = this.value
            // An equal non-null value is ignored, so repeating the same value does not notify
            // listeners twice; a null current value always triggers a store and dispatch.
            if (current == null || current != value) {
                this.value = value
                // The listeners are copied under the lock, so the executor task works on a fixed
                // list even if listeners are added or removed while it runs.
                val snapshot = (listeners as LinkedHashSet<*>).toList()
                ((owner as TaskRunner).executor as CommandExecutor).execute(IndexedRunnable(20, snapshot, this))
            }
        }
    }
}
