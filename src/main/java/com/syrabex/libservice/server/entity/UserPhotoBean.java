package com.syrabex.libservice.server.entity;

/**
 * A photo of a user's album: its id and address, and whether it is a paid (premium) one.
 */
public class UserPhotoBean {

    private long photoId;
    private String photoUrl;
    private boolean pay;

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

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
