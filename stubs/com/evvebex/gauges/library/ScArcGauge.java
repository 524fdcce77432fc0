// Stand-in for the arc gauge library kept under com.evvebex.gauges.library (ScGauges' ScArcGauge;
// no registry serves it): a View that keeps a value in percent (0..100) and draws it as an arc
// over a grey track with a needle. setHighValue moves the value over sccDuration ms and reports
// each step to the OnEventListener.
// Layout attributes read by name (declared in res/values/attrs.xml): sccAngleStart,
// sccAngleSweep, sccStrokeColor, sccProgressColor, sccStrokeSize, sccProgressSize,
// sccHighValue, sccDuration.
package com.evvebex.gauges.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ScArcGauge extends View {
    public interface OnEventListener {
        void onValueChange(ScArcGauge gauge, boolean isRunning);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float angleStart = 135f;
    private float angleSweep = 270f;
    private int strokeColor = Color.LTGRAY;
    private int progressColor = Color.rgb(0, 150, 136);
    private float strokeSize;
    private float progressSize;
    private long duration = 1000L;
    private float highValue;
    private ValueAnimator animator;
    private OnEventListener onEventListener;

    public ScArcGauge(Context context) {
        this(context, null);
    }

    public ScArcGauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScArcGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        strokeSize = 10f * density;
        progressSize = 10f * density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                switch (attrs.getAttributeName(i)) {
                    case "sccAngleStart":
                        angleStart = attrs.getAttributeFloatValue(i, angleStart);
                        break;
                    case "sccAngleSweep":
                        angleSweep = attrs.getAttributeFloatValue(i, angleSweep);
                        break;
                    case "sccStrokeColor":
                        strokeColor = colorAt(context, attrs, i, strokeColor);
                        break;
                    case "sccProgressColor":
                        progressColor = colorAt(context, attrs, i, progressColor);
                        break;
                    case "sccStrokeSize":
                        strokeSize = dimensionAt(context, attrs, i, strokeSize);
                        break;
                    case "sccProgressSize":
                        progressSize = dimensionAt(context, attrs, i, progressSize);
                        break;
                    case "sccHighValue":
                        highValue = clamp(attrs.getAttributeFloatValue(i, highValue));
                        break;
                    case "sccDuration":
                        duration = attrs.getAttributeIntValue(i, (int) duration);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private static int colorAt(Context context, AttributeSet attrs, int i, int fallback) {
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, fallback);
    }

    private static float dimensionAt(Context context, AttributeSet attrs, int i, float fallback) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            return context.getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(i);
        if (value == null) {
            return fallback;
        }
        try {
            if (value.endsWith("dip") || value.endsWith("dp")) {
                float dp = Float.parseFloat(value.substring(0, value.indexOf('d')));
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                        context.getResources().getDisplayMetrics());
            }
            if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        return fallback;
    }

    private static float clamp(float percent) {
        return Math.max(0f, Math.min(100f, percent));
    }

    public float getHighValue() {
        return highValue;
    }

    /** Moves the value (percent, kept within 0..100) there over the gauge's duration. */
    public void setHighValue(float percent) {
        float target = clamp(percent);
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(highValue, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            highValue = (float) animation.getAnimatedValue();
            invalidate();
            if (onEventListener != null) {
                onEventListener.onValueChange(this, animation.isRunning());
            }
        });
        animator.start();
    }

    public void setOnEventListener(OnEventListener listener) {
        onEventListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = size / 2f - Math.max(strokeSize, progressSize) / 2f;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeSize);
        canvas.drawArc(arc, angleStart, angleSweep, false, paint);
        float sweep = angleSweep * highValue / 100f;
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressSize);
        canvas.drawArc(arc, angleStart, sweep, false, paint);
        double needle = Math.toRadians(angleStart + sweep);
        float length = radius - progressSize;
        paint.setStrokeWidth(size / 40f);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(needle) * length), cy + (float) (Math.sin(needle) * length), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, size / 25f, paint);
    }
}
