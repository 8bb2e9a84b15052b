package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The watch record of one short video: how long (seconds) it was watched.
 */
public class SaveWatchRecordRequest implements IReq {

    private long videoId;
    private long watchTime;

    public SaveWatchRecordRequest(long videoId, long watchTime) {
        this.videoId = videoId;
        this.watchTime = watchTime;
    }

    public long getVideoId() {
        return videoId;
    }

    public long getWatchTime() {
        return watchTime;
    }
}
