/*
 * Draws a faint full circle with a stronger arc over it, and moves the arc a fixed step on each
 * frame while spinning is set. start() and stop() switch both visibility and the flag, and window
 * attach and detach restore or clear the flag so frames stop being requested off screen. onDraw
 * both paints and schedules the next frame, so the animation runs only as long as each draw
 * reposts itself.
 */
package com.melvora.mariner.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: an arc that spins on a circle between start() and stop(). It is hidden while
 * stopped.
 */
public class CircleProgressView extends View {
    /**
     * Length of the moving arc in degrees.
     */
    private static final int ARC_SWEEP = 100;
    /**
     * At 8 degrees per frame one full turn takes 45 frames.
     */
    private static final int DEGREES_PER_FRAME = 8;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int backgroundCircleColor = Color.parseColor("#2564C1");
    private int startAngle = 0;
    private boolean spinning = false;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
        setBackgroundCircleColor(backgroundCircleColor);
        setVisibility(GONE);
    }

    public int getBackgroundCircleColor() {
        return backgroundCircleColor;
    }

    /**
     * The circle takes this colour at 30% opacity; the spinning arc takes it in full.
     */
    public void setBackgroundCircleColor(int color) {
        backgroundCircleColor = color;
        backgroundPaint.setColor(color);
        backgroundPaint.setAlpha(77);
        arcPaint.setColor(color);
        invalidate();
    }

    public void start() {
        spinning = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        spinning = false;
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach clears the flag, so a view reattached while still shown has to restart its frame
        // loop here.
        if (getVisibility() == VISIBLE) {
            spinning = true;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinning = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = backgroundPaint.getStrokeWidth();
        // Fits the largest square in the padded area, centred, then insets it by the stroke width
        // so the stroke is not clipped; a 100x60 view with no padding and a 6 px stroke gives size
        // 60, left 20 and an oval from 26,6 to 74,54.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        canvas.drawArc(oval, startAngle, ARC_SWEEP, false, arcPaint);
        if (spinning) {
            // The modulo keeps the angle in 0 to 352.
            startAngle = (startAngle + DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        }
    }
}
