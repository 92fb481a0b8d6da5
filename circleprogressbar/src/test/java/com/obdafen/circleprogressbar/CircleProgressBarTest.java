/*
 * Checks the ring drawing through RecordingCanvas, which captures each arc's start, sweep and
 * colour and the last text drawn. Following onDraw's order, arc 0 is the track and arc 1 is the
 * progress. The first test runs the library's example activity for ten simulated seconds and
 * checks the bars' final state. The others draw standalone bars built with defaults.
 */
package com.obdafen.circleprogressbar;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CircleProgressBarTest {

    @Test
    public void exampleRunsTheBarsToTheirEnd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten seconds of simulated time lets the example's counters finish.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);

        RecordingCanvas first = RecordingCanvas.draw(activity.findViewById(R.id.progressBar1), 200);
        assertEquals("DONE", first.text);
        assertEquals(0xFF6FD99D, first.textColor);
        // A 360 degree sweep means the bar is full.
        assertEquals(360f, first.arcs.get(1)[1], 0.01f);
        assertEquals(0xFF6FD99D, (int) first.arcColors.get(1));

        CircleProgressBar second = activity.findViewById(R.id.progressBar2);
        // The second bar's max of 357 comes from its XML attribute.
        assertEquals(357f, second.getMaxValue(), 0f);
        RecordingCanvas size = RecordingCanvas.draw(second, 200);
        assertEquals("357/357KB", size.text);
        assertEquals(360f, size.arcs.get(1)[1], 0.01f);
    }

    @Test
    public void ringSweepsProgressOverMaxOnItsTrack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built with the one-argument constructor, so maxValue is the default 100, and progress 25
        // gives 90 / 360.
        CircleProgressBar bar = new CircleProgressBar(activity);
        bar.setProgress(25);
        bar.setBackgroundColor(Color.RED);
        bar.setProgressColor(Color.BLUE);
        // "#FF00FF00" parses to the same int as Color.GREEN.
        bar.setTextColor("#FF00FF00");
        bar.setText("25.0");

        RecordingCanvas canvas = RecordingCanvas.draw(bar, 200);
        assertEquals(Color.RED, (int) canvas.arcColors.get(0));
        assertEquals(360f, canvas.arcs.get(0)[1], 0f);
        assertEquals(-90f, canvas.arcs.get(1)[0], 0f);
        assertEquals(90f, canvas.arcs.get(1)[1], 0.01f);
        assertEquals(Color.BLUE, (int) canvas.arcColors.get(1));
        assertEquals("25.0", canvas.text);
        assertEquals(Color.GREEN, canvas.textColor);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void progressBeyondMaxFillsTheRingOnce() {
        CircleProgressBar bar = new CircleProgressBar(
                Robolectric.buildActivity(MainActivity.class).setup().get());
        // 250 over the default max of 100 clamps to one full turn, not two and a half.
        bar.setProgress(250);
        assertEquals(360f, RecordingCanvas.draw(bar, 100).arcs.get(1)[1], 0f);
    }
}
