/*
 * Receives a broadcast and forwards that same intent to AlarmNotificationService under a wake
 * lock, so the service can post the notification. Any exception thrown while forwarding is logged
 * and swallowed, so the broadcast never fails outward.
 */
package com.quavirio.my.perfect.abs.mpa.app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.quavirio.my.perfect.abs.mpa.app.service.AlarmNotificationService;

public class AlaramReceiverMe extends BroadcastReceiver {
    private static int lastRequestCode = 0;
    private static int MID = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("onReceive","In side onReceive");
        try {


Log.e("TAG", "onReceive: "+intent.getAction() );


            // Pointing the received intent at the service keeps its action, which the service logs
            // and reads back.
            ComponentName comp = new ComponentName(context.getPackageName(),
                    AlarmNotificationService.class.getName());
            WakefulBroadcastReceiver.startWakefulService(context, (intent.setComponent(comp)));


        } catch (Exception ex) {
            Log.e("Exception",""+ex.getMessage());
            ex.printStackTrace();
        }
    }
}
