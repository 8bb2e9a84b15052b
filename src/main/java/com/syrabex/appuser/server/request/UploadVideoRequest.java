/*
 * Registers one uploaded video by its address and a type number, both fixed when the request is
 * built.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Registers an uploaded video.
 */
public class UploadVideoRequest implements IReq {

    private int type;
    private String videoUrl;

    public UploadVideoRequest(int type, String videoUrl) {
        this.type = type;
        this.videoUrl = videoUrl;
    }
}
