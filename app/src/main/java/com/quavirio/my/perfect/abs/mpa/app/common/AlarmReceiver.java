/*
 * Posts one notification for each alarm broadcast, taking turns between promoting an app from a
 * stored list and reminding the user to open this app. The alarm count ("noti_count"), the list
 * position ("m") and the list JSON ("noti_list") are read from the "caller_announcer" preferences
 * at the start. The count's parity picks the branch. The count and, on the promote branch, the
 * advanced position are written back, so the sequence carries on across process restarts.
 */
package com.quavirio.my.perfect.abs.mpa.app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;
import com.quavirio.my.perfect.abs.mpa.app.model.AdModel;
import com.quavirio.my.perfect.abs.mpa.app.model.NotiModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Both values are overwritten from preferences on every receive, so the stored values, not
     * these statics, carry the sequence from one alarm to the next.
     */
    private static int appIndex = 0,MID = 0;
    /**
     * The list is replaced only when the stored JSON holds a non-empty list; otherwise it keeps
     * whatever an earlier receive in the same process loaded, and in a fresh process it starts
     * empty.
     */
    private static ArrayList<AdModel> datalist=new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("NOTIFICATION-->", "receive" + MID + "mmm" + appIndex + "mmm" + datalist.size());
        SharedPreferences sp = context.getSharedPreferences("caller_announcer", Context.MODE_PRIVATE);
        String json = sp.getString("noti_list", "");

            MID = sp.getInt("noti_count", 0);

            appIndex = sp.getInt("m", 0);
            Log.i("json", "json" + json);
            // An empty stored string skips parsing, leaving the list as it was.
            if (!json.equalsIgnoreCase("")) {
                Gson gson = new Gson();
                NotiModel data = gson.fromJson(json, NotiModel.class);
                if (data.getList() != null && data.getList().size() > 0) {
                    datalist.clear();
                    datalist.addAll(data.getList());
                }

            }
            long when = System.currentTimeMillis();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent notificationIntent = new Intent(context, StartActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Notification notificationCompatBuilder;

            // Even counts promote the next listed app, odd counts open this app
            if (MID % 2 == 0) {
                Log.e("NOTIFICATION-->", "MID%2 == 0");
                // With noti_count 4, m 2 and three listed apps, the count is even and 3 > 2, so
                // the third app is promoted. The index then becomes 3, wraps to 0 and is saved.
                // The notification is posted as id 4 and noti_count becomes 5, so the next alarm
                // opens StartActivity.
                if (datalist.size() > appIndex) {
                    Log.e("NOTIFICATION-->", "datalist.size() > m");
                    Intent intent1;
                    try {
                        // The market scheme opens the installed store app directly; the https
                        // store page in the catch block is used when no activity can handle that
                        // scheme.
                        intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + datalist.get(appIndex).getPackage_name()));
                        // Building the intent never throws, so a missing store app is found here.
                        if (intent1.resolveActivity(context.getPackageManager()) == null) {
                            throw new ActivityNotFoundException();
                        }
                    } catch (ActivityNotFoundException anfe) {
                        intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + datalist.get(appIndex).getPackage_name()));
                    }
                    // With request code 0 and FLAG_UPDATE_CURRENT, an equal pending intent left by
                    // an earlier alarm is reused and updated instead of a second one being
                    // created.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                    // This channel id must match the channel created below for Android O and
                    // later, or the notification is not shown on those versions.
                    notificationCompatBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name) + " ChannelId")
                            .setSmallIcon(R.drawable.appicon)
                            .setContentTitle(datalist.get(appIndex).getName())
                            .setContentText("Click here to open " + datalist.get(appIndex).getName().toLowerCase())
                            .setSound(uri)
                            .setWhen(when)
                            .setContentIntent(pendingIntent)
                            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).build();
                    appIndex++;
                    if (appIndex >= datalist.size()) {
                        appIndex = 0;
                    }
                    // commit writes synchronously, so the advanced index is stored before the
                    // notification is posted.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("m", appIndex);
                    editor.commit();
                } else {
                    Log.e("NOTIFICATION-->", "datalist.size() > else");

                    // Reached when the list is empty or the saved index is past its end, for
                    // example after a shorter list was stored. The index is not changed here.
                    PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationCompatBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name) + " ChannelId")
                            .setSmallIcon(R.drawable.appicon)
                            .setContentTitle(context.getText(R.string.app_name))
                            .setContentText("Click here to open " + context.getText(R.string.app_name).toString().toLowerCase())
                            .setWhen(when)
                            .setContentIntent(pendingIntent1)
                            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).build();
                }
            } else {
                Log.e("NOTIFICATION-->", "MID%2 == 0  else");
                PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationCompatBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name) + " ChannelId")
                        .setSmallIcon(R.drawable.appicon)
                        .setContentTitle(context.getText(R.string.app_name))
                        .setContentText("Click here to open " + context.getText(R.string.app_name).toString().toLowerCase())
                        .setSound(uri)
                        .setWhen(when)
                        .setContentIntent(pendingIntent1)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).build();
            }
            // The channel has to exist before notify is called. Creating it again with the same id
            // on later alarms does not reset the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("TAG", "##IS OREO##");
                NotificationChannel channel = new NotificationChannel(context.getResources().getString(R.string.app_name) + " ChannelId",
                        context.getResources().getString(R.string.app_name) + " Channel", NotificationManager.IMPORTANCE_DEFAULT);
                nm.createNotificationChannel(channel);
                Log.e("TAG", "##IS OREO## after");
            }
            // Using the count as the id gives each alarm a new id, so earlier notifications stay
            // rather than being replaced.
            nm.notify(MID, notificationCompatBuilder);
            // The count advances on every branch, so the parity alternates on each alarm.
            MID++;
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("noti_count", MID);
            editor.commit();

    }
}
