// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): com.github.mikephil.charting.charts.BarLineChartBase,
// the chart with x and y axes. It keeps its data and draws it plainly: the visible x range
// (all entries, or the newest visibleXRangeMaximum after moveViewToX) scaled into the view, the
// y range from the data or the left axis' fixed minimum/maximum, and x labels when asked for.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** The lowest x shown; NaN shows from the data's first x. */
    private float viewXMin = Float.NaN;

    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Resets zoom and scroll, so that all entries are shown again. */
    public void fitScreen() {
        visibleXRangeMaximum = Float.MAX_VALUE;
        viewXMin = Float.NaN;
        invalidate();
    }

    /** Scrolls so that the given x is the left edge of the visible range (as far as the data allows). */
    public void moveViewToX(float xValue) {
        viewXMin = xValue;
        invalidate();
    }

    /** Recomputes the bounds from the data and redraws. */
    @Override
    public void notifyDataSetChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getEntryCount() == 0) {
                    continue;
                }
                mXMin = Math.min(mXMin, set.getXMin());
                mXMax = Math.max(mXMax, set.getXMax());
                mYMin = Math.min(mYMin, set.getYMin());
                mYMax = Math.max(mYMax, set.getYMax());
            }
        }
        if (mXMin > mXMax) {
            mXMin = 0f;
            mXMax = 0f;
            mYMin = 0f;
            mYMax = 0f;
        }
        invalidate();
    }

    /** The x range drawn: at most visibleXRangeMaximum wide, ending at the data's last x. */
    protected float visibleXMin() {
        float range = mXMax - mXMin;
        float from = mXMin;
        if (range > visibleXRangeMaximum) {
            from = mXMax - visibleXRangeMaximum;
            if (!Float.isNaN(viewXMin)) {
                from = Math.max(mXMin, Math.min(viewXMin, from));
            }
        }
        return from;
    }

    protected float visibleXMax() {
        return Math.min(mXMax, visibleXMin() + visibleXRangeMaximum);
    }

    protected float axisYMin() {
        if (mAxisLeft.isAxisMinCustom()) {
            return mAxisLeft.getAxisMinimum();
        }
        return Math.min(0f, mYMin);
    }

    protected float axisYMax() {
        float max = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mYMax;
        return max <= axisYMin() ? axisYMin() + 1f : max;
    }

    /** The inner drawing area: left, top, right, bottom. */
    protected float[] contentRect() {
        float pad = dp(8f);
        float bottom = getHeight() - getPaddingBottom() - pad;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom -= dp(mXAxis.getTextSize()) + pad;
        }
        return new float[]{getPaddingLeft() + pad, getPaddingTop() + pad, getWidth() - getPaddingRight() - pad, bottom};
    }

    protected float toPixelX(float x, float[] rect, float xMin, float xMax) {
        float span = xMax - xMin;
        if (span <= 0f) {
            return (rect[0] + rect[2]) / 2f;
        }
        return rect[0] + (x - xMin) / span * (rect[2] - rect[0]);
    }

    protected float toPixelY(float y, float[] rect) {
        float yMin = axisYMin();
        float yMax = axisYMax();
        float clamped = Math.max(yMin, Math.min(yMax, y));
        return rect[3] - (clamped - yMin) / (yMax - yMin) * (rect[3] - rect[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float[] rect = contentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawLine(rect[0], rect[3], rect[2], rect[3], mPaint);
        }
        drawData(canvas, rect, visibleXMin(), visibleXMax());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            drawXLabels(canvas, rect, visibleXMin(), visibleXMax());
        }
    }

    protected abstract void drawData(Canvas canvas, float[] rect, float xMin, float xMax);

    /** One label per whole x value in the visible range, at most labelCount of them. */
    protected void drawXLabels(Canvas canvas, float[] rect, float xMin, float xMax) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.ceil(xMin);
        int last = (int) Math.floor(xMax);
        int step = Math.max(1, (last - first + 1 + mXAxis.getLabelCount() - 1) / mXAxis.getLabelCount());
        float baseline = getHeight() - getPaddingBottom() - dp(8f);
        for (int x = first; x <= last; x += step) {
            String label = mXAxis.getFormattedLabel(x);
            canvas.drawText(label, toPixelX(x, rect, xMin, xMax), baseline, mPaint);
        }
    }
}
