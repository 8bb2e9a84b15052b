package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Asks for a face check of an uploaded snapshot of a call-waiting session.
 */
public class FaceDetectRequest implements IReq {

    private final String path;
    private final long detailId;

    public FaceDetectRequest(String path, long detailId) {
        this.path = path;
        this.detailId = detailId;
    }
}
