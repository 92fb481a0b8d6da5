package com.quavirio.my.perfect.abs.mpa.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helper: drives the app the way a user reaches its screens, from its launcher. */
public final class AppDriver {

    private AppDriver() {
    }

    public static PerfectAbs app() {
        return (PerfectAbs) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity of the app's manifest, as the home screen does. */
    public static StartActivity launch() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return (StartActivity) start(launch);
    }

    /** Opens the screen that the given activity started last. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return (A) start(intent);
    }

    public static Activity start(Intent intent) throws Exception {
        Activity activity = controller(intent).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the screen the intent names and keeps its lifecycle at hand, to pause or destroy it. */
    public static ActivityController<? extends Activity> controller(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    public static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Runs the screen's animations for a second, drawing its frames as the device would. */
    public static void settle(Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** Opens the row of a list at the given position, scrolled into view. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The host's part: the speech engine reports that it is ready. */
    public static void speechEngineReady() {
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        org.robolectric.Shadows.shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Dialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    public static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The host's part: Robolectric's media player plays a resource only once told its length. A
     * long one, as its looping restarts cost more each time.
     */
    public static void allowTickingSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + app().getPackageName() + "/" + R.raw.ticking_clock_sound),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }
}
