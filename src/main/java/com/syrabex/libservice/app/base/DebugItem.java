package com.syrabex.libservice.app.base;

import android.app.Activity;

/**
 * A row of the debug menu: a title and what a tap on it does.
 */
public abstract class DebugItem {

    /** The activity the menu is shown over. */
    protected final Activity b;

    protected DebugItem(Activity activity) {
        this.b = activity;
    }

    public abstract String getTitle();

    public abstract void onClick();

    /** Whether the row is listed. */
    public boolean isEnabled() {
        return true;
    }
}
