package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

import java.util.List;

/**
 * Reports that short videos were watched: the ids of the videos shown.
 */
public class VideoTrackRequest implements IReq {

    private List<Long> videoIds;

    public VideoTrackRequest(List<Long> videoIds) {
        this.videoIds = videoIds;
    }

    public List<Long> getVideoIds() {
        return videoIds;
    }
}
