/*
 * Models a party room as one mutable object: room counters, display strings such as nickname and
 * URLs, an optional turntable and game info, nine seat objects and an audience list. The seats and
 * the audience list are final and created with the room, so they are changed in place through
 * their getters and never swapped. reset and setRoomAudiences follow the same rule by clearing or
 * refilling those objects. A new instance has null strings until reset runs, and after that they
 * are empty strings.
 */
package com.syrabex.libservice.server.entity;

import com.syrabex.live.api.ScalableGameInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PartyRoomBean {
    private long gainCoins;
    private long currentGainCoins;
    private long currentCoins;
    private long viewNum;
    private long totalViewNum;
    private long lastDetailId;
    private long lastStartTime;
    private long partyId;
    private long partyType;

    private long userNumber;
    private String nickname;
    private String headUrl;
    private String bgUrl;
    private String callShowUrl;
    private String avatarFrame;
    private String medal;

    /**
     * Null on a new room and again after reset, so callers of getTurntable must handle null. The
     * same holds for scalableGameInfoBean.
     */
    private TurntableBean turntable;
    /**
     * Built once with indexes 0 to 8 and never reassigned. There is no setter, so seat state
     * changes only through the seat objects returned by the getters.
     */
    private final PartyRoomSeatBean micSite0 = new PartyRoomSeatBean(0);
    private final PartyRoomSeatBean micSite1 = new PartyRoomSeatBean(1);
    private final PartyRoomSeatBean micSite2 = new PartyRoomSeatBean(2);
    private final PartyRoomSeatBean micSite3 = new PartyRoomSeatBean(3);
    private final PartyRoomSeatBean micSite4 = new PartyRoomSeatBean(4);
    private final PartyRoomSeatBean micSite5 = new PartyRoomSeatBean(5);
    private final PartyRoomSeatBean micSite6 = new PartyRoomSeatBean(6);
    private final PartyRoomSeatBean micSite7 = new PartyRoomSeatBean(7);
    private final PartyRoomSeatBean micSite8 = new PartyRoomSeatBean(8);
    /**
     * Owned by the room. getRoomAudiences hands out this same list, so edits made through it
     * change the room directly, and a reference kept earlier stays current after setRoomAudiences
     * or reset.
     */
    private final List<PartyRoomUserBean> roomAudiences = new ArrayList<>();

    private ScalableGameInfoBean scalableGameInfoBean;

    /**
     * Returns the room to an empty state so the same object can be reused. Numbers go to 0, the
     * six strings below to "", and turntable and game info to null. Seats and audience are
     * emptied in place.
     */
    public void reset() {
        this.gainCoins = 0;
        this.currentGainCoins = 0;
        this.currentCoins = 0;
        this.viewNum = 0;
        this.totalViewNum = 0;
        this.lastDetailId = 0;
        this.lastStartTime = 0;
        this.partyId = 0;
        this.partyType = 0;
        this.userNumber = 0;

        // Set to "" rather than null, so these getters return non-null text after reset, unlike on
        // a fresh instance.
        this.nickname = "";
        this.headUrl = "";
        this.bgUrl = "";
        this.avatarFrame = "";
        this.callShowUrl = "";
        this.medal = "";


        this.turntable = null;
        // Each seat is cleared through its own reset instead of being replaced, because the fields
        // are final. A seat object obtained earlier from a getter stays valid and is now cleared.
        getMicSite0().reset();
        getMicSite1().reset();
        getMicSite2().reset();
        getMicSite3().reset();
        getMicSite4().reset();
        getMicSite5().reset();
        getMicSite6().reset();
        getMicSite7().reset();
        getMicSite8().reset();

        // The getter returns the field itself, so this empties the shared list instead of creating
        // a new one.
        getRoomAudiences().clear();

        this.scalableGameInfoBean = null;
    }

    /**
     * Copies the elements into the owned list instead of keeping the argument, so later changes to
     * the caller's list do not reach the room. Passing the room's own list leaves it empty,
     * because clear runs before addAll. A null argument makes addAll throw NullPointerException
     * after the list has already been cleared.
     */
    public void setRoomAudiences(List<PartyRoomUserBean> roomAudiences) {
        this.roomAudiences.clear();
        this.roomAudiences.addAll(roomAudiences);
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getCallShowUrl() {
        return callShowUrl;
    }

    public long getCurrentCoins() {
        return currentCoins;
    }

    public long getCurrentGainCoins() {
        return currentGainCoins;
    }

    public long getGainCoins() {
        return gainCoins;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public long getLastDetailId() {
        return lastDetailId;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    public String getMedal() {
        return medal;
    }

    public PartyRoomSeatBean getMicSite0() {
        return micSite0;
    }

    public PartyRoomSeatBean getMicSite1() {
        return micSite1;
    }

    public PartyRoomSeatBean getMicSite2() {
        return micSite2;
    }

    public PartyRoomSeatBean getMicSite3() {
        return micSite3;
    }

    public PartyRoomSeatBean getMicSite4() {
        return micSite4;
    }

    public PartyRoomSeatBean getMicSite5() {
        return micSite5;
    }

    public PartyRoomSeatBean getMicSite6() {
        return micSite6;
    }

    public PartyRoomSeatBean getMicSite7() {
        return micSite7;
    }

    public PartyRoomSeatBean getMicSite8() {
        return micSite8;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPartyId() {
        return partyId;
    }

    public long getPartyType() {
        return partyType;
    }

    public List<PartyRoomUserBean> getRoomAudiences() {
        return roomAudiences;
    }

    public ScalableGameInfoBean getScalableGameInfoBean() {
        return scalableGameInfoBean;
    }

    public long getTotalViewNum() {
        return totalViewNum;
    }

    public TurntableBean getTurntable() {
        return turntable;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public long getViewNum() {
        return viewNum;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setCallShowUrl(String callShowUrl) {
        this.callShowUrl = callShowUrl;
    }

    public void setCurrentCoins(long currentCoins) {
        this.currentCoins = currentCoins;
    }

    public void setCurrentGainCoins(long currentGainCoins) {
        this.currentGainCoins = currentGainCoins;
    }

    public void setGainCoins(long gainCoins) {
        this.gainCoins = gainCoins;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setLastDetailId(long lastDetailId) {
        this.lastDetailId = lastDetailId;
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public void setPartyType(long partyType) {
        this.partyType = partyType;
    }

    public void setScalableGameInfoBean(ScalableGameInfoBean scalableGameInfoBean) {
        this.scalableGameInfoBean = scalableGameInfoBean;
    }

    public void setTotalViewNum(long totalViewNum) {
        this.totalViewNum = totalViewNum;
    }

    public void setTurntable(TurntableBean turntable) {
        this.turntable = turntable;
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }
}
