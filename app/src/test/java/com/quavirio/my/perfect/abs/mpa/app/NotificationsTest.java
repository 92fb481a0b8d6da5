/*
 * Robolectric tests for the local reminder notifications and for opened push messages. The first
 * test stores a two-app list in "noti_list", fires AlarmReceiver five times and reads the posted
 * notifications by id. The second test feeds the application's opened-notification handler a
 * result with no link, then with a web link, and then with a link no app takes.
 */
package com.quavirio.my.perfect.abs.mpa.app;

import static com.quavirio.my.perfect.abs.mpa.app.AppDriver.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.onesignal.OSNotificationOpenResult;
import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;
import com.quavirio.my.perfect.abs.mpa.app.common.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void alarmReceiverAlternatesListedAppsWithThisApp() throws Exception {
        // The host's part: a store app takes market links.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(store, market);
        // The list uses the JSON form that NotiModel reads, with a "list" of entries each holding
        // a name and a package_name.
        SharedPreferences prefs = app().getSharedPreferences("caller_announcer", Context.MODE_PRIVATE);
        prefs.edit().putString("noti_list", "{\"list\":[{\"name\":\"Yoga Daily\",\"package_name\":\"com.example.yoga\"},"
                + "{\"name\":\"Run Tracker\",\"package_name\":\"com.example.run\"}]}").commit();
        // Each call posts one notification, with ids 0 through 3 here.
        for (int i = 0; i < 4; i++) {
            new AlarmReceiver().onReceive(app(), new Intent());
        }

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Listed apps take turns with this app's own reminder: first app, own, second app, own.
        String[] titles = {"Yoga Daily", "ABS WORKOUT", "Run Tracker", "ABS WORKOUT"};
        for (int id = 0; id < titles.length; id++) {
            assertEquals(titles[id], shadowOf(shadowOf(manager).getNotification(id)).getContentTitle());
        }
        Intent promote = shadowOf(shadowOf(manager).getNotification(2).contentIntent).getSavedIntent();
        // A listed app's notification opens a market details link for its package, which the store
        // registered above can take.
        assertEquals("market://details?id=com.example.run", promote.getDataString());
        Notification own = shadowOf(manager).getNotification(1);
        // This app's own notification opens the launcher screen.
        assertEquals(StartActivity.class.getName(), shadowOf(own.contentIntent).getSavedIntent().getComponent().getClassName());
        // After four alarms the count reads 4 and the key "m" reads 0.
        assertEquals(4, prefs.getInt("noti_count", 0));
        assertEquals(0, prefs.getInt("m", -1));

        // A stored JSON without a list keeps the apps already held
        prefs.edit().putString("noti_list", "{}").commit();
        new AlarmReceiver().onReceive(app(), new Intent());
        // The fifth alarm, id 4, starts the list over with the first listed app.
        assertEquals("Yoga Daily", shadowOf(shadowOf(manager).getNotification(4)).getContentTitle());
    }

    @Test
    public void openedPushWithLaunchUrlStartsAView() {
        // The handler is an inner class, so it is built on the running application instance.
        PerfectAbs.ExampleNotificationOpenedHandler handler = app().new ExampleNotificationOpenedHandler();
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        handler.notificationOpened(result);
        // Without a launchURL nothing is started.
        assertNull(shadowOf(app()).getNextStartedActivity());

        result.notification.payload.launchURL = "https://example.com/abs";
        handler.notificationOpened(result);
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/abs", view.getDataString());
        // NEW_TASK is needed because the start comes from the application context, not from an
        // activity.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A link no app takes goes to the system's chooser, which the host always has
        shadowOf(app()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        // The chooser entry is registered for ACTION_CHOOSER, so only the chooser resolves while
        // activity checks are on.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        result.notification.payload.launchURL = "absplan://day/1";
        handler.notificationOpened(result);
        Intent chosen = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chosen.getAction());
        // The chooser wraps the original view intent for the unhandled link.
        assertEquals("absplan://day/1", ((Intent) chosen.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }
}
