/*
 * Chat notice message that adds an amount, a user string, a game string and a subType code to the
 * inherited chat fields. Its from method takes a PartyBasicChatBean, so it overloads rather than
 * overrides the superclass from(PartyBasicUserBean).
 */
package com.syrabex.libservice.server.entity;

/**
 * 聊天通知的实体类
 */
public class PartyNoticeChatBean extends PartyBasicChatBean {

    private int amount;
    private String user;
    private String game;
    protected int subType;

    /**
     * Overloads are chosen at compile time: a caller holding the source in a PartyBasicUserBean
     * variable reaches the inherited copy instead. This one copies otherUser and ten identity
     * fields but not medal, avatarFrame, car, linkUrl, carFloat, content or sourceText. A null
     * argument throws NullPointerException.
     */
    public void from(PartyBasicChatBean bean) {
        this.otherUser = bean.getOtherUser();
        setUserId(bean.getUserId());
        setUserNumber(bean.getUserNumber());
        setBirthday(bean.getBirthday());
        setCharms(bean.getCharms());
        setRichs(bean.getRichs());
        setSex(bean.getSex());
        setAudit(bean.getAudit());
        setNickname(bean.getNickname());
        setHeadUrl(bean.getHeadUrl());
        setCountry(bean.getCountry());
    }

    /**
     * Defaults the show type to 0; amount and subType start at 0, and user and game start at null.
     */
    public PartyNoticeChatBean() {
        super(0);
    }

    public PartyNoticeChatBean(int showType) {
        super(showType);
    }

    public int getAmount() {
        return amount;
    }

    public String getGame() {
        return game;
    }

    public int getSubType() {
        return subType;
    }

    public String getUser() {
        return user;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setUser(String user) {
        this.user = user;
    }

}
