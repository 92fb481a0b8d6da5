/*
 * Drives the Lose Belly plan's workout screens through the app's real activities, with speech,
 * media and timers handled by Robolectric shadows. Each test opens a day from the home screen and
 * starts it. It then moves through exercise, wait and rest screens by clicking their controls or
 * by advancing the main looper's clock. Along the way it checks the order of screens, the progress
 * TinyDB stores under "key", and what is spoken or shown.
 */
package com.quavirio.my.perfect.abs.mpa.app;

import static com.quavirio.my.perfect.abs.mpa.app.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cunoraz.gifview.library.GifView;
import com.quavirio.my.perfect.abs.mpa.app.activity.LoseBellyActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.WorkoutActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.WorkoutDayActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.WorkoutRestActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.WorkoutWaitActivity;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkoutFlowTest {

    /**
     * Runs before each test. Making Locale.US available lets the shadow speech engine accept US
     * English.
     */
    @Before
    public void host() {
        allowTickingSound();
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    }

    /**
     * Goes from the home card to the plan list, then to the day row at the given adapter position,
     * where 0 is day one. findViewHolderForAdapterPosition returns null for a row that is not
     * bound, so the position must be among the laid-out rows.
     */
    private static WorkoutDayActivity openLoseBellyDay(int position) throws Exception {
        StartActivity home = launch();
        click(home.findViewById(R.id.cardLoseBelly));
        LoseBellyActivity plan = next(home);
        click(((RecyclerView) plan.findViewById(R.id.rc_daysList)).findViewHolderForAdapterPosition(position).itemView);
        return next(plan);
    }

    @Test
    public void dayOnePlayedThroughIsDoneAndShownOnItsPlan() throws Exception {
        WorkoutDayActivity day = openLoseBellyDay(0);
        click(day.findViewById(R.id.ly_start));
        Activity screen = next(day);
        assertTrue(day.isFinishing());

        List<String> path = new ArrayList<>();
        // Each pass records the screen as "exercise:", "wait:" or "rest". The loop ends only when
        // an exercise's done click starts the plan screen.
        while (true) {
            if (screen instanceof WorkoutActivity) {
                path.add("exercise:" + text(screen, R.id.txt_exercise_name));
                assertNotNull(((GifView) screen.findViewById(R.id.img_exercise_img)).getDrawable());
                click(screen.findViewById(R.id.img_done));
                // The started intent is read here, rather than the next screen being opened, so
                // its target class can be checked before it starts.
                Intent intent = shadowOf(screen).getNextStartedActivity();
                if (intent.getComponent().getClassName().equals(LoseBellyActivity.class.getName())) {
                    screen = start(intent);
                    break;
                }
                screen = start(intent);
            } else if (screen instanceof WorkoutWaitActivity) {
                path.add("wait:" + text(screen, R.id.txt_exercise_name));
                click(screen.findViewById(R.id.txt_skip));
                screen = next(screen);
            } else {
                // Any screen that is neither an exercise nor a wait must be a rest screen, so an
                // unexpected screen fails the test instead of looping.
                assertTrue(screen instanceof WorkoutRestActivity);
                path.add("rest");
                click(screen.findViewById(R.id.txt_continue));
                screen = next(screen);
            }
        }

        assertEquals("exercise:High Stepping", path.get(0));
        // Wait screens show the entry's number over the day's 17 entries, followed by its name.
        assertEquals("wait:2/17 Jumping Jacks", path.get(1));
        assertEquals("exercise:Jumping Jacks", path.get(2));
        assertEquals("wait:5/17 Rest", path.get(7));
        assertEquals("rest", path.get(8));
        assertEquals("exercise:Abdominal Crunches", path.get(9));
        assertEquals("exercise:Lying Twist Stretch Right", path.get(path.size() - 1));
        // Of the 17 entries, 15 appear as exercise screens.
        assertEquals(17 - 2, path.stream().filter(p -> p.startsWith("exercise:")).count());

        // loadMap("key") maps plan name to its list of days; day one is expected to be stored as
        // done.
        assertTrue(new TinyDB(screen).loadMap("key").get("lossbelly").get(0).isIs_done());
        assertEquals("29 Days Left", text(screen, R.id.txt_days_left));
        assertEquals("3.0%", text(screen, R.id.txt_progress));
        RecyclerView days = screen.findViewById(R.id.rc_daysList);
        // Once day one is done, its row shows the check mark and hides its circular progress.
        View dayOne = row(days, 0);
        assertEquals(View.VISIBLE, dayOne.findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, dayOne.findViewById(R.id.circularProgressbar).getVisibility());
    }

    @Test
    public void exerciseScreenArrowsSoundAndBack() throws Exception {
        // Position 1 is day two, so its progress is separate from the day-one test's.
        WorkoutDayActivity day = openLoseBellyDay(1);
        click(day.findViewById(R.id.ly_start));
        WorkoutActivity first = next(day);
        speechEngineReady();
        // Expects the exact spoken string, which joins "Do the Exercise" and the name without a
        // space.
        assertEquals("Do the ExerciseHigh Stepping", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // On the first entry the left arrow is dimmed to half alpha, and its click starts nothing.
        assertEquals(0.5f, first.findViewById(R.id.img_left).getAlpha(), 0f);
        click(first.findViewById(R.id.ly_left));
        assertNull(shadowOf(first).getNextStartedActivity());

        click(first.findViewById(R.id.ly_right));
        WorkoutWaitActivity wait = next(first);
        assertEquals("2/17 Jumping Jacks", text(wait, R.id.txt_exercise_name));
        // Moving right stores entry 0 as complete; skipping the wait then stores entry 1 as
        // complete too.
        assertTrue(new TinyDB(wait).loadMap("key").get("lossbelly").get(1).getExerciseArrayList().get(0).isIs_complete());
        click(wait.findViewById(R.id.txt_skip));
        assertTrue(new TinyDB(wait).loadMap("key").get("lossbelly").get(1).getExerciseArrayList().get(1).isIs_complete());
        WorkoutActivity second = next(wait);
        assertTrue(second.findViewById(R.id.ly_left).isClickable());

        click(second.findViewById(R.id.ly_left));
        WorkoutWaitActivity back = next(second);
        // Left from the second exercise goes back to the wait screen of entry 1.
        assertEquals("1/17 High Stepping", text(back, R.id.txt_exercise_name));

        TinyDB db = new TinyDB(second);
        ImageView sound = second.findViewById(R.id.img_sound);
        click(sound);
        // The toggle stores "off" or "on" under "sound" and swaps the icon; getCreatedFromResId
        // gives the resource the drawable was loaded from.
        assertEquals("off", db.getString("sound"));
        assertEquals(R.drawable.ic_volume_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        click(sound);
        assertEquals("on", db.getString("sound"));
        assertEquals(R.drawable.ic_volume_on, shadowOf(sound.getDrawable()).getCreatedFromResId());

        // Back asks for confirmation first; only the positive button finishes the screen.
        second.onBackPressed();
        AlertDialog finish = (AlertDialog) latestDialog();
        assertEquals("Are you sure want to finish?", dialogText(finish, android.R.id.message));
        click(finish.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(second.isFinishing());

        // Forward from a "Rest" entry opens the rest screen of the next entry
        WorkoutActivity onRest = (WorkoutActivity) start(new Intent(app(), WorkoutActivity.class)
                .putExtra("workout_name", "lossbelly").putExtra("day_position", 1).putExtra("exercise_position", 4));
        // The screen is started directly with the three extras the flow passes, on entry 4 of day
        // two.
        click(onRest.findViewById(R.id.ly_right));
        Intent forward = shadowOf(onRest).getNextStartedActivity();
        assertEquals(WorkoutRestActivity.class.getName(), forward.getComponent().getClassName());
        // The rest screen receives the next entry's position, 4 + 1 = 5.
        assertEquals(5, forward.getIntExtra("exercise_position", -1));
    }

    @Test
    public void screensLeftMidwayReleaseTheirSpeechSoundAndCountdown() throws Exception {
        WorkoutDayActivity day = openLoseBellyDay(0);
        click(day.findViewById(R.id.ly_start));
        ActivityController<? extends Activity> exercise = controller(shadowOf(day).getNextStartedActivity());
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A pause and resume must create a new TextToSpeech instance and shut down the previous
        // one.
        exercise.pause().resume();
        assertNotSame(first, ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(shadowOf(first).isShutdown());

        click(exercise.get().findViewById(R.id.img_done));
        Intent rest = new Intent(app(), WorkoutRestActivity.class).putExtra("workout_name", "lossbelly")
                .putExtra("day_position", 0).putExtra("exercise_position", 4);
        // Checks two countdown screens: the one the done click started, and a rest screen built
        // for entry 4 of day one.
        for (Intent intent : new Intent[]{shadowOf(exercise.get()).getNextStartedActivity(), rest}) {
            ActivityController<? extends Activity> countdown = controller(intent);
            countdown.pause().stop().destroy();
            // 31 simulated seconds is past both countdowns, so a timer left running would start a
            // screen here.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
            // The short class name is the failure message, so a failure shows which screen still
            // started something.
            assertNull(intent.getComponent().getShortClassName(), shadowOf(countdown.get()).getNextStartedActivity());
            // Reads the private field by name; renaming "mediaPlayer" breaks this test. END is the
            // shadow's state after release().
            MediaPlayer ticking = ReflectionHelpers.getField(countdown.get(), "mediaPlayer");
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(ticking).getState());
        }
    }

    @Test
    public void countdownTicksSpeaksTheLastSecondsAndOpensTheExercise() throws Exception {
        // Position 2 is day three.
        WorkoutDayActivity day = openLoseBellyDay(2);
        click(day.findViewById(R.id.ly_start));
        WorkoutActivity first = next(day);
        click(first.findViewById(R.id.img_done));
        WorkoutWaitActivity wait = next(first);

        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // Twenty simulated seconds into the wait, the counter shows "9".
        assertEquals("9", text(wait, R.id.txt_progress));
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // Eleven more seconds, 31 in all, end the countdown. The last spoken text is "0", the wait
        // screen finishes and the next exercise opens.
        assertEquals("0", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertTrue(wait.isFinishing());
        WorkoutActivity second = next(wait);
        assertEquals("Jumping Jacks", text(second, R.id.txt_exercise_name));
    }

    @Test
    public void restCountsDownTenSecondsThenOpensTheNextExercise() throws Exception {
        TinyDB db = new TinyDB(launch());
        java.util.HashMap<String, java.util.ArrayList<com.quavirio.my.perfect.abs.mpa.app.model.Days>> plans = db.loadMap("key");
        // Marks the first four entries of day one complete and saves them, so starting the day
        // goes straight to entry 4.
        for (int i = 0; i < 4; i++) {
            plans.get("lossbelly").get(0).getExerciseArrayList().get(i).setIs_complete(true);
        }
        db.saveMap("key", plans);
        WorkoutDayActivity day = openLoseBellyDay(0);
        click(day.findViewById(R.id.ly_start));
        WorkoutRestActivity rest = next(day);
        assertEquals(Util.namelist[4], "Rest");
        // Opening the rest screen stores its own entry as complete.
        assertTrue(db.loadMap("key").get("lossbelly").get(0).getExerciseArrayList().get(4).isIs_complete());
        // Eleven seconds covers the ten-second rest; after it the next entry's exercise is
        // expected.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        WorkoutActivity after = next(rest);
        assertEquals("Abdominal Crunches", text(after, R.id.txt_exercise_name));
    }
}
