/*
 * Drives each of the three plans from the home screen down to a workout day, checking how a plan
 * screen shows its thirty days from stored progress. Each loop pass launches a fresh home screen,
 * clicks a plan card or start button and takes the activity it started. Progress is changed by
 * loading the map stored under "key" through TinyDB, editing the Days objects and saving the map
 * back before a screen reads it. RingText reads the percentage a day's ring paints by drawing the
 * ring onto a canvas that records the drawn text.
 */
package com.quavirio.my.perfect.abs.mpa.app;

import static com.quavirio.my.perfect.abs.mpa.app.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cunoraz.gifview.library.GifView;
import com.facebook.ads.AdView;
import com.obdafen.circleprogressbar.CircleProgressBar;
import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.WorkoutDayActivity;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {

    @Test
    public void eachPlanShowsItsThirtyDaysWithDayOneCurrent() throws Exception {
        int[] cards = {R.id.cardLoseBelly, R.id.cardRockHard, R.id.cardSixPack};
        int[] titles = {R.id.txt_lose_belly_fat, R.id.txt_rock_hard_abs, R.id.txt_six_pack_abs};
        String[] names = {"LOSE BELLY FAT", "ROCK HARD ABS", "SIX PACK ABS"};
        // cards, titles and names are parallel arrays: index 0 is lose belly fat, 1 rock hard abs,
        // 2 six pack abs.
        for (int i = 0; i < cards.length; i++) {
            StartActivity home = launch();
            click(home.findViewById(cards[i]));
            Activity plan = next(home);
            assertEquals(names[i], text(plan, titles[i]));
            // A plan with no finished day shows all 30 days left, "0.0%" and an empty horizontal
            // bar.
            assertEquals("30 Days Left", text(plan, R.id.txt_days_left));
            assertEquals("0.0%", text(plan, R.id.txt_progress));
            assertEquals(0, ((ProgressBar) plan.findViewById(R.id.progressbar_horizontal)).getProgress());

            RecyclerView days = plan.findViewById(R.id.rc_daysList);
            assertEquals(30, days.getAdapter().getItemCount());
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // positions 0 to 2 must be on screen once the plan opens.
            View first = days.findViewHolderForAdapterPosition(0).itemView;
            View second = days.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Day 1", ((android.widget.TextView) first.findViewById(R.id.txt_dayname)).getText());
            // Day 1 is current, so its card is black while the next day's card is white; it shows
            // its ring and no check mark.
            assertEquals(plan.getResources().getColor(R.color.black), cardColor(first));
            assertEquals(plan.getResources().getColor(R.color.white), cardColor(second));
            assertEquals(View.VISIBLE, first.findViewById(R.id.circularProgressbar).getVisibility());
            assertEquals(View.GONE, first.findViewById(R.id.img_check).getVisibility());

            LinearLayout banner = plan.findViewById(R.id.first_a);
            // The banner container's first child must be the ad view added for this plan.
            assertTrue(banner.getChildAt(0) instanceof AdView);

            // Adapter position 2 is the third day, so the day screen's title reads "Day 3".
            click(days.findViewHolderForAdapterPosition(2).itemView);
            WorkoutDayActivity day = next(plan);
            assertEquals("Day 3", text(day, R.id.toolbartxt));
            RecyclerView exercises = day.findViewById(R.id.rc_exersice);
            // Chooses the exercise name list matching the plan at index i.
            String[] expected = i == 0 ? Util.namelist : i == 1 ? Util.namelistrockhard : Util.namelistsixpack;
            // The exercise list carries one row more than there are names, a trailing row after
            // the exercises.
            assertEquals(expected.length + 1, exercises.getAdapter().getItemCount());
            assertEquals(expected[0], ((android.widget.TextView) exercises.findViewHolderForAdapterPosition(0)
                    .itemView.findViewById(R.id.txt_workout_name)).getText());
        }
    }

    @Test
    public void dayRingsShowEachDaysPercentage() throws Exception {
        StartActivity home = launch();
        // Loads the seeded plans, marks exercises 0 and 1 of rock hard day 1 and exercise 0 of day
        // 2 complete, and saves them before the plan screen opens, so it reads these values.
        com.quavirio.my.perfect.abs.mpa.app.common.TinyDB db =
                new com.quavirio.my.perfect.abs.mpa.app.common.TinyDB(home);
        java.util.HashMap<String, java.util.ArrayList<com.quavirio.my.perfect.abs.mpa.app.model.Days>> plans =
                db.loadMap("key");
        for (int i = 0; i < 2; i++) {
            plans.get("rockhard").get(0).getExerciseArrayList().get(i).setIs_complete(true);
        }
        plans.get("rockhard").get(1).getExerciseArrayList().get(0).setIs_complete(true);
        db.saveMap("key", plans);
        click(home.findViewById(R.id.btn_start_rock_hard));
        // The cast is needed because next returns whatever activity was started, and only
        // findViewById is used on it.
        RecyclerView days = ((Activity) next(home)).findViewById(R.id.rc_daysList);

        // 2 of 19 done: 200 / 19 = 10, and 1 of 19: 100 / 19 = 5 (whole percent first)
        assertEquals("10.0", RingText.of(days.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("5.0", RingText.of(days.findViewHolderForAdapterPosition(1).itemView));
        // Day 3 has no completed exercise, so its ring reads "0.0".
        assertEquals("0.0", RingText.of(days.findViewHolderForAdapterPosition(2).itemView));
    }

    @Test
    public void dayOneRowsKeepTheirCardAndPictureAfterScrolling() throws Exception {
        int[] cards = {R.id.cardLoseBelly, R.id.cardRockHard, R.id.cardSixPack};
        String[][] names = {Util.namelist, Util.namelistrockhard, Util.namelistsixpack};
        for (int i = 0; i < cards.length; i++) {
            StartActivity home = launch();
            click(home.findViewById(cards[i]));
            Activity plan = next(home);
            // Opens day 1 of the plan by clicking its row.
            click(row((RecyclerView) plan.findViewById(R.id.rc_daysList), 0));
            RecyclerView exercises = ((Activity) next(plan)).findViewById(R.id.rc_exersice);
            // Asking for the trailing row at names.length first reaches the end of the list, so
            // the loop below walks back up through rows whose views have been rebound.
            row(exercises, names[i].length);
            for (int position = names[i].length - 1; position >= 0; position--) {
                View row = row(exercises, position);
                assertEquals(View.VISIBLE, row.findViewById(R.id.exerciseCard).getVisibility());
                GifView picture = row.findViewById(R.id.img_exercise_img);
                boolean shown = picture.getVisibility() == View.VISIBLE && picture.getDrawable() != null;
                // Rows named "Rest" must have no visible picture, and every other row must show a
                // visible GifView with a drawable; the message names the exercise and position
                // that failed.
                assertEquals(names[i][position] + " at " + position, !"Rest".equals(names[i][position]), shown);
            }
        }
    }

    @Test
    public void eachPlanMovesOnToTheNextDayWhenResumedAfterADayIsDone() throws Exception {
        int[] cards = {R.id.cardLoseBelly, R.id.cardRockHard, R.id.cardSixPack};
        String[] plans = {"lossbelly", "rockhard", "sixpack"};
        for (int i = 0; i < cards.length; i++) {
            StartActivity home = launch();
            click(home.findViewById(cards[i]));
            // Keeps a controller for the started plan so the test can pause and resume it later,
            // which a plain Activity reference would not allow.
            ActivityController<? extends Activity> controller =
                    controller(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
            Activity plan = controller.get();
            // Opening the plan shows the "Please Wait" dialog, which must close before the test
            // goes on.
            pleaseWaitCloses();

            // The day screen stores the finished day while the plan waits below it
            TinyDB db = new TinyDB(plan);
            java.util.HashMap<String, java.util.ArrayList<com.quavirio.my.perfect.abs.mpa.app.model.Days>> stored = db.loadMap("key");
            stored.get(plans[i]).get(0).setIs_done(true);
            db.saveMap("key", stored);
            // Pausing and resuming makes the plan read the stored map again: with day 1 done it
            // shows 29 days left, a check on row 0, and the black current card moves to row 1.
            controller.pause().resume();

            assertEquals("29 Days Left", text(plan, R.id.txt_days_left));
            RecyclerView days = plan.findViewById(R.id.rc_daysList);
            assertEquals(View.VISIBLE, row(days, 0).findViewById(R.id.img_check).getVisibility());
            assertEquals(plan.getResources().getColor(R.color.white), cardColor(row(days, 0)));
            assertEquals(plan.getResources().getColor(R.color.black), cardColor(row(days, 1)));
            // The resume showed another "Please Wait" dialog, so the wait runs again before the
            // next pass.
            pleaseWaitCloses();
        }
    }

    /** Each resume of a plan shows "Please Wait", which a timer thread closes after 500 ms. */
    private static void pleaseWaitCloses() throws InterruptedException {
        // A real 600 ms sleep outlasts the 500 ms timer running on its own thread; idling the main
        // looper then runs what the timer posted, and only after that is the newest dialog
        // expected closed.
        Thread.sleep(600);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(latestDialog().isShowing());
    }

    /**
     * Reads the solid background colour of a day row's card.
     */
    private static int cardColor(View row) {
        return ((CardView) row.findViewById(R.id.dayCard)).getCardBackgroundColor().getDefaultColor();
    }

    /** Reads the text a day's ring draws. */
    static final class RingText extends android.graphics.Canvas {
        /**
         * Holds the last string passed to drawText, or null if the ring drew no text.
         */
        String text;

        /**
         * Records the string and draws nothing, so only the label text is kept.
         */
        @Override
        public void drawText(String text, float x, float y, android.graphics.Paint paint) {
            this.text = text;
        }

        static String of(View row) {
            CircleProgressBar ring = row.findViewById(R.id.circularProgressbar);
            RingText canvas = new RingText();
            // Only the last drawText call is kept, so the percentage must be the final text the
            // ring draws.
            ring.draw(canvas);
            return canvas.text;
        }
    }
}
