/*
 * Describes one cover photo: its id, status and type codes, its URL string and the id of the
 * owning user, through plain getters and setters.
 */
package com.syrabex.libservice.server.entity;

public class PartyCoverBean {

    /**
     * Ids are long, matching PartyBasicUserBean.userId; both start at 0 until set.
     */
    private long photoId;
    private int photoStatus;
    private int photoType;
    private String photoUrl;
    private long userId;

    public long getPhotoId() {
        return photoId;
    }

    public int getPhotoStatus() {
        return photoStatus;
    }

    public int getPhotoType() {
        return photoType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public void setPhotoStatus(int photoStatus) {
        this.photoStatus = photoStatus;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
