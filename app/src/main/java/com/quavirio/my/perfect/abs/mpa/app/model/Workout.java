/*
 * Groups a workout name with a list of Days; the list reference is stored and returned as is, so
 * sharing it shares changes.
 */
package com.quavirio.my.perfect.abs.mpa.app.model;

import java.util.ArrayList;

public class Workout {

    String workoutName;
    ArrayList<Days>days;

    public ArrayList<Days> getDays() {
        return days;
    }

    public String getWorkout_name() {
        return workoutName;
    }

    public void setDays(ArrayList<Days> days) {
        this.days = days;
    }

    public void setWorkout_name(String workout_name) {
        workoutName = workout_name;
    }
}
