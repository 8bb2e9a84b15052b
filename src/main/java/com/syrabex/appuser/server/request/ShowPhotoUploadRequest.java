/*
 * Carries the address of one uploaded live photo, fixed when the request is built.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Registers an uploaded live photo.
 */
public class ShowPhotoUploadRequest implements IReq {

    private String showPhotoUrl;

    public ShowPhotoUploadRequest(String showPhotoUrl) {
        this.showPhotoUrl = showPhotoUrl;
    }
}
