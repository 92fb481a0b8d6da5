package com.quavirio.my.perfect.abs.mpa.app.alarm;

import android.content.Context;

/**
 * The alarm that AlarmNotificationService is handling, made in the service's context. The
 * service only creates it; nothing reads it back.
 */
public class Alarm {

    public Alarm(Context context) {
    }
}
