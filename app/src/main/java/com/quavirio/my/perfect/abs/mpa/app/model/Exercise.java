/*
 * Serializable value holder for one exercise: a drawable resource id, a name, a steps text and a
 * completion flag, each read and written through plain accessors whose names differ from the field
 * names.
 */
package com.quavirio.my.perfect.abs.mpa.app.model;

import java.io.Serializable;

public class Exercise implements Serializable {

    /**
     * Holds 0 until setDrwable is called.
     */
    int drawableRes;
    String exerciseName;
    String steps;
    boolean exerciseComplete;


    public int getDrwable() {
        return drawableRes;
    }

    public String getExercise_name() {
        return exerciseName;
    }

    public String getStpes() {
        return steps;
    }

    public boolean isIs_complete() {
        return exerciseComplete;
    }

    public void setDrwable(int drwable) {
        drawableRes = drwable;
    }

    public void setExercise_name(String exercise_name) {
        exerciseName = exercise_name;
    }

    public void setIs_complete(boolean is_complete) {
        exerciseComplete = is_complete;
    }

    public void setStpes(String stpes) {
        steps = stpes;
    }
}
