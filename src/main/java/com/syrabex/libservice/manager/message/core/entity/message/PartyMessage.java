/*
 * Represents a party or live room command or event carried through the IM layer. The createMessage
 * factories build an outgoing command with a fresh random msgId, the command name as action and
 * the request serialized to JSON; the same fields plus room, user, ext and changeVars hold what
 * handlers receive.
 */
package com.syrabex.libservice.manager.message.core.entity.message;

import com.syrabex.libbase.utils.gson.GsonUtil;

import java.util.List;
import java.util.UUID;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * A party or live room event as the room handlers receive it.
 */
public class PartyMessage implements IMessage {

    private String msgId;
    private String action;
    private int type;
    private Room room;
    private User user;
    private String content;
    private String ext;
    private List<String> changeVars;
    private int requestType;

    /**
     * A command for the IM server's room extension: action is the command, content the request as
     * JSON; the server's reply carries the same msgId.
     */
    public static PartyMessage createMessage(int requestType, String cmd, Object request) {
        // Uses type 0.
        return createMessage(requestType, cmd, request, 0);
    }

    public static PartyMessage createMessage(int requestType, String cmd, Object request, int type) {
        PartyMessage message = new PartyMessage();
        // A new random UUID is made on each call, so two commands sent in a row get distinct
        // msgIds.
        message.setMsgId(UUID.randomUUID().toString());
        message.setAction(cmd);
        message.setType(type);
        // A null request leaves content null, which sendPartyCommand then sends as an empty
        // string; any other object becomes its JSON text.
        message.setContent(request == null ? null : GsonUtil.toJson(request));
        // requestType has no setter, so only these factories set it; a message made with the
        // constructor keeps 0.
        message.requestType = requestType;
        return message;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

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

    public List<String> getChangeVars() {
        return changeVars;
    }

    public void setChangeVars(List<String> changeVars) {
        this.changeVars = changeVars;
    }

}
