package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Supports a photo (type 1) or supports it with coins (type 2).
 */
public class PhotoSupportRequest implements IReq {

    private long photoId;
    private String photoUrl;
    private int type;

    public PhotoSupportRequest(long photoId, String photoUrl, int type) {
        this.photoId = photoId;
        this.photoUrl = photoUrl;
        this.type = type;
    }
}
