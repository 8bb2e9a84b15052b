/*
 * Shows a debug menu dialog over the activity. Each show() asks createItems() for fresh rows,
 * keeps only those whose isEnabled() holds, and lists their titles. Tapping a title calls that
 * row's onClick, which for a nested module opens its own dialog on top. The dismiss listener
 * reaches a dialog only if it is set before show().
 */
package com.syrabex.libservice.app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A debug menu: a titled list of rows (actions or further modules), shown as a dialog. As a row
 * of another module it opens its own list; it is listed only while its condition holds.
 */
public abstract class DebugModule extends DebugItem {

    private final ModuleVisibility.VisibilityCondition condition;
    private AlertDialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;

    public DebugModule(Activity activity) {
        this(activity, null);
    }

    public DebugModule(Activity activity, ModuleVisibility.VisibilityCondition condition) {
        super(activity);
        this.condition = condition;
    }

    protected abstract DebugItem[] createItems();

    @Override
    public boolean isEnabled() {
        // With no condition the module is always listed.
        return condition == null || condition.isEnabled();
    }

    @Override
    public void onClick() {
        show();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void show() {
        List<DebugItem> items = new ArrayList<>();
        for (DebugItem item : createItems()) {
            if (item.isEnabled()) {
                items.add(item);
            }
        }
        // Titles follow the filtered list's order, so the tapped index points at the same row in
        // items; rows A (on), B (off), C (on) give titles [A, C], and index 1 runs C.
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        dialog = new AlertDialog.Builder(b)
                .setTitle(getTitle())
                .setItems(titles, (d, which) -> items.get(which).onClick())
                .setOnDismissListener(onDismissListener)
                .create();
        dialog.show();
    }

    /**
     * Reports only the dialog made by the latest show().
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
