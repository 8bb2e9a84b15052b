package com.syrabex.libservice.manager.upload;

/**
 * The state of an upload: its progress (0-100) until it completes or fails.
 */
public class UploadResult implements UploadState {

    private final UploadFileInfo info;
    private final int progress;
    private final boolean success;

    public UploadResult(UploadFileInfo info, int progress, boolean success) {
        this.info = info;
        this.progress = progress;
        this.success = success;
    }

    public UploadFileInfo getInfo() {
        return info;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The file is on the server.
     */
    public boolean isSuccess() {
        return success;
    }

    public boolean isComplete() {
        return success;
    }

    @Override
    public boolean isUploaded() {
        return success;
    }

    @Override
    public boolean isFinished() {
        return progress >= 100 || !success;
    }
}
