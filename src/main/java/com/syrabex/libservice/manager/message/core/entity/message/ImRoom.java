/*
 * Describes one room event, told apart by type: this user or another user joining or leaving, or a
 * change of room variables. For a variable change changeVars lists the changed names and user
 * stays unset; for a join or leave user is the user concerned and changeVars stays null.
 */
package com.syrabex.libservice.manager.message.core.entity.message;

import java.util.List;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * A change of room variables, with the names that changed.
 */
public class ImRoom implements IMessage {

    private String action;
    private long type;
    private Room room;
    private User user;
    private List<String> changeVars;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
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

    public List<String> getChangeVars() {
        return changeVars;
    }

    public void setChangeVars(List<String> changeVars) {
        this.changeVars = changeVars;
    }

}
