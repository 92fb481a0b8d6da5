/*
 * Checks the home screen: the first launch seeds TinyDB with three 30-day plans under "key", an
 * empty "reminders" list and language maps under "language", and a second launch must keep saved
 * progress instead of overwriting it. Other tests drive the plan cards and start buttons, the
 * drawer and exit prompt, reset, refer, rate, more apps and the reminder item, reading the intents
 * home starts from its shadow.
 */
package com.quavirio.my.perfect.abs.mpa.app;

import static com.quavirio.my.perfect.abs.mpa.app.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;

import com.quavirio.my.perfect.abs.mpa.app.activity.LoseBellyActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.RockHardAbsActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.SixPackActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartSeedsPlansRemindersAndLanguagesThenReadsThemBack() throws Exception {
        StartActivity home = launch();
        TinyDB db = new TinyDB(app());
        // Plans are keyed by "lossbelly", "rockhard" and "sixpack", each with 30 days.
        HashMap<String, ArrayList<Days>> plans = db.loadMap("key");
        assertEquals(3, plans.size());
        for (String plan : new String[]{"lossbelly", "rockhard", "sixpack"}) {
            assertEquals(30, plans.get(plan).size());
        }
        // Day 1 of lose belly fat holds 17 exercises.
        assertEquals(17, plans.get("lossbelly").get(0).getExerciseArrayList().size());
        assertTrue(db.getListObject1("reminders").isEmpty());
        // Translations are looked up by language name, then by English exercise name.
        assertEquals("Saut d'obstacles", db.getObjectMap("language").get("French").get("Jumping Jacks"));
        assertEquals("Lose Belly Fat", text(home, R.id.txt_lose_belly_fat));

        // Marks day 1 done and saves; the following launch must not overwrite the saved map with
        // fresh seed data.
        plans.get("lossbelly").get(0).setIs_done(true);
        db.saveMap("key", plans);
        // Only the stored map is checked afterwards, so the new screen is not kept.
        launch();
        assertTrue(db.loadMap("key").get("lossbelly").get(0).isIs_done());
    }

    @Test
    public void cardsAndStartButtonsOpenTheirPlans() throws Exception {
        StartActivity home = launch();
        int[] views = {R.id.cardLoseBelly, R.id.btn_start_belly_fat, R.id.cardRockHard,
                R.id.btn_start_rock_hard, R.id.cardSixPack, R.id.btn_start_six_pack};
        Class<?>[] screens = {LoseBellyActivity.class, LoseBellyActivity.class, RockHardAbsActivity.class,
                RockHardAbsActivity.class, SixPackActivity.class, SixPackActivity.class};
        String[] plans = {"lossbelly", "lossbelly", "rockhard", "rockhard", "sixpack", "sixpack"};
        // Each click's started intent is taken off the queue before the next click, so each
        // assertion sees the intent from its own view.
        for (int i = 0; i < views.length; i++) {
            home.findViewById(views[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The "workout_name" extra carries the plan key used in the stored map.
            assertEquals(plans[i], intent.getStringExtra("workout_name"));
        }
    }

    @Test
    public void menuOpensTheDrawerAndBackAsksBeforeExit() throws Exception {
        StartActivity home = launch();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        click(home.findViewById(R.id.img_menu));
        // settle lets the drawer finish opening before its state is read.
        settle(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes the drawer instead of asking to exit.
        home.onBackPressed();
        settle(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer closed, back shows the exit prompt.
        home.onBackPressed();
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertEquals("Are You Sure You Want To Exit ?", dialogText(prompt, android.R.id.message));
        // Choosing No dismisses the prompt and leaves the screen running.
        click(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(prompt.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void resetProgressClearsEveryDayAndExercise() throws Exception {
        StartActivity home = launch();
        TinyDB db = new TinyDB(app());
        HashMap<String, ArrayList<Days>> plans = db.loadMap("key");
        // Marks a six pack day done and a rock hard exercise complete, so reset has something to
        // clear.
        plans.get("sixpack").get(3).setIs_done(true);
        plans.get("rockhard").get(0).getExerciseArrayList().get(2).setIs_complete(true);
        db.saveMap("key", plans);

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.reset, 0);
        AlertDialog confirm = (AlertDialog) latestDialog();
        assertEquals("Are you sure want to reset progress?", dialogText(confirm, android.R.id.message));
        // Confirming resets every plan in the stored map.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        // Checks every day and every exercise of all three plans.
        for (ArrayList<Days> days : db.loadMap("key").values()) {
            for (Days day : days) {
                assertFalse(day.isIs_done());
                for (int i = 0; i < day.getExerciseArrayList().size(); i++) {
                    assertFalse(day.getExerciseArrayList().get(i).isIs_complete());
                }
            }
        }
    }

    @Test
    public void referSharesToWhatsAppAndRateOpensTheStore() throws Exception {
        StartActivity home = launch();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.refer, 0);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The refer item aims the share at the WhatsApp package, with the store link for this
        // package at the end of the text.
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app().getPackageName()));

        nav.getMenu().performIdentifierAction(R.id.rateus, 0);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate item opens the store's market URI for this package.
        assertEquals("market://details?id=" + app().getPackageName(), rate.getDataString());
    }

    @Test
    public void moreAppsRunsWithoutAnAdAndHidesItsIcons() throws Exception {
        StartActivity home = launch();
        // No interstitial ad loads here, so the click hides both icons and starts nothing.
        click(home.findViewById(R.id.iv_more_app));
        assertEquals(android.view.View.GONE, home.findViewById(R.id.iv_more_app).getVisibility());
        assertEquals(android.view.View.GONE, home.findViewById(R.id.iv_blast).getVisibility());
        // The interstitial ad object exists but is not loaded.
        assertNotNull(app().interstitialAd);
        assertFalse(app().isLoaded());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void reminderItemOpensTheReminders() throws Exception {
        StartActivity home = launch();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.reminder, 0);
        // The reminder item must start the reminder screen.
        assertEquals("com.quavirio.my.perfect.abs.mpa.app.activity.ReminderActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Choosing the item closes the drawer.
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }
}
