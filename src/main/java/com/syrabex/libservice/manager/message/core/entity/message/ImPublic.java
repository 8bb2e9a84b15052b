/*
 * Carries one public room message as ImManager builds it from a SmartFox public message event: the
 * room and the sending user, the message text as content, and action, type and ext copied from the
 * event's params when there are any. It is a plain mutable holder, so type stays 0 when the params
 * lack it.
 */
package com.syrabex.libservice.manager.message.core.entity.message;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * A public message of a room (its public screen).
 */
public class ImPublic implements IMessage {

    private String action;
    private int type;
    private Room room;
    private User user;
    private String content;
    private String ext;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

}
