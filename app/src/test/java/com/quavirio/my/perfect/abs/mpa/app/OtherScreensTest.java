/*
 * Robolectric tests that open secondary screens straight from an Intent and check shared helpers:
 * the two-page pager on MainActivity, the progress dialogs and share intent in Share, the
 * one-click guard, the pager and day-list adapters, and the media-volume helpers in PerfectAbs.
 * Each test that needs a screen builds its own through open, so no screen is shared between tests.
 */
package com.quavirio.my.perfect.abs.mpa.app;

import static com.quavirio.my.perfect.abs.mpa.app.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.quavirio.my.perfect.abs.mpa.app.activity.MainActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.NewStartActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.TestActivity;
import com.quavirio.my.perfect.abs.mpa.app.adapter.MyPagerAdapter;
import com.quavirio.my.perfect.abs.mpa.app.adapter.RecyclerAdapter;
import com.quavirio.my.perfect.abs.mpa.app.common.Share;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.util.OnOneClickListener;
import com.quavirio.my.perfect.abs.mpa.app.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Builds an explicit Intent for the given activity class from the application context and
     * returns whatever start yields; callers receive a plain Activity, not a controller, so they
     * cannot step its lifecycle afterwards.
     */
    private static Activity open(Class<? extends Activity> screen) throws Exception {
        return start(new Intent(app(), screen));
    }

    @Test
    public void mainActivityPagesThroughModelObjects() throws Exception {
        ViewPager pager = open(MainActivity.class).findViewById(R.id.viewpager);
        // The adapter must hold exactly two pages, titled in this order, so page 1 is the reminder
        // page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Workout", pager.getAdapter().getPageTitle(0));
        assertEquals("Reminder", pager.getAdapter().getPageTitle(1));
        // Idling the main looper lets the pager finish the switch; both pages stay as children
        // because a ViewPager keeps the page next to the current one attached.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void newStartAndTestActivitiesOpen() throws Exception {
        Activity newStart = open(NewStartActivity.class);
        // The workout string array resource must hold four entries.
        assertEquals(4, newStart.getResources().getStringArray(R.array.workout).length);
        assertNotNull(newStart.findViewById(R.id.recycleview));
        assertFalse(newStart.isFinishing());
        Activity test = open(TestActivity.class);
        ViewGroup content = test.findViewById(android.R.id.content);
        // Expects the first child of the content view to be a ViewGroup whose first child is the
        // title TextView; the chained casts throw ClassCastException if that nesting changes.
        assertEquals("ABS WORKOUT", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText());
    }

    @Test
    public void progressDialogsAndShare() throws Exception {
        Activity screen = open(TestActivity.class);
        // Share keeps one static ProgressDialog in Share.dialog, so each show replaces the field.
        Share.ShowProgressDialog(screen, "Loading");
        ProgressDialog first = Share.dialog;
        assertTrue(first.isShowing());
        // Showing a second dialog must dismiss the one already open, which is why the first
        // reference stops showing.
        Share.ShowProgressDialog(screen, "Saving");
        assertFalse(first.isShowing());
        // Hides whichever dialog Share.dialog currently holds, here the "Saving" one.
        Share.hideProgressDialog();
        assertFalse(Share.dialog.isShowing());

        Dialog withText = Share.showProgress(screen, "Please Wait");
        assertEquals("Please Wait", dialogText(withText, R.id.text));
        // An empty message must hide the text view entirely (GONE) rather than show a blank line.
        assertEquals(View.GONE, Share.showProgress(screen, "").findViewById(R.id.text).getVisibility());

        Share.shareApp(screen);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("ABS WORKOUT", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text ends with the store link built from the running package name, so the
        // check holds for any application id.
        assertEquals("Build your abs with ABS WORKOUT, 30-day plans: https://play.google.com/store/apps/details?id="
                + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void oneClickListenerDropsASecondClickWithinASecond() {
        // A one-element array lets the anonymous listener increment a count that the test method
        // can read.
        int[] clicks = {0};
        View button = new View(app());
        button.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                clicks[0]++;
            }
        });
        // Advances the looper clock 2 s before any click, so the first click lands well clear of
        // the clock's starting time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
        // The third click comes exactly 1000 ms after the first accepted one and is still dropped,
        // so a click exactly one second later is inside the window.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        button.performClick();
        assertEquals(1, clicks[0]);
        // One more millisecond, 1001 ms after the accepted click, and the click passes; the window
        // runs from the last accepted click, since the dropped click at 1000 ms did not restart
        // it.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        button.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void pagerAndDayListAdapters() throws Exception {
        Activity screen = open(TestActivity.class);
        ViewPager pager = new ViewPager(screen);
        // Gives the adapter the two page layouts, so position 1 inflates the reminder page.
        MyPagerAdapter pages = new MyPagerAdapter(screen, new ArrayList<>(Arrays.asList(R.layout.page_workout, R.layout.page_reminder)));
        Object page = pages.instantiateItem(pager, 1);
        // instantiateItem must add the inflated page to the container and return an object that
        // isViewFromObject matches to that child.
        assertTrue(pages.isViewFromObject(pager.getChildAt(0), page));
        pages.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
        // The count follows the size of the layout list passed in, even after a page is destroyed.
        assertEquals(2, pages.getCount());

        // Fills the static Util.map with day lists keyed by plan name; day 0 of sixpack is then
        // marked done to get a finished row.
        Util.addHashMap();
        ArrayList<Days> days = Util.map.get("sixpack");
        days.get(0).setIs_done(true);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The third argument is null and "Day 2" names the current day, so row 1 is expected to be
        // styled as current.
        list.setAdapter(new RecyclerAdapter(screen, days, null, "Day 2"));
        ((FrameLayout) screen.findViewById(android.R.id.content)).addView(list);
        // Attaching the list to the content view and idling the looper lets it lay out, so rows 0
        // and 1 have bound views.
        ShadowLooper.idleMainLooper();
        View done = row(list, 0);
        View current = row(list, 1);
        // A finished day shows its check mark and hides its progress ring.
        assertEquals(View.VISIBLE, done.findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.circularProgressbar).getVisibility());
        // The current day gets a black card with white day-name text.
        assertEquals(screen.getResources().getColor(R.color.black),
                ((CardView) current.findViewById(R.id.dayCard)).getCardBackgroundColor().getDefaultColor());
        assertEquals(screen.getResources().getColor(R.color.white),
                ((TextView) current.findViewById(R.id.txt_dayname)).getCurrentTextColor());
    }

    @Test
    public void volumeHelpersSaveAndScaleTheMusicStream() {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Sets the music stream to a known level of 5 so saveCurrentVolume has a value to copy
        // into the static currentVolume.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        PerfectAbs.saveCurrentVolume();
        assertEquals(5, PerfectAbs.currentVolume);
        PerfectAbs.setMediaVolume(10);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // setMediaVolume(10) is expected to set the stream to 30 percent of the maximum,
        // truncated: with a maximum of 15 that is (int) (0.30 × 15) = 4.
        assertEquals((int) (30 / 100f * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
