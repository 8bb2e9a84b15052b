package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Deletes one of the user's own short videos.
 */
public class DeleteVideoRequest implements IReq {

    private long videoId;

    public DeleteVideoRequest(long videoId) {
        this.videoId = videoId;
    }

    public long getVideoId() {
        return videoId;
    }
}
