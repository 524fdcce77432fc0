// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): com.github.mikephil.charting.charts.BarChart,
// draws each entry as a bar from the axis minimum, in its data set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Bars are centred on their x, so the drawn range reaches half a bar beyond each end. */
    @Override
    protected void drawData(Canvas canvas, float[] rect, float xMin, float xMax) {
        float half = mData.getBarWidth() / 2f;
        float from = xMin - half;
        float to = xMax + half;
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() < xMin || e.getX() > xMax) {
                    continue;
                }
                float left = toPixelX(e.getX() - half, rect, from, to);
                float right = toPixelX(e.getX() + half, rect, from, to);
                canvas.drawRect(left, toPixelY(e.getY(), rect), right, toPixelY(axisYMin(), rect), mPaint);
            }
        }
    }

    @Override
    protected void drawXLabels(Canvas canvas, float[] rect, float xMin, float xMax) {
        float half = mData.getBarWidth() / 2f;
        super.drawXLabels(canvas, rect, xMin - half, xMax + half);
    }
}
