package com.syrabex.libservice.helper;

/**
 * How photos are picked: how many at most, and whether the picked photo is cropped.
 */
public class PhotoPicker {

    private static final int DEFAULT_MAX_COUNT = 1;

    private int maxCount = DEFAULT_MAX_COUNT;
    private boolean cropEnabled;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    /**
     * Back to one photo, not cropped.
     */
    public void reset() {
        maxCount = DEFAULT_MAX_COUNT;
        cropEnabled = false;
    }
}
