/*
 * Holds four strings the server supplies for storage and translation, each with a plain getter and
 * setter. Any field not filled stays null, so code reading these values must allow for null.
 */
package com.syrabex.libservice.server.result;

/**
 * Keys and storage settings the server hands to the app.
 */
public class AppKeys {

    private String bucketName;
    private String asRegion;
    /**
     * Returned exactly as set; nothing here joins it with bucketName or asRegion to build a full
     * address.
     */
    private String s3FileUrl;
    private String googleTranslate;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getAsRegion() {
        return asRegion;
    }

    public void setAsRegion(String asRegion) {
        this.asRegion = asRegion;
    }

    public String getS3FileUrl() {
        return s3FileUrl;
    }

    public void setS3FileUrl(String s3FileUrl) {
        this.s3FileUrl = s3FileUrl;
    }

    public String getGoogleTranslate() {
        return googleTranslate;
    }

    public void setGoogleTranslate(String googleTranslate) {
        this.googleTranslate = googleTranslate;
    }

}
