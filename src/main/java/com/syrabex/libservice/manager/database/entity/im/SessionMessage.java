package com.syrabex.libservice.manager.database.entity.im;

import com.syrabex.libservice.constant.SystemAccountChecker;

import io.objectbox.annotation.Entity;

/**
 * One chat session of the signed-in user as kept in the local store: the other user (recipient),
 * that user's profile, the last message (its sender, type flags, content and ext) and the unread
 * count. A session the user never wrote in is a stranger's; the stranger entry of the message list
 * (showStrangerSession) stands for all of them and is not kept.
 */
@Entity
public class SessionMessage extends ImDbMessage {

    private String msgId;
    private long sender;
    private long recipient;
    private long belongUid;
    private String content;
    private String ext;
    private long timestamp;
    private int newCount;
    private String draft;
    private String nickname;
    private String headUrl;
    private int sex;
    private long senderCharms;
    private long senderRichs;
    private String avatarFrame;
    private boolean chatToll;
    private boolean stranger;

    /** Not kept: the online state, the label of a pinned user and the stranger entry flag. */
    private transient int state;
    private transient String topUserLabel;
    private transient boolean showStrangerSession;
    /** When the user state of this row was last asked for. */
    public transient long lastUpdateTime;

    /**
     * Takes over what the newer copy of this session holds (its last message, unread count and
     * profile); the row id and the online state stay.
     */
    public void form(SessionMessage message) {
        setStatus(message.getStatus());
        setAction(message.getAction());
        setType(message.getType());
        setNature(message.getNature());
        msgId = message.msgId;
        sender = message.sender;
        recipient = message.recipient;
        belongUid = message.belongUid;
        content = message.content;
        ext = message.ext;
        timestamp = message.timestamp;
        newCount = message.newCount;
        draft = message.draft;
        nickname = message.nickname;
        headUrl = message.headUrl;
        sex = message.sex;
        senderCharms = message.senderCharms;
        senderRichs = message.senderRichs;
        avatarFrame = message.avatarFrame;
        chatToll = message.chatToll;
        stranger = message.stranger;
        showStrangerSession = message.showStrangerSession;
    }

    /**
     * The other user of the session.
     */
    public long getOtherId() {
        return recipient;
    }

    public boolean isOfficialSession() {
        return SystemAccountChecker.isSystemAccount(recipient);
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getSender() {
        return sender;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public long getRecipient() {
        return recipient;
    }

    public void setRecipient(long recipient) {
        this.recipient = recipient;
    }

    public long getBelongUid() {
        return belongUid;
    }

    public void setBelongUid(long belongUid) {
        this.belongUid = belongUid;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getSenderCharms() {
        return senderCharms;
    }

    public void setSenderCharms(long senderCharms) {
        this.senderCharms = senderCharms;
    }

    public long getSenderRichs() {
        return senderRichs;
    }

    public void setSenderRichs(long senderRichs) {
        this.senderRichs = senderRichs;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public boolean isChatToll() {
        return chatToll;
    }

    public void setChatToll(boolean chatToll) {
        this.chatToll = chatToll;
    }

    public boolean isStranger() {
        return stranger;
    }

    public void setStranger(boolean stranger) {
        this.stranger = stranger;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTopUserLabel() {
        return topUserLabel;
    }

    public void setTopUserLabel(String topUserLabel) {
        this.topUserLabel = topUserLabel;
    }

    public boolean isShowStrangerSession() {
        return showStrangerSession;
    }

    public void setShowStrangerSession(boolean showStrangerSession) {
        this.showStrangerSession = showStrangerSession;
    }
}
