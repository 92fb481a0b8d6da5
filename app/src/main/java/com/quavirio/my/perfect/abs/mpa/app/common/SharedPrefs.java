package com.quavirio.my.perfect.abs.mpa.app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over the app's own preferences file, which keeps "selected_language" and
 * "reminder_id".
 */
public class SharedPrefs {

    private static final String PREFS_NAME = "perfect_abs_prefs";
    /**
     * Read while no language has been chosen yet, so the screens keep their English texts.
     */
    private static final String DEFAULT_LANGUAGE = "English";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Returns "" for a missing key, except "selected_language", which reads as "English".
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, key.equals("selected_language") ? DEFAULT_LANGUAGE : "");
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static boolean contain(Context context, String key) {
        return prefs(context).contains(key);
    }
}
