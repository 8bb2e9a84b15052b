package com.psd.tracker;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.interfaces.ITrack;
import com.psd.tracker.utils.TrackUtils;

/**
 * Stand-in for the psd tracker (HcTracker): it sends nothing anywhere; every event it is given is
 * written to the log under the tag "HcTracker".
 */
public class HcTracker {

    private static final String TAG = "HcTracker";
    private static final HcTracker INSTANCE = new HcTracker();

    public static HcTracker get() {
        return INSTANCE;
    }

    public void track(String page, String action, String type, long value, String extJson) {
        Log.i(TAG, "page=" + page + " action=" + action + " type=" + type + " value=" + value + " ext=" + extJson);
    }

    public void trackClick(Object page, String name) {
        trackClick(page, name, null);
    }

    public void trackClick(Object page, String name, String extJson) {
        track(pageName(page), name, "click", -1L, extJson);
    }

    /**
     * A view click is tracked under the view's id name.
     */
    public void trackClick(Object page, View view) {
        String name = null;
        if (view != null && view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        trackClick(page, name);
    }

    public void trackFinalClick(Object page, String name, TrackExtBean... ext) {
        track(pageName(page), name, "finalClick", -1L, TrackUtils.getTrackExtJsonStr(ext));
    }

    public void trackAllFinalClick(String page, String name) {
        track(page, name, "allFinalClick", -1L, null);
    }

    private static String pageName(Object page) {
        if (page == null) {
            return null;
        }
        if (page instanceof String) {
            return (String) page;
        }
        if (page instanceof ITrack && ((ITrack) page).getTrackName() != null) {
            return ((ITrack) page).getTrackName();
        }
        return page.getClass().getSimpleName();
    }
}
