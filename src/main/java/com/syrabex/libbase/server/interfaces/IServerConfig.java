package com.syrabex.libbase.server.interfaces;

/**
 * The API server and storage settings the app runs against.
 */
public interface IServerConfig {

    String getBucket();

    String getBucketRegion();

    String getUploadUrl();

    String getKey();

    long getOfficialId();

    /**
     * @return the API server's base URL
     */
    String getUrl();
}
