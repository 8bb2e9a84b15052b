package com.syrabex.libbase.utils;

import com.syrabex.libbase.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open BaseActivity screens, oldest first, and whether the main screen is open.
 */
public class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    private final List<BaseActivity<?>> activities = new ArrayList<>();
    private boolean mainOpen;

    public static ActivityCollector get() {
        return INSTANCE;
    }

    public void addActivity(BaseActivity<?> activity) {
        activities.add(activity);
    }

    public void removeActivity(BaseActivity<?> activity) {
        activities.remove(activity);
    }

    public List<BaseActivity<?>> getActivities() {
        return activities;
    }

    /**
     * @return the newest open activity, or null when none is open
     */
    public BaseActivity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAll() {
        for (BaseActivity<?> activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity except the one given.
     */
    public void finishAll(BaseActivity<?> keep) {
        for (BaseActivity<?> activity : new ArrayList<>(activities)) {
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void openMain() {
        mainOpen = true;
    }

    public void closeMain() {
        mainOpen = false;
    }

    public boolean isOpenMain() {
        return mainOpen;
    }
}
