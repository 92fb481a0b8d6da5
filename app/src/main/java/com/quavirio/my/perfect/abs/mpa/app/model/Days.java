/*
 * Serializable value holder for one day: a name, its list of Exercise entries and a done flag,
 * each read and written through a getter and setter pair.
 */
package com.quavirio.my.perfect.abs.mpa.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Days implements Serializable {


    String dayName;
    /**
     * Null until setExerciseArrayList is called; the getter hands back this same list instance, so
     * edits through it change this object.
     */
    ArrayList<Exercise> exercises;
    boolean dayDone;

    public String getDay_name() {
        return dayName;
    }

    public ArrayList<Exercise> getExerciseArrayList() {
        return exercises;
    }

    public boolean isIs_done() {
        return dayDone;
    }

    public void setDay_name(String day_name) {
        dayName = day_name;
    }

    public void setExerciseArrayList(ArrayList<Exercise> exerciseArrayList) {
        exercises = exerciseArrayList;
    }

    public void setIs_done(boolean is_done) {
        dayDone = is_done;
    }

}
