/*
 * Wraps click handling so that onOneClick runs only when more than MIN_CLICK_INTERVAL ms have
 * passed since the last accepted click; subclasses implement onOneClick, and onClick is final.
 */
package com.quavirio.my.perfect.abs.mpa.app.util;

import android.os.SystemClock;
import android.view.View;

public abstract class OnOneClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000; //Can be change

    private long lastClickTime = 0;

    public abstract void onOneClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - lastClickTime;

        // Example: an accepted click at 5000 ms and another at 5600 ms give 600, not above 1000,
        // so the second is dropped and lastClickTime stays 5000; a click at 6001 passes.
        if (elapsedTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentClickTime;
            onOneClick(v);
        }
    }
}
