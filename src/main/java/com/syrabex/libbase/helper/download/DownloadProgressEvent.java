package com.syrabex.libbase.helper.download;

import com.syrabex.libbase.server.entity.BaseProgress;

/**
 * Progress of a download, in percent; the last event is complete and names the file.
 */
public class DownloadProgressEvent extends BaseProgress {

    private final float progress;
    private final String filePath;

    public DownloadProgressEvent(float progress, String filePath, boolean complete) {
        super(complete);
        this.progress = progress;
        this.filePath = filePath;
    }

    public float getProgress() {
        return progress;
    }

    public String getFilePath() {
        return filePath;
    }
}
