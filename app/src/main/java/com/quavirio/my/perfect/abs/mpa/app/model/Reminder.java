/*
 * Mutable holder for one reminder's settings: an id, an on flag, time values kept both as strings
 * and as ints, a millisecond count, a list of day strings, two maps and a PendingIntent. Nothing
 * is computed; each field keeps whatever the caller last set. Object fields stay null until set.
 * Every getter returns the stored reference itself, so a list or map taken from it and changed
 * later is changed here too.
 */
package com.quavirio.my.perfect.abs.mpa.app.model;

import android.app.PendingIntent;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class Reminder {

    int id;
    boolean on;
    String time;
    String hour;
    String timeset;
    String minute;
    ArrayList<String> days;
    /**
     * A long, so millisecond counts beyond the int range fit; it is 0 until setTimeInMilli is
     * called.
     */
    long timeInMilli;
    int selectedHour;
    int selectedMin;
    /**
     * Both maps are stored by reference through their setters, so the caller and this object share
     * one map.
     */
    HashMap<String,String>map;
    HashMap<String,Integer>reminderIdMap;
    /**
     * Only setPendingIntent writes this field, and that setter logs every assignment.
     */
    PendingIntent pendingIntent;


    public ArrayList<String> getDays() {
        return days;
    }

    public String getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }


    public HashMap<String, String> getMap() {
        return map;
    }

    public String getMinute() {
        return minute;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public HashMap<String, Integer> getReminderIdMap() {
        return reminderIdMap;
    }

    public int getSelectedHour() {
        return selectedHour;
    }

    public int getSelectedMin() {
        return selectedMin;
    }

    public String getTime() {
        return time;
    }

    public long getTimeInMilli() {
        return timeInMilli;
    }

    public String getTimeset() {
        return timeset;
    }

    public boolean isIs_on() {
        return on;
    }

    public void setDays(ArrayList<String> days) {
        this.days = days;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_on(boolean is_on) {
        this.on = is_on;
    }


    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        // Logs at error level under the tag PendingIntent on every call, before the value is
        // stored, including when the value is null.
        Log.e("PendingIntent","PendingIntent is set");
        this.pendingIntent = pendingIntent;
    }

    public void setReminderIdMap(HashMap<String, Integer> reminderIdMap) {
        this.reminderIdMap = reminderIdMap;
    }

    public void setSelectedHour(int selectedHour) {
        this.selectedHour = selectedHour;
    }

    public void setSelectedMin(int selectedMin) {
        this.selectedMin = selectedMin;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeInMilli(long timeInMilli) {
        this.timeInMilli = timeInMilli;
    }

    public void setTimeset(String timeset) {
        this.timeset = timeset;
    }


}
