/*
 * Holds two string props of a user with plain getters and setters; being Serializable, it can be
 * serialized whole, and both of its fields are Strings, which are serializable too.
 */
package com.syrabex.libservice.server.entity;

import java.io.Serializable;

/**
 * Props a user wears: medal and avatar frame.
 */
public class UserPropInfoBean implements Serializable {

    private String medal;
    private String avatarFrame;

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

}
