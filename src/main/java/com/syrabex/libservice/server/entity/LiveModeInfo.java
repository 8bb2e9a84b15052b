package com.syrabex.libservice.server.entity;

/**
 * The host's status for one going-online mode, with the apply page link.
 */
public class LiveModeInfo {

    private int status;
    private String liveLibraryUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLiveLibraryUrl() {
        return liveLibraryUrl;
    }

    public void setLiveLibraryUrl(String liveLibraryUrl) {
        this.liveLibraryUrl = liveLibraryUrl;
    }

}
