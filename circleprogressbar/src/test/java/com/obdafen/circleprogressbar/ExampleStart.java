/*
 * Launches the library's launcher activity, lets the main looper run ten simulated seconds so the
 * example counters move, and saves a natively rendered PNG of the window. It then prints the
 * centre text of each of the four bars. Each text is read by redrawing that bar into a
 * RecordingCanvas.
 */
package com.obdafen.circleprogressbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The library's example, as Android starts it (not a test; run it as the README says): launches
 * the launcher activity of the library's manifest, lets its counters run, prints each bar's text
 * and writes target/example.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity, in which case the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/example.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] bars = {R.id.progressBar1, R.id.progressBar2, R.id.progressBar3, R.id.progressBar4};
        for (int i = 0; i < bars.length; i++) {
            View bar = activity.findViewById(bars[i]);
            // RecordingCanvas.draw lays the bar out again as a square of its current width, which
            // changes its bounds. The PNG is already written by then, so the image keeps the
            // activity's own layout.
            System.out.println("progressBar" + (i + 1) + ": " + RecordingCanvas.draw(bar, bar.getWidth()).text);
        }
        System.out.println("Screen written to target/example.png");
    }
}
