// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): com.github.mikephil.charting.charts.LineChart,
// draws each data set as a polyline in its colour and line width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas, float[] rect, float xMin, float xMax) {
        mPaint.setStyle(Paint.Style.STROKE);
        // Every set is drawn as straight segments whatever its mode, with no entry circles, unlike
        // the library, which draws stepped or bezier lines and circles.
        for (ILineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            float lastX = Float.NaN;
            float lastY = Float.NaN;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < xMin || e.getX() > xMax) {
                    continue;
                }
                float px = toPixelX(e.getX(), rect, xMin, xMax);
                float py = toPixelY(e.getY(), rect);
                if (!Float.isNaN(lastX)) {
                    canvas.drawLine(lastX, lastY, px, py, mPaint);
                }
                lastX = px;
                lastY = py;
            }
        }
    }
}
