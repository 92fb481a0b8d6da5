/*
 * Saves strings and whole objects to the default preferences, turning objects into JSON with Gson.
 * Each object store or load goes through putObject and getObject, and each loader hands Gson the
 * full generic type it needs to rebuild. A save replaces the whole value under its key.
 */
package com.quavirio.my.perfect.abs.mpa.app.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Reminder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A store over the default preferences that keeps plain strings and whole objects as JSON. The
 * object loaders return null while nothing is stored under the key.
 */
public class TinyDB {

    private final SharedPreferences preferences;
    /**
     * A reminder's PendingIntent lives only in memory with the object, so it is not stored.
     */
    private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            // Any field declared as PendingIntent is left out of the JSON, so that field is null
            // after a load.
            return field.getDeclaredClass() == PendingIntent.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            // No class is skipped as a whole.
            return false;
        }
    }).create();

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns "" while nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void saveMap(String key, HashMap<String, ArrayList<Days>> map) {
        // The whole map is stored as one JSON string, so saving after an edit rewrites every
        // workout.
        putObject(key, map);
    }

    public HashMap<String, ArrayList<Days>> loadMap(String key) {
        // The TypeToken keeps the generic type, so Gson rebuilds Days objects instead of plain
        // maps.
        return getObject(key, new TypeToken<HashMap<String, ArrayList<Days>>>() {
        }.getType());
    }

    public void putListObjects1(String key, ArrayList<Reminder> reminders) {
        putObject(key, reminders);
    }

    public ArrayList<Reminder> getListObject1(String key) {
        return getObject(key, new TypeToken<ArrayList<Reminder>>() {
        }.getType());
    }

    public void setObjectMap(String key, HashMap<String, HashMap<String, String>> map) {
        putObject(key, map);
    }

    public HashMap<String, HashMap<String, String>> getObjectMap(String key) {
        return getObject(key, new TypeToken<HashMap<String, HashMap<String, String>>>() {
        }.getType());
    }

    private void putObject(String key, Object object) {
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    private <T> T getObject(String key, Type type) {
        // A null default, not "", is what lets a missing key load as null rather than fail to
        // parse.
        String json = preferences.getString(key, null);
        return json == null ? null : gson.<T>fromJson(json, type);
    }
}
