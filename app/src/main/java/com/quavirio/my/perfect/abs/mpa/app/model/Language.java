/*
 * Plain holder pairing a drawable resource id with a language name; both stay unset (0 and null)
 * until their setters run.
 */
package com.quavirio.my.perfect.abs.mpa.app.model;

public class Language {

    int drawableRes;
    String languageName;

    public int getDrawable() {
        return drawableRes;
    }

    public String getLanguage_name() {
        return languageName;
    }

    public void setDrawable(int drawable) {
        this.drawableRes = drawable;
    }

    public void setLanguage_name(String language_name) {
        this.languageName = language_name;
    }

}
