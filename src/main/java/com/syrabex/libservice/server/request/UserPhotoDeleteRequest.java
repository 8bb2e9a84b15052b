/*
 * Wraps the id of the photo to delete; the constructor sets it, and the setter can still change it
 * before the request is used.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Deletes one of the user's photos.
 */
public class UserPhotoDeleteRequest implements IReq {

    private long photoId;

    public UserPhotoDeleteRequest(long photoId) {
        this.photoId = photoId;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }
}
