package com.obdafen.circleprogressbar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** Test helper: records the arcs and texts a view draws, with their colours. */
public class RecordingCanvas extends Canvas {
    public final List<float[]> arcs = new ArrayList<>();
    public final List<Integer> arcColors = new ArrayList<>();
    public String text;
    public int textColor;

    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        arcs.add(new float[]{startAngle, sweepAngle});
        arcColors.add(paint.getColor());
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        this.text = text;
        textColor = paint.getColor();
    }

    /** Lays the view out at the given size and draws it onto a new recording canvas. */
    public static RecordingCanvas draw(android.view.View view, int size) {
        view.measure(size, size);
        view.layout(0, 0, size, size);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas;
    }
}
