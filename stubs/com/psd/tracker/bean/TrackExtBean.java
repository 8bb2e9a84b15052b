package com.psd.tracker.bean;

/**
 * Stand-in for the psd tracker's TrackExtBean: one key/value pair of a tracked event's extras.
 */
public class TrackExtBean {

    private final String key;
    private final Object value;

    public TrackExtBean(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
