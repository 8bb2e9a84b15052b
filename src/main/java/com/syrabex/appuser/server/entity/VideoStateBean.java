package com.syrabex.appuser.server.entity;

/**
 * State of the user's short video: its address (none yet when empty) and its review status
 * (0 in review, 1 passed, 2 refused).
 */
public class VideoStateBean {

    private int status;
    private String videoUrl;

    public int getStatus() {
        return status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
