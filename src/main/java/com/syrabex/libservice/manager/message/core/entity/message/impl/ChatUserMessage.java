package com.syrabex.libservice.manager.message.core.entity.message.impl;

import com.syrabex.libservice.manager.database.entity.GiftBean;

import java.util.List;

import com.syrabex.libservice.utils.UserUtil;

/**
 * A chat message as a chat page shows it: the sender's profile (from BaseUserMessage), the
 * message's ids, its type flags (msgType) and the row type it is drawn with (type: odd received,
 * even sent), its time and send status, and what it cost or earned (coins, free messages left,
 * no money or blocked when sending failed for that). Sent as the ext JSON of a
 * message, it carries the sender's profile and the typed part to the recipient.
 */
public class ChatUserMessage extends BaseUserMessage {

    /** Gifts suggested to send after this message. */
    private List<GiftBean> giftGuideList;

    private String msgId;
    private long msgType;
    private int type;
    private long sender;
    private long recipient;
    private long timestamp;
    private long seqId;
    private int status;
    private int msgChannelType;
    private long payChargeCoin;
    private String avatarFrame;
    private int hotLevel;
    private boolean noMoney;
    private int blockState;
    private boolean chargeSelf;
    private int remainFreeCount;
    private int orgChargeCoin;
    private long payGainCoin;
    private long orgPayGainCoin;
    private boolean greet;
    private boolean animator;

    /**
     * Sent by the signed-in user.
     */
    public List<GiftBean> getGiftGuideList() {
        return giftGuideList;
    }

    public boolean isSend() {
        return sender == UserUtil.getUserId();
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgType() {
        return msgType;
    }

    public void setMsgType(long msgType) {
        this.msgType = msgType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMsgChannelType() {
        return msgChannelType;
    }

    public void setMsgChannelType(int msgChannelType) {
        this.msgChannelType = msgChannelType;
    }

    public long getPayChargeCoin() {
        return payChargeCoin;
    }

    public void setPayChargeCoin(long payChargeCoin) {
        this.payChargeCoin = payChargeCoin;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public int getHotLevel() {
        return hotLevel;
    }

    public void setHotLevel(int hotLevel) {
        this.hotLevel = hotLevel;
    }

    public boolean isNoMoney() {
        return noMoney;
    }

    public void setNoMoney(boolean noMoney) {
        this.noMoney = noMoney;
    }

    public int getBlockState() {
        return blockState;
    }

    public void setBlockState(int blockState) {
        this.blockState = blockState;
    }

    public boolean isChargeSelf() {
        return chargeSelf;
    }

    public void setChargeSelf(boolean chargeSelf) {
        this.chargeSelf = chargeSelf;
    }

    public int getRemainFreeCount() {
        return remainFreeCount;
    }

    public void setRemainFreeCount(int remainFreeCount) {
        this.remainFreeCount = remainFreeCount;
    }

    public int getOrgChargeCoin() {
        return orgChargeCoin;
    }

    public void setOrgChargeCoin(int orgChargeCoin) {
        this.orgChargeCoin = orgChargeCoin;
    }

    public long getPayGainCoin() {
        return payGainCoin;
    }

    public void setPayGainCoin(long payGainCoin) {
        this.payGainCoin = payGainCoin;
    }

    public long getOrgPayGainCoin() {
        return orgPayGainCoin;
    }

    public void setOrgPayGainCoin(long orgPayGainCoin) {
        this.orgPayGainCoin = orgPayGainCoin;
    }

    public boolean isGreet() {
        return greet;
    }

    public void setGreet(boolean greet) {
        this.greet = greet;
    }

    public boolean isAnimator() {
        return animator;
    }

    public void setAnimator(boolean animator) {
        this.animator = animator;
    }
}
