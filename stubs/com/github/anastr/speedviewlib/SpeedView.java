// Stand-in for SpeedView (com.github.anastr:speedviewlib, not served):
// com.github.anastr.speedviewlib.SpeedView, a speedometer View that keeps its speed and draws a
// 270-degree arc with its sections and ticks, a needle, and the speed and unit texts.
// speedTo moves the needle to a speed over the given time.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeedView extends View {
    private static final float START_DEGREE = 135f;
    private static final float SWEEP_DEGREE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final List<Section> sections = new ArrayList<>();
    private List<Float> ticks = new ArrayList<>();
    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;
    private float speedTextSize;
    private float unitTextSize;
    private final String unit = "Km/h";
    private ValueAnimator speedAnimator;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        speedTextSize = 18f * density;
        unitTextSize = 15f * density;
        // This stub starts with one cyan section over the whole arc, while the library's SpeedView
        // starts with three sections for low, medium and high speed.
        sections.add(new Section(0f, 1f, Color.rgb(0, 188, 212), 30f * density, Section.Style.BUTT));
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        if (maxSpeed <= minSpeed) {
            throw new IllegalArgumentException("maxSpeed must be bigger than minSpeed");
        }
        this.maxSpeed = maxSpeed;
        speed = Math.min(speed, maxSpeed);
        invalidate();
    }

    /** Tick positions as fractions (0..1) of the arc. */
    public List<Float> getTicks() {
        return ticks;
    }

    public void setTicks(List<Float> ticks) {
        this.ticks = new ArrayList<>(ticks);
        invalidate();
    }

    public void clearSections() {
        sections.clear();
        invalidate();
    }

    public void addSections(List<Section> newSections) {
        sections.addAll(newSections);
        invalidate();
    }

    public float getSpeedTextSize() {
        return speedTextSize;
    }

    public void setSpeedTextSize(float size) {
        speedTextSize = size;
        invalidate();
    }

    public float getUnitTextSize() {
        return unitTextSize;
    }

    public void setUnitTextSize(float size) {
        unitTextSize = size;
        invalidate();
    }

    /** Moves the needle from where it is to the speed (kept within min..max) over moveDuration ms. */
    public void speedTo(float newSpeed, long moveDuration) {
        final float target = Math.max(minSpeed, Math.min(maxSpeed, newSpeed));
        if (speedAnimator != null) {
            speedAnimator.cancel();
        }
        speedAnimator = ValueAnimator.ofFloat(speed, target);
        speedAnimator.setDuration(Math.max(0L, moveDuration));
        // The library by default makes the needle tremble once it has reached its speed; this
        // stub's needle stops at the target.
        speedAnimator.addUpdateListener(animation -> {
            speed = (float) animation.getAnimatedValue();
            invalidate();
        });
        speedAnimator.start();
    }

    private float degreeAt(float fraction) {
        return START_DEGREE + SWEEP_DEGREE * fraction;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (speedAnimator != null) {
            speedAnimator.cancel();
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
        float maxWidth = 0f;
        for (Section section : sections) {
            maxWidth = Math.max(maxWidth, section.getWidth());
        }
        float radius = size / 2f - maxWidth / 2f;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        for (Section section : sections) {
            paint.setColor(section.getColor());
            paint.setStrokeWidth(section.getWidth());
            paint.setStrokeCap(section.getStyle() == Section.Style.ROUND ? Paint.Cap.ROUND
                    : section.getStyle() == Section.Style.SQUARE ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
            float from = degreeAt(section.getStartOffset());
            canvas.drawArc(arc, from, degreeAt(section.getEndOffset()) - from, false, paint);
        }

        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(size / 100f);
        float tickInner = radius - maxWidth / 2f - size / 30f;
        float tickOuter = radius - maxWidth / 2f;
        for (Float tick : ticks) {
            double rad = Math.toRadians(degreeAt(tick));
            canvas.drawLine(cx + (float) (Math.cos(rad) * tickInner), cy + (float) (Math.sin(rad) * tickInner),
                    cx + (float) (Math.cos(rad) * tickOuter), cy + (float) (Math.sin(rad) * tickOuter), paint);
        }

        double needle = Math.toRadians(degreeAt((speed - minSpeed) / (maxSpeed - minSpeed)));
        float needleLength = radius - maxWidth / 2f;
        paint.setColor(Color.rgb(0, 188, 212));
        paint.setStrokeWidth(size / 40f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(needle) * needleLength),
                cy + (float) (Math.sin(needle) * needleLength), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, size / 20f, paint);

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = cy + radius * 0.7f;
        if (speedTextSize > 0f) {
            paint.setTextSize(speedTextSize);
            canvas.drawText(String.format(Locale.getDefault(), "%.1f", speed), cx, textY, paint);
        }
        if (unitTextSize > 0f) {
            paint.setTextSize(unitTextSize);
            canvas.drawText(unit, cx, textY + unitTextSize * 1.2f, paint);
        }
    }
}
