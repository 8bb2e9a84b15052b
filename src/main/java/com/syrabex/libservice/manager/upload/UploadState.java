package com.syrabex.libservice.manager.upload;

/**
 * Where an upload stands, as the upload streams report it.
 */
public interface UploadState {

    /**
     * The file is on the server.
     */
    boolean isUploaded();

    /**
     * The upload has ended (on the server, or failed).
     */
    boolean isFinished();
}
