package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Buys (unlocks) a premium photo; type 3 from the album, 4 from a chat message.
 */
public class PhotoPremiumRequest implements IReq {

    private long photoId;
    private int type;

    public PhotoPremiumRequest(long photoId, int type) {
        this.photoId = photoId;
        this.type = type;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
