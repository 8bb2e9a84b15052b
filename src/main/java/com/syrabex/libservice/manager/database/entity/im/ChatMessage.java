package com.syrabex.libservice.manager.database.entity.im;

import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.utils.UserUtil;

import io.objectbox.annotation.Entity;

import java.util.UUID;

/**
 * A chat message (text, media, gift, call record...) as sent, received and kept in the local
 * store. type holds the message flags; ext is the JSON of the typed part and extra the JSON of
 * the other user's profile shown with it.
 */
@Entity
public class ChatMessage extends ImDbMessage {

    private String msgId;
    private long sender;
    private long recipient;
    private long otherId;
    private long belongUid;
    private String content;
    private String ext;
    private String extra;
    private long timestamp;
    private long seqId;
    private String ackMsgId;
    private int msgChannelType;
    private int chargeCoin;
    private boolean translate;
    private String translateContent;
    /** The send was paid from the sender's own coins. */
    public boolean chargeSelf;
    private int hotLevel;
    /** The message is shown only, not kept in the local store. */
    private boolean banStorage;

    public ChatMessage() {
    }

    /**
     * A new message of the signed-in user (a new msgId when none is given); the other side is
     * whichever of sender and recipient is not the user, and user is that side's profile. An ack
     * (flag 134217728) is given the msgId of the message it acknowledges: that is its ackMsgId,
     * and the ack has an id of its own.
     */
    public ChatMessage(String action, String msgId, int type, long sender, long recipient,
                       String content, String ext, BaseUserMessage user) {
        setAction(action);
        setType(type);
        if ((type & 134217728L) != 0) {
            ackMsgId = msgId;
            msgId = null;
        }
        this.msgId = msgId == null || msgId.isEmpty() ? UUID.randomUUID().toString() : msgId;
        this.sender = sender;
        this.recipient = recipient;
        this.content = content;
        this.ext = ext;
        this.belongUid = UserUtil.getUserId();
        this.otherId = sender == belongUid ? recipient : sender;
        this.timestamp = System.currentTimeMillis();
        setExtra(user);
    }

    /**
     * Sent by the signed-in user.
     */
    public boolean isSend() {
        return sender == UserUtil.getUserId();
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

    public long getOtherId() {
        return otherId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Keeps the other user's profile as the JSON of extra.
     */
    public void setExtra(BaseUserMessage user) {
        this.extra = user == null ? null : GsonUtil.toJson(user);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public String getAckMsgId() {
        return ackMsgId;
    }

    public void setAckMsgId(String ackMsgId) {
        this.ackMsgId = ackMsgId;
    }

    public int getMsgChannelType() {
        return msgChannelType;
    }

    public void setMsgChannelType(int msgChannelType) {
        this.msgChannelType = msgChannelType;
    }

    public int getChargeCoin() {
        return chargeCoin;
    }

    public void setChargeCoin(int chargeCoin) {
        this.chargeCoin = chargeCoin;
    }

    public int getHotLevel() {
        return hotLevel;
    }

    public boolean getBanStorage() {
        return banStorage;
    }

    public void setBanStorage(boolean banStorage) {
        this.banStorage = banStorage;
    }

    public void setHotLevel(int hotLevel) {
        this.hotLevel = hotLevel;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }
}
