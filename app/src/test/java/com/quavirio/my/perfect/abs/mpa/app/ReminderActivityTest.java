/*
 * Exercises the reminder screen end to end: adding reminders through the time and days dialogs,
 * editing, switching and deleting them, and checking both the alarms scheduled with AlarmManager
 * and the list stored under "reminders" in TinyDB. Tests reach the screen through the home
 * drawer's reminder item, answer each dialog through latestDialog, and read scheduled alarms from
 * the shadow of the system AlarmManager. assertWeeklyAt checks every scheduled alarm against one
 * time and a set of weekdays, and the last test fires an alarm and follows it through
 * AlarmNotificationService to the posted notifications.
 */
package com.quavirio.my.perfect.abs.mpa.app;

import static com.quavirio.my.perfect.abs.mpa.app.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.quavirio.my.perfect.abs.mpa.app.activity.ReminderActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Reminder;
import com.quavirio.my.perfect.abs.mpa.app.service.AlarmNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    /**
     * Reaches the reminder screen as a user would, through the reminder item of the home drawer.
     */
    private static ReminderActivity openReminders() throws Exception {
        StartActivity home = launch();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.reminder, 0);
        return next(home);
    }

    /**
     * Lists the alarms currently scheduled; cancelled alarms drop out, which the tests use to
     * check switching off and deleting.
     */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Answers the time dialog, then ticks the given rows of the days dialog and presses OK. */
    private static void pickTimeAndDays(int hour, int minute, int... dayRows) {
        // The time dialog appears first; pressing its positive button opens the days dialog that
        // tickDays answers.
        TimePickerDialog time = (TimePickerDialog) latestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        tickDays(dayRows);
    }

    private static void tickDays(int... dayRows) {
        AlertDialog days = (AlertDialog) latestDialog();
        ListView list = days.getListView();
        for (int row : dayRows) {
            // A row's index equals the matching Calendar weekday constant, e.g. row 2 is
            // Calendar.MONDAY (2) and row 6 is Calendar.FRIDAY (6), while row 0 selects every day.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        // Pressing OK commits the ticked days; with none ticked the screen shows a toast and
        // stores nothing.
        click(days.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Each alarm repeats weekly and rings within the coming week, on its own weekday at the time. */
    private static void assertWeeklyAt(int hour, int minute, Integer... weekdays) {
        // The weekdays go into a set, and both the set and the alarm count are compared below, so
        // each weekday must have exactly one alarm.
        Set<Integer> rung = new HashSet<>();
        long now = System.currentTimeMillis();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            // The repeat interval must be seven days, 7 × 86,400,000 ms.
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
            // Each alarm must fire after now and no more than a week ahead, i.e. at its next
            // occurrence.
            assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY * 7);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Compares unpadded "hour:minute" strings in local time, e.g. "7:30" or "0:0".
            assertEquals(hour + ":" + minute, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            rung.add(at.get(Calendar.DAY_OF_WEEK));
        }
        // Equal counts rule out a weekday being scheduled twice, which the set alone would hide.
        assertEquals(weekdays.length, alarms().size());
        assertEquals(new HashSet<>(Arrays.asList(weekdays)), rung);
    }

    private static View reminderRow(ReminderActivity screen) {
        return row((RecyclerView) screen.findViewById(R.id.rc_reminder), 0);
    }

    @Test
    public void addChangeSwitchAndDeleteAReminder() throws Exception {
        ReminderActivity screen = openReminders();
        // With nothing stored, the error layout shows the empty message.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_error).getVisibility());
        assertEquals("You have no reminders yet!!", text(screen, R.id.txt_error));

        click(screen.findViewById(R.id.img_add));
        // No day ticked: a toast asks for a day, the error layout stays and nothing is scheduled.
        pickTimeAndDays(7, 30);
        assertEquals("Please Select Atleast one day for Setting reminder", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_error).getVisibility());
        assertTrue(alarms().isEmpty());

        click(screen.findViewById(R.id.img_add));
        // Rows 2 and 4 tick Monday and Wednesday.
        pickTimeAndDays(7, 30, 2, 4);
        View row = reminderRow(screen);
        assertEquals("7:30", text(row, R.id.txt_time));
        assertEquals("Mon,Wed", text(row, R.id.txt_repeat_days));
        assertWeeklyAt(7, 30, Calendar.MONDAY, Calendar.WEDNESDAY);
        // The reminder is stored as soon as it is added.
        assertEquals(1, new TinyDB(screen).getListObject1("reminders").size());

        click(row.findViewById(R.id.txt_time));
        TimePickerDialog time = (TimePickerDialog) latestDialog();
        // Changing the time of an existing reminder goes through the same time dialog, here set to
        // midnight.
        time.updateTime(0, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // Midnight shows as "12:00", so the row uses 12-hour display, while the alarms move to
        // 0:00 on the same weekdays.
        assertEquals("12:00", text(reminderRow(screen), R.id.txt_time));
        assertWeeklyAt(0, 0, Calendar.MONDAY, Calendar.WEDNESDAY);

        // Today at 0:00 has passed, so whatever the day, some of the days fall in the past week
        click(reminderRow(screen).findViewById(R.id.txt_repeat_days));
        // Ticking row 0 selects every day, replacing Monday and Wednesday.
        tickDays(0);
        assertEquals("Sun,Mon,Tue,Wed,Thu,Fri,Sat", text(reminderRow(screen), R.id.txt_repeat_days));
        assertWeeklyAt(0, 0, Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY);

        // Switching off cancels all seven alarms; switching back on schedules all seven again.
        click(reminderRow(screen).findViewById(R.id.sw_reminder));
        assertFalse(((Switch) reminderRow(screen).findViewById(R.id.sw_reminder)).isChecked());
        assertTrue(alarms().isEmpty());
        click(reminderRow(screen).findViewById(R.id.sw_reminder));
        assertEquals(7, alarms().size());

        // A separately built screen reads the stored list, so the new days must have been saved.
        ReminderActivity again = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        assertEquals("Sun,Mon,Tue,Wed,Thu,Fri,Sat", text(reminderRow(again), R.id.txt_repeat_days));

        // Deleting asks for confirmation first; confirming clears the alarms, the stored list and
        // the row, bringing back the error layout.
        click(reminderRow(screen).findViewById(R.id.img_delete));
        AlertDialog confirm = (AlertDialog) latestDialog();
        assertEquals("Are you sure want to delete?", dialogText(confirm, android.R.id.message));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_error).getVisibility());
        assertTrue(alarms().isEmpty());
        assertTrue(new TinyDB(screen).getListObject1("reminders").isEmpty());
        click(screen.findViewById(R.id.ibtn_back));
        // Leaving the screen must not write the deleted reminder back.
        assertTrue(new TinyDB(screen).getListObject1("reminders").isEmpty());
    }

    @Test
    public void aReusedRowShowsItsReminderAndSwitchesNoOther() throws Exception {
        ReminderActivity screen = openReminders();
        click(screen.findViewById(R.id.img_add));
        pickTimeAndDays(7, 30, 2);
        click(screen.findViewById(R.id.img_add));
        pickTimeAndDays(8, 0, 3);
        // Switches off the second reminder, the 8:00 Tuesday one, leaving only the Monday alarm.
        click(row((RecyclerView) screen.findViewById(R.id.rc_reminder), 1).findViewById(R.id.sw_reminder));

        // One holder, as scrolling hands it on: the trailing row, the switched-off reminder, then
        // the switched-on one
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(R.id.rc_reminder)).getAdapter();
        // View type 0 is used for a fresh holder, then bound in turn to position 2, the trailing
        // row after the two reminders, and to position 1.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) screen.findViewById(R.id.rc_reminder), 0);
        // Rebinding from the trailing row to a reminder must show the card again.
        adapter.bindViewHolder(holder, 2);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.reminderCard).getVisibility());
        // Binding the switched-off holder to reminder 0 must not change reminder 1's stored switch
        // or reschedule its alarm.
        adapter.bindViewHolder(holder, 0);
        assertFalse(new TinyDB(screen).getListObject1("reminders").get(1).isIs_on());
        assertWeeklyAt(7, 30, Calendar.MONDAY);
    }

    @Test
    public void aReminderWhoseTimesPassedIsRescheduledOnceUnderNewCodes() throws Exception {
        ReminderActivity screen = openReminders();
        click(screen.findViewById(R.id.img_add));
        pickTimeAndDays(7, 30, 2, 4);
        // A week on, both stored times have passed
        TinyDB db = new TinyDB(screen);
        ArrayList<Reminder> stored = db.getListObject1("reminders");
        for (String day : stored.get(0).getDays()) {
            // Storing "0" as each day's time puts both trigger times at the epoch, long past.
            stored.get(0).getMap().put(day, "0");
        }
        db.putListObjects1("reminders", stored);

        // A new screen reads the stale list; adding another reminder is expected to reschedule the
        // passed one.
        ReminderActivity later = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        click(later.findViewById(R.id.img_add));
        pickTimeAndDays(7, 30, 6);
        // Monday and Wednesday come from the rescheduled reminder and Friday from the new one,
        // each once.
        assertWeeklyAt(7, 30, Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.FRIDAY);
        Reminder rescheduled = db.getListObject1("reminders").get(0);
        // The map keeps trigger times as millisecond strings keyed by full day name; Monday's must
        // now lie in the future.
        assertTrue(Long.parseLong(rescheduled.getMap().get("Monday")) > System.currentTimeMillis());
        // The rescheduled Monday alarm must use a request code the old reminder did not use.
        assertFalse(rescheduled.getReminderIdMap().containsValue(stored.get(0).getReminderIdMap().get("Monday")));
    }

    @Test
    public void selectAllDaysTicksEveryDay() throws Exception {
        ReminderActivity screen = openReminders();
        click(screen.findViewById(R.id.img_add));
        // Row 0 alone selects all seven days, giving seven alarms.
        pickTimeAndDays(21, 0, 0);
        assertEquals("Sun,Mon,Tue,Wed,Thu,Fri,Sat", text(reminderRow(screen), R.id.txt_repeat_days));
        assertEquals(7, alarms().size());
    }

    @Test
    public void aFiredReminderPostsItsNotificationAndSummary() throws Exception {
        ReminderActivity screen = openReminders();
        click(screen.findViewById(R.id.img_add));
        pickTimeAndDays(8, 0, 3);

        // Sending the alarm's PendingIntent only records a service start, which is read back here.
        alarms().get(0).operation.send();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AlarmNotificationService.class.getName(), service.getComponent().getClassName());
        // The service is built from that intent and its handler is run by hand.
        Robolectric.buildIntentService(AlarmNotificationService.class, service).create().handleIntent();

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The single reminder is posted with id 101 and the summary with id 100.
        Notification single = shadowOf(manager).getNotification(101);
        Notification summary = shadowOf(manager).getNotification(100);
        assertEquals("ABS WORKOUT", shadowOf(single).getContentTitle());
        assertEquals("Click here to open ABS WORKOUT", shadowOf(summary).getContentText());
        assertEquals(single.getGroup(), summary.getGroup());
        for (Notification notification : new Notification[]{single, summary}) {
            // Both the single notification and the summary must open the home screen.
            assertEquals(StartActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }
}
