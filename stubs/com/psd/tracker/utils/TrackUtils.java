package com.psd.tracker.utils;

import com.psd.tracker.bean.TrackExtBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the psd tracker's TrackUtils: turns extras into the JSON string the tracker takes.
 */
public class TrackUtils {

    public static String getTrackExtJsonStr(TrackExtBean... beans) {
        JSONObject json = new JSONObject();
        if (beans != null) {
            for (TrackExtBean bean : beans) {
                if (bean == null || bean.getKey() == null) {
                    continue;
                }
                try {
                    json.put(bean.getKey(), bean.getValue() == null ? JSONObject.NULL : String.valueOf(bean.getValue()));
                } catch (JSONException ignored) {
                }
            }
        }
        return json.toString();
    }
}
