/*
 * Draws a progress ring and a centre text. Each setter stores its value and calls invalidate, so
 * the next onDraw repaints with the current fields. onDraw rebuilds all geometry from the view's
 * current size and padding on every call. It draws the full track first, then the progress arc
 * starting at the top, then the text centred on the ring.
 */
package com.obdafen.circleprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to the max value, over a
 * background track, with a text in its centre. Max value and colours can be set from XML
 * (maxValue, progressColor, ringBackgroundColor, centerTextColor).
 */
public class CircleProgressBar extends View {

    /**
     * Kept unclamped; onDraw clamps the fraction when it draws.
     */
    private float progress = 0;
    /**
     * Set only from the maxValue XML attribute, which defaults to 100.
     */
    private float maxValue;
    private String text = "";
    private int progressColor;
    private int ringBackgroundColor;
    private int textColor;
    /**
     * The paints and the oval are reused on every draw, so onDraw allocates nothing.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With null attrs, as from the one-argument constructor, every lookup falls back to its
        // default. The TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        maxValue = a.getFloat(R.styleable.CircleProgressBar_maxValue, 100);
        progressColor = a.getColor(R.styleable.CircleProgressBar_progressColor, Color.parseColor("#FF2196F3"));
        ringBackgroundColor = a.getColor(R.styleable.CircleProgressBar_ringBackgroundColor, Color.parseColor("#FFE0E0E0"));
        textColor = a.getColor(R.styleable.CircleProgressBar_centerTextColor, Color.DKGRAY);
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(String color) {
        setTextColor(Color.parseColor(color));
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setProgressColor(String color) {
        setProgressColor(Color.parseColor(color));
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /**
     * Colours the ring's track, not the view's background.
     */
    @Override
    public void setBackgroundColor(int color) {
        // Does not call super, so the view's own background stays unchanged.
        ringBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller inner side sets the ring's size, so the ring fits a square in any aspect
        // ratio. For 200 by 200 with no padding: size is 200, stroke 20, radius 90, centre (100,
        // 100), oval from 10 to 190.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / 10;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Subtracting one stroke width keeps the whole stroke inside the content area, since the
        // stroke is centred on the radius.
        float radius = (size - stroke) / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(ringBackgroundColor);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Clamped to 0 to 1, and 0 when maxValue is not positive, which avoids dividing by zero.
        // For example, progress 25 over 100 gives a 90 degree sweep, and 250 over 100 gives 360.
        float fraction = maxValue > 0 ? Math.max(0, Math.min(1, progress / maxValue)) : 0;
        ringPaint.setColor(progressColor);
        // Angles run clockwise from three o'clock, so -90 starts at twelve o'clock.
        canvas.drawArc(oval, -90, 360 * fraction, false, ringPaint);

        textPaint.setColor(textColor);
        // One fifth of the ring's size, for example 40 px when the size is 200.
        textPaint.setTextSize(size / 5);
        // Ascent is negative and descent positive, so subtracting half their sum puts the middle
        // of the text on cy.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, cx, baseline, textPaint);
    }
}
