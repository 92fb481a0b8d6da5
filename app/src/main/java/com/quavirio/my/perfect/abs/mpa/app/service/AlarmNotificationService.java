/*
 * Handles each intent from the alarm receiver on a worker thread and posts two notifications that
 * both open StartActivity. One is a single notification on the default-importance channel. The
 * other is a group summary on the low-importance channel. On Android O and later both channels are
 * created before posting. The single notification's id moves on with each call, starting after the
 * summary id. The summary id stays fixed, so the summary is replaced rather than stacked. The wake
 * lock taken by the receiver is released once posting returns.
 */
package com.quavirio.my.perfect.abs.mpa.app.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;
import com.quavirio.my.perfect.abs.mpa.app.alarm.Alarm;

public class AlarmNotificationService extends IntentService {

    Alarm alarm;
    private NotificationManager notificationManager;

    public static int NOTIFICATION_ID = 1;
    /**
     * Fixed at 100 and used as the summary's notification id, its PendingIntent request code and
     * the group key suffix, so each call replaces the same summary.
     */
    int summaryNotificationId = 100;
    /**
     * Starts equal to the summary id; sendNotification moves it past that value before use, so a
     * single notification never overwrites the summary.
     */
    int singleNotificationId = 100;
    NotificationCompat.Builder builder;
    String workEmailAction = "com.android.example.WORK_EMAIL";

    public AlarmNotificationService() {
        super("AlarmNotificationService");
    }

    public AlarmNotificationService(String name) {
        super(name);
    }

    private void sendNotification(String msg) {
        Log.e("sendNotification","Inside sendNotification");
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // With the id at 100 this gives the group key bundle_notification_100, which both
        // notifications share so the system bundles them.
        String bundleGroup = "bundle_notification_" + summaryNotificationId;
        Intent summaryIntent = new Intent(this, StartActivity.class);
        summaryIntent.putExtra("notification", "Summary Notification Clicked");
        summaryIntent.putExtra("notification_id", summaryNotificationId);
        summaryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with this request code and
        // replaces its extras with the ones just set.
        PendingIntent summaryPendingIntent = PendingIntent.getActivity(this, summaryNotificationId, summaryIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel ids passed to the builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Whichever branch runs, both channels are created again just below; creating a
            // channel whose id already exists does not change its importance.
            if (notificationManager.getNotificationChannels().size() < 2) {
                NotificationChannel bundleNotificationChannel = new NotificationChannel(
                        "bundle_channel_id",
                        "bundle_channel_name",
                        NotificationManager.IMPORTANCE_LOW
                );
                notificationManager.createNotificationChannel(bundleNotificationChannel);

                NotificationChannel channel1 = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel1);
            } else {
                Log.e("Else", "Here in else");
            }

            // create bundle channel
            NotificationChannel bundleNotificationChannel = new NotificationChannel(
                    "bundle_channel_id",
                    "bundle_channel_name",
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager.createNotificationChannel(bundleNotificationChannel);

            // create main channel
            NotificationChannel channel1 = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel1);
        }


        // The summary goes on the low-importance channel and, being marked as the group summary,
        // represents the whole bundle.
        builder =
                new NotificationCompat.Builder(this, "bundle_channel_id")
                        .setGroup(bundleGroup)
                        .setGroupSummary(true)
                        .setContentTitle(this.getResources().getString(R.string.app_name))
                        .setContentText("Click here to open " + this.getResources().getString(R.string.app_name))
                        .setSmallIcon(R.drawable.appicon)
                        .setSound(uri)
                        .setAutoCancel(true)
                        .setContentIntent(summaryPendingIntent);
        // Trace: on a fresh instance the id is 100, equal to the summary, so it becomes 101; later
        // calls on the same instance give 102, 103 and so on. A new service instance starts again
        // at 100, so its first notification reuses 101 and replaces any earlier one with that id.
        if (singleNotificationId == summaryNotificationId) {
            singleNotificationId = summaryNotificationId + 1;
        } else {
            singleNotificationId = singleNotificationId + 1;
        }

        Log.e("TAG", "sendNotification: "+singleNotificationId );
        Intent notificationIntent = new Intent(this, StartActivity.class);
        notificationIntent.putExtra("notification", "Single notification clicked");
        notificationIntent.putExtra("notification_id", singleNotificationId);
        // Together with the distinct request code, using the id as the action makes each intent
        // differ under Intent.filterEquals, so each single notification keeps its own
        // PendingIntent and extras.
        notificationIntent.setAction(String.valueOf(singleNotificationId));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, singleNotificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "channel_id")
                        .setGroup(bundleGroup)
                        .setContentTitle(this.getResources().getString(R.string.app_name))
                        .setContentText("Click here to open " + this.getResources().getString(R.string.app_name))
                        .setSmallIcon(R.drawable.appicon)
                        .setSound(uri)
                        .setAutoCancel(true)
                        .setGroupSummary(false)
                        .setContentIntent(pendingIntent);


        //normal notification
        notificationManager.notify(singleNotificationId, notificationBuilder.build());

        //show bundled build
        notificationManager.notify(summaryNotificationId, builder.build());

    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A new Alarm is built for each handled intent and kept in the field.
        alarm = new Alarm(this);
        Log.e("TAG", "onHandleIntent: "+intent.getAction() );
        Log.e("onHandleIntent", "Inside onHandleIntent");
        String action = intent.getAction();
        sendNotification(action);
        // Releases the wake lock that the receiver's startWakefulService took.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);

    }

}
