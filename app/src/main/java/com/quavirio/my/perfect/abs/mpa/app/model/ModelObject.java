package com.quavirio.my.perfect.abs.mpa.app.model;

import com.quavirio.my.perfect.abs.mpa.app.R;

/**
 * The pages of MainActivity's pager, in order: each pairs a title string with a page layout.
 */
public enum ModelObject {

    WORKOUT(R.string.page_workout, R.layout.page_workout),
    REMINDER(R.string.page_reminder, R.layout.page_reminder);

    private final int titleResId;
    private final int layoutResId;

    ModelObject(int titleResId, int layoutResId) {
        this.titleResId = titleResId;
        this.layoutResId = layoutResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
