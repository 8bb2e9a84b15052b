/*
 * Builds chat messages that carry the current user's identity on top of the user fields inherited
 * from PartyBasicUserBean. Each factory first sets content and the other user, then calls
 * justInit, which overwrites the identity fields with values from UserUtil.getUser(). justInit
 * leaves medal untouched, so a medal set before it survives. showType is transient and is skipped
 * by Java serialization.
 */
package com.syrabex.libservice.server.entity;

import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libservice.utils.UserUtil;

import javax.annotation.Nullable;

public class PartyBasicChatBean extends PartyBasicUserBean {

    @Nullable
    protected String content;

    protected String sourceText;

    protected PartyBasicUserBean otherUser;

    private transient int showType = 0;

    /**
     * 作为一个普通用户 发表的内容
     *
     * @param content 内容
     */
    public static PartyBasicChatBean create(int showType, String content, PartyBasicUserBean other) {
        // content and sourceText start out equal. The medal comes from the current user's prop
        // info; the no-content factory below never sets it, so medal stays null there.
        PartyBasicChatBean bean = new PartyBasicChatBean(showType);
        bean.setContent(content);
        bean.setSourceText(content);
        bean.setOtherUser(other);
        bean.setMedal(UserUtil.getUserPropInfo().getMedal());
        bean.justInit();
        return bean;
    }

    /**
     * 不带内容, 仅关联另一个用户
     *
     * @param other 另一个用户
     */
    public static PartyBasicChatBean create(PartyBasicUserBean other) {
        // Show type 0, no content and no medal; only otherUser and the current user's identity are
        // filled.
        PartyBasicChatBean bean = new PartyBasicChatBean(0);
        bean.setOtherUser(other);
        bean.justInit();
        return bean;
    }

    @Override
    public void from(PartyBasicUserBean bean) {
        userId = bean.userId;
        userNumber = bean.userNumber;
        birthday = bean.birthday;
        richs = bean.richs;
        charms = bean.charms;
        sex = bean.sex;
        audit = bean.audit;
        nickname = bean.nickname;
        country = bean.country;
        headUrl = bean.headUrl;
        avatarFrame = bean.avatarFrame;
        medal = bean.medal;
        car = bean.car;
        linkUrl = bean.linkUrl;
        carFloat = bean.carFloat;
    }

    /**
     * Copies ten identity fields from the current user. avatarFrame, medal, car, linkUrl and
     * carFloat are left as they were.
     */
    public void justInit() {
        UserBean mUser = UserUtil.getUser();

        setUserId(mUser.getUserId());
        setUserNumber(mUser.getUserNumber());
        // The user's birthday is parsed into a long through NumberUtil before it is stored.
        setBirthday(NumberUtil.parseLong(mUser.getBirthday()));
        setCharms(mUser.getCharms());
        setRichs(mUser.getRichs());
        setSex(mUser.getSex());
        // The cast fits the user's audit value into this class's int field.
        setAudit((int) mUser.getAudit());
        setNickname(mUser.getNickname());
        setHeadUrl(mUser.getHeadUrl());
        setCountry(mUser.getCountry());
    }

    /**
     * Leaves showType at 0 and every identity field unset.
     */
    public PartyBasicChatBean() {
    }

    public PartyBasicChatBean(int showType) {
        this.showType = showType;
    }

    public @Nullable
    String getContent() {
        return content;
    }

    public PartyBasicUserBean getOtherUser() {
        return otherUser;
    }

    public int getShowType() {
        return showType;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setContent(@Nullable String content) {
        this.content = content;
    }

    public void setOtherUser(PartyBasicUserBean otherUser) {
        this.otherUser = otherUser;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }
}
