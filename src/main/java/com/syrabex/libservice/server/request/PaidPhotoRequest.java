/*
 * Pairs a photo's id with its URL for the price query; the constructor sets both, and either can
 * be replaced later through its setter.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks what a paid photo costs to unlock.
 */
public class PaidPhotoRequest implements IReq {

    private long photoId;
    /**
     * Stored beside photoId with no check that the two refer to the same photo.
     */
    private String photoUrl;

    public PaidPhotoRequest(long photoId, String photoUrl) {
        this.photoId = photoId;
        this.photoUrl = photoUrl;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

}
