/*
 * A debug menu row whose title is fixed when it is made and whose tap runs the given action
 * directly.
 */
package com.syrabex.libservice.app.base;

import android.app.Activity;

/**
 * A debug menu row that runs an action when tapped.
 */
public class ActionItem extends DebugItem {

    private final String title;
    private final Runnable action;

    public ActionItem(Activity activity, String title, Runnable action) {
        super(activity);
        this.title = title;
        this.action = action;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onClick() {
        action.run();
    }
}
