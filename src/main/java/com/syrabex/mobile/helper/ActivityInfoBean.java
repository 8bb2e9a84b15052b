package com.syrabex.mobile.helper;

/**
 * The activity banner handed to a web game page (as JSON, to its getActivityInfo function).
 */
public class ActivityInfoBean {

    private final String imageUrl;

    public ActivityInfoBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
