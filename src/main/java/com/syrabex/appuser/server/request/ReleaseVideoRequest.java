/*
 * Collects a short video's address, title, cover and mentioned users through setters before it is
 * sent; any field whose setter is never called stays null.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

import org.json.JSONArray;

/**
 * Publishes a short video.
 */
public class ReleaseVideoRequest implements IReq {

    private String videoUrl;
    private String title;
    private String coverUrl;
    /**
     * Ids of the mentioned users, as a JSON array.
     */
    private JSONArray atUserIdList;

    public ReleaseVideoRequest() {
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setAtUserIdList(JSONArray atUserIdList) {
        this.atUserIdList = atUserIdList;
    }
}
