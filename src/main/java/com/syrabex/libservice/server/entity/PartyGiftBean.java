/*
 * Gift chat message. On top of the inherited chat and sender fields it holds the gift's id, name,
 * picture, amount and style, reward values, the receiving users, the party it belongs to and
 * several animation URLs. A locally held GiftBean can also be attached but is not serialized.
 * Values are only stored and returned, and none is derived from another.
 */
package com.syrabex.libservice.server.entity;

import androidx.annotation.Nullable;

import com.syrabex.libservice.manager.database.entity.GiftBean;

import java.util.List;

public class PartyGiftBean extends PartyBasicChatBean {

    /**
     * These four values are meant for giftMsgStyle, but the setter accepts any int and nothing
     * checks against them.
     */
    public static final int GIFT_MSG_STYLE_COMMON = 1;// 普通送礼
    public static final int GIFT_MSG_STYLE_BIG_WIN = 2;// 大奖
    public static final int GIFT_MSG_STYLE_SUPER_LUCKY = 3;// 幸运奖
    public static final int GIFT_MSG_STYLE_JACK_POT = 4;// 头彩

    private String msgId;
    private long giftId;
    /**
     * Count of gifts sent, kept as int, while reward values below are long.
     */
    private int amount;

    /**
     * 一个礼物的最大倍数
     */
    private long oneGiftMaxMultiple;

    /**
     * 聊天室礼物 消息类型
     */
    private int giftMsgStyle;

    private String floatGiftSvgaUrl;

    private String floatGiftUrl;

    /**
     * 用户装饰品
     */
    private UserPropInfoBean userPropInfo;

    /**
     * 送礼得到的金币
     */
    private long rewardCoins;

    /**
     * 中奖金额
     */
    private long rewardAmount;

    /**
     * 送出的礼物
     */
    private String giftPic;
    /**
     * 礼物名称
     */
    private String giftName;
    /**
     * 所有的接收者
     */
    private List<PartyBasicUserBean> collectsUsers;

    /**
     * Boxed Long, so it can be null; unboxing a null into a long throws NullPointerException.
     */
    private Long partyId;

    private int partyType;

    private String micFloatUrl;


    private transient GiftBean mGiftBean;


    /**
     * The only constructor, so every instance needs an explicit show type. The inherited sender
     * fields stay unset until a caller fills them, for example with justInit.
     */
    public PartyGiftBean(int showType) {
        super(showType);
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the stored list itself, which is null until setCollectsUsers is called.
     */
    public List<PartyBasicUserBean> getCollectsUsers() {
        return collectsUsers;
    }

    public String getFloatGiftSvgaUrl() {
        return floatGiftSvgaUrl;
    }

    public String getFloatGiftUrl() {
        return floatGiftUrl;
    }

    public @Nullable
    GiftBean getGiftBean() {
        return mGiftBean;
    }

    public long getGiftId() {
        return giftId;
    }

    public int getGiftMsgStyle() {
        return giftMsgStyle;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public String getMicFloatUrl() {
        return micFloatUrl;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getOneGiftMaxMultiple() {
        return oneGiftMaxMultiple;
    }

    public Long getPartyId() {
        return partyId;
    }

    public int getPartyType() {
        return partyType;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public long getRewardCoins() {
        return rewardCoins;
    }

    public UserPropInfoBean getUserPropInfo() {
        return userPropInfo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCollectsUsers(List<PartyBasicUserBean> collectsUsers) {
        this.collectsUsers = collectsUsers;
    }

    public void setFloatGiftSvgaUrl(String floatGiftSvgaUrl) {
        this.floatGiftSvgaUrl = floatGiftSvgaUrl;
    }

    public void setFloatGiftUrl(String floatGiftUrl) {
        this.floatGiftUrl = floatGiftUrl;
    }

    public void setGiftBean(GiftBean mGiftBean) {
        this.mGiftBean = mGiftBean;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftMsgStyle(int giftMsgStyle) {
        this.giftMsgStyle = giftMsgStyle;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public void setMicFloatUrl(String micFloatUrl) {
        this.micFloatUrl = micFloatUrl;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setOneGiftMaxMultiple(long oneGiftMaxMultiple) {
        this.oneGiftMaxMultiple = oneGiftMaxMultiple;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    public void setRewardAmount(long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardCoins(long rewardCoins) {
        this.rewardCoins = rewardCoins;
    }

    public void setUserPropInfo(UserPropInfoBean userPropInfo) {
        this.userPropInfo = userPropInfo;
    }

}
