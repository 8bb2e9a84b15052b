package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * A short video of a user.
 */
public class ShortVideoBean {

    /**
     * The entry that adds a video (the list's first row), not a video.
     */
    private boolean heard;
    /**
     * -1 uploading, 0 in review, 1 passed, 2 refused.
     */
    private int status;
    private int uploadProgress;
    private int isRecommend;
    private String coverUrl;
    private String videoUrl;
    private long id;
    private String title;
    /**
     * 1 a video (a tap plays and pauses it); other kinds do not play on a tap.
     */
    private int videoType = 1;
    /**
     * The author.
     */
    private UserCommonBean userBasic;
    /**
     * The users mentioned ("@nickname") in the title.
     */
    private List<UserCommonBean> atUserBasic;
    /**
     * Whether the viewer follows the author.
     */
    private boolean follow;
    /**
     * The author's state as last asked for (UserCommonBean.state).
     */
    private int userState;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isHeard() {
        return heard;
    }

    public void setHeard(boolean heard) {
        this.heard = heard;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public UserCommonBean getUserBasic() {
        return userBasic;
    }

    public void setUserBasic(UserCommonBean userBasic) {
        this.userBasic = userBasic;
    }

    public List<UserCommonBean> getAtUserBasic() {
        return atUserBasic;
    }

    public void setAtUserBasic(List<UserCommonBean> atUserBasic) {
        this.atUserBasic = atUserBasic;
    }

    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }
}
