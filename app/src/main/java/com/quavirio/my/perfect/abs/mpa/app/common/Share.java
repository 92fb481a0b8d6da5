package com.quavirio.my.perfect.abs.mpa.app.common;

/**
 * Key strings shared across the app. They are not final, so any code can reassign them.
 */
public class Share {
    public static String PLACEDATA = "place_data";
    public static String CATEGORIES= "categories";
    public static String USERDATA = "MyVariable";
}
