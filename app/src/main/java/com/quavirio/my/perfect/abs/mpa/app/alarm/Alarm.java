package com.quavirio.my.perfect.abs.mpa.app.alarm;

import android.content.Context;

/**
 * The alarm that AlarmNotificationService is handling, made in the service's context.
 */
public class Alarm {

    private final Context context;

    public Alarm(Context context) {
        this.context = context;
    }
}
