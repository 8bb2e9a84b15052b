package com.syrabex.libbase.component.dialoghandler;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of dialog handlers: {@link #handle()} asks each added handler in turn to show its
 * dialog, and stops at the first that shows one, so one dialog shows at a time.
 */
public class DialogHandler {

    protected final Activity activity;
    private final List<DialogHandler> handlers = new ArrayList<>();

    public DialogHandler(Activity activity) {
        this.activity = activity;
    }

    public void add(DialogHandler handler) {
        handlers.add(handler);
    }

    /**
     * @return whether this handler or one after it showed a dialog
     */
    public boolean handle() {
        if (onHandle()) {
            return true;
        }
        for (DialogHandler handler : handlers) {
            if (handler.handle()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows this handler's dialog when it is due.
     *
     * @return whether a dialog was shown
     */
    protected boolean onHandle() {
        return false;
    }
}
