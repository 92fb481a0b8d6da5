/*
 * Holds a mutable list of Days objects, starting empty, that callers read or replace as a whole
 * through its accessors.
 */
package com.quavirio.my.perfect.abs.mpa.app.model;

import java.util.ArrayList;

public class AllDataModel {
    public ArrayList<Days> daylist = new ArrayList<>();

    public ArrayList<Days> getDaylist() {
        return daylist;
    }

    public void setDaylist(ArrayList<Days> daylist) {
        this.daylist = daylist;
    }


}
