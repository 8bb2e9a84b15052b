/*
 * Holds a snapshot of a user's profile (id, head picture, nickname, sex, charms, richs) to travel
 * with a chat message. It is filled from a server UserBean, from the other side of a stored chat
 * session, or from the signed-in user through createSendMessage. It is Parcelable so it can pass
 * between Android components.
 */
package com.syrabex.libservice.manager.message.core.entity.message.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.utils.UserUtil;

/**
 * The profile of a message's user (the sender, or the other side of a chat) carried with the
 * message, so a chat can show it without fetching it.
 */
public class BaseUserMessage implements Parcelable {

    private long senderId;
    private String senderHeadUrl;
    private String senderNickname;
    private int senderSex;
    private long senderCharms;
    private long senderRichs;

    public BaseUserMessage() {
    }

    public BaseUserMessage(UserBean user) {
        // A null user leaves every field at its default: id 0, null texts, sex and counts 0.
        if (user == null) {
            return;
        }
        senderId = user.getUserId();
        senderHeadUrl = user.getHeadUrl();
        senderNickname = user.getNickname();
        senderSex = user.getSex();
        senderCharms = user.getCharms();
        senderRichs = user.getRichs();
    }

    /**
     * The other user of a chat session.
     */
    public BaseUserMessage(SessionMessage session) {
        // With no session the fields keep the same defaults as for a null user.
        if (session == null) {
            return;
        }
        senderId = session.getOtherId();
        senderHeadUrl = session.getHeadUrl();
        senderNickname = session.getNickname();
        senderSex = session.getSex();
        senderCharms = session.getSenderCharms();
        senderRichs = session.getSenderRichs();
    }

    /**
     * Fills in the signed-in user as the sender.
     */
    public void createSendMessage() {
        // Needs a signed-in user: the result of getUser() is read without a null check.
        UserBean user = UserUtil.getUser();
        senderId = user.getUserId();
        senderHeadUrl = user.getHeadUrl();
        senderNickname = user.getNickname();
        senderSex = user.getSex();
        senderCharms = user.getCharms();
        senderRichs = user.getRichs();
    }

    /**
     * senderId has no setter, so it changes only through the constructors, createSendMessage or
     * unparceling.
     */
    public long getSenderId() {
        return senderId;
    }

    public String getSenderHeadUrl() {
        return senderHeadUrl;
    }

    public void setSenderHeadUrl(String senderHeadUrl) {
        this.senderHeadUrl = senderHeadUrl;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public int getSenderSex() {
        return senderSex;
    }

    public long getSenderCharms() {
        return senderCharms;
    }

    public long getSenderRichs() {
        return senderRichs;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (a long, two strings, an
     * int, two longs); adding or moving a field in one place needs the same change in the other,
     * or later fields are read as the wrong type.
     */
    protected BaseUserMessage(Parcel in) {
        senderId = in.readLong();
        senderHeadUrl = in.readString();
        senderNickname = in.readString();
        senderSex = in.readInt();
        senderCharms = in.readLong();
        senderRichs = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(senderId);
        dest.writeString(senderHeadUrl);
        dest.writeString(senderNickname);
        dest.writeInt(senderSex);
        dest.writeLong(senderCharms);
        dest.writeLong(senderRichs);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * The Parcelable factory Android looks up by this name to rebuild single objects and arrays of
     * them.
     */
    public static final Creator<BaseUserMessage> CREATOR = new Creator<BaseUserMessage>() {
        @Override
        public BaseUserMessage createFromParcel(Parcel in) {
            return new BaseUserMessage(in);
        }

        @Override
        public BaseUserMessage[] newArray(int size) {
            return new BaseUserMessage[size];
        }
    };
}
