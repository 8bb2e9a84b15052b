/*
 * Registers an uploaded photo by its address and its path, both fixed when the request is built.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Registers an uploaded photo.
 */
public class UserPhotoRequest implements IReq {

    private String photoUrl;
    private String photoPath;

    public UserPhotoRequest(String photoUrl, String photoPath) {
        this.photoUrl = photoUrl;
        this.photoPath = photoPath;
    }
}
