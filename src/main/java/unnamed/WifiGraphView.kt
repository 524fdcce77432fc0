/*
 * setData stores the series and the x range and then calls invalidate. onDraw maps every point
 * through xOf and yOf into a box inset from the view's edges. The y axis is fixed from MIN_DBM to
 * MAX_DBM with a label every 20 dBm. Each series is stroked as one path in its colour, with its
 * name drawn just above its highest point.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/**
 * A plain line graph: signal level (dBm) over channel or over time. Each series is one network.
 */
class WifiGraphView(context: Context, val title: String) : View(context) {

    /** One network's line: points as (x, dBm), drawn in color and labelled with name. */
    class Series(val name: String, val points: List<Pair<Double, Double>>, val color: Int)

    /**
     * Replaced only through setData, which also redraws.
     */
    var series: List<Series> = emptyList()
        private set
    var minX: Double = 0.0
        private set
    var maxX: Double = 1.0
        private set

    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = 2f
        textSize = 24f
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 24f }

    fun setData(newSeries: List<Series>, fromX: Double, toX: Double) {
        series = newSeries
        minX = fromX
        // A range with toX not above fromX is widened by one, so xOf never divides by zero. For
        // example, 6 to 6 becomes 6 to 7.
        maxX = if (toX > fromX) toX else fromX + 1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The margins leave room for the dBm labels drawn at x 4, the title above the box and the
        // x labels below it.
        val left = 60f
        val top = 40f
        val right = width - 20f
        val bottom = height - 40f
        // Nothing is drawn when the view is too small to hold the plot box.
        if (right <= left || bottom <= top) return
        canvas.drawText(title, left, top - 10f, axisPaint)
        canvas.drawLine(left, bottom, right, bottom, axisPaint)
        canvas.drawLine(left, top, left, bottom, axisPaint)
        // Draws labels at -20, -40, -60, -80 and -100.
        var level = MAX_DBM
        while (level >= MIN_DBM) {
            val y = yOf(level.toDouble(), top, bottom)
            canvas.drawText(level.toString(), 4f, y, axisPaint)
            level -= 20
        }
        canvas.drawText(minX.toInt().toString(), left, bottom + 30f, axisPaint)
        canvas.drawText(maxX.toInt().toString(), right - 40f, bottom + 30f, axisPaint)
        for (line in series) {
            // Skipping empty series also keeps maxByOrNull below from returning null.
            if (line.points.isEmpty()) continue
            linePaint.color = line.color
            textPaint.color = line.color
            val path = Path()
            line.points.forEachIndexed { index, (x, y) ->
                val px = xOf(x, left, right)
                val py = yOf(y, top, bottom)
                if (index == 0) path.moveTo(px, py) else path.lineTo(px, py)
            }
            canvas.drawPath(path, linePaint)
            // The peak is the point with the highest dBm, and among equal values the first one
            // wins.
            val peak = line.points.maxByOrNull { it.second }!!
            canvas.drawText(line.name, xOf(peak.first, left, right), yOf(peak.second, top, bottom) - 6f, textPaint)
        }
    }

    /**
     * x is not clamped, so points outside minX to maxX map outside the box. With minX 1 and maxX
     * 13, an x of 7 lands halfway across.
     */
    private fun xOf(x: Double, left: Float, right: Float): Float =
        (left + (x - minX) / (maxX - minX) * (right - left)).toFloat()

    private fun yOf(y: Double, top: Float, bottom: Float): Float {
        // Values outside the range are pinned to its edge: -110 draws at the bottom. -60 gives
        // (-60+100)/80 = 0.5, which lands halfway up.
        val clamped = y.coerceIn(MIN_DBM.toDouble(), MAX_DBM.toDouble())
        return (bottom - (clamped - MIN_DBM) / (MAX_DBM - MIN_DBM) * (bottom - top)).toFloat()
    }

    companion object {
        const val MIN_DBM = -100
        const val MAX_DBM = -20
    }
}
