package com.quavirio.my.perfect.abs.mpa.app.model;

/**
 * One app listed in the "noti_list" JSON: its display name and its store package name.
 */
public class AdModel {

    String name;
    String package_name;

    public String getName() {
        return name;
    }

    public String getPackage_name() {
        return package_name;
    }
}
