package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Adds an uploaded photo (its remote path) to the user's album; type 3 premium, 4 party cover.
 */
public class PhotoUploadRequest implements IReq {

    private String photoUrl;
    private int type;

    public PhotoUploadRequest(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public PhotoUploadRequest(String photoUrl, int type) {
        this.photoUrl = photoUrl;
        this.type = type;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
