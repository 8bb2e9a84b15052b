/*
 * Extends the basic user record with one participant's room state: join time and last live id,
 * role, seat number, agoraToken, ban, reconnect and follow flags, and audio and video switches.
 * Many inherited getters and setters are overridden to read and write the parent's fields
 * directly, so those fields must stay visible to this subclass. reset chains to the parent first
 * and then clears the room state, which lets one object be reused for another participant.
 */
package com.syrabex.libservice.server.entity;

public class PartyRoomUserBean extends PartyBasicUserBean {
    private long lastJoinLiveId;
    private long joinTime;
    private int roleType;
    private int micSite;
    private String agoraToken;
    private boolean ban;
    private boolean reconnect;
    private boolean followAnchor;

    /**
     * Given explicit false defaults, which Java would apply anyway. The setters drop the "is"
     * prefix (setAudioEnabled, setVideoEnabled) while the getters keep it.
     */
    private boolean isAudioEnabled = false;
    private boolean isVideoEnabled = false;


    @Override
    public void reset() {
        // Runs the parent reset first so inherited identity fields are cleared too. Without this
        // call, a reused object would keep the previous user's identity and show only the room
        // fields as cleared.
        super.reset();
        this.lastJoinLiveId = 0;
        this.joinTime = 0;
        this.roleType = 0;
        this.micSite = 0;
        // Becomes "" rather than null, so getAgoraToken returns non-null after reset. A new object
        // still starts with null until reset or setAgoraToken runs.
        this.agoraToken = "";
        this.ban = false;
        this.reconnect = false;
        this.followAnchor = false;
        this.isAudioEnabled = false;
        this.isVideoEnabled = false;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    /**
     * Each getter override like this replaces the parent's getter with a plain read of the
     * inherited field. Whatever the parent version does beyond that does not apply to room users.
     */
    @Override
    public int getAudit() {
        return audit;
    }

    @Override
    public long getBirthday() {
        return birthday;
    }

    @Override
    public long getCharms() {
        return charms;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getHeadUrl() {
        return headUrl;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public long getLastJoinLiveId() {
        return lastJoinLiveId;
    }

    public int getMicSite() {
        return micSite;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public long getRichs() {
        return richs;
    }

    public int getRoleType() {
        return roleType;
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public long getUserNumber() {
        return userNumber;
    }

    public boolean isAudioEnabled() {
        return isAudioEnabled;
    }

    public boolean isBan() {
        return ban;
    }

    public boolean isFollowAnchor() {
        return followAnchor;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public boolean isVideoEnabled() {
        return isVideoEnabled;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        isAudioEnabled = audioEnabled;
    }

    /**
     * The setter overrides likewise write the inherited field directly, with no extra step.
     */
    @Override
    public void setAudit(int audit) {
        this.audit = audit;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }

    @Override
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    @Override
    public void setCharms(long charms) {
        this.charms = charms;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    public void setFollowAnchor(boolean followAnchor) {
        this.followAnchor = followAnchor;
    }

    @Override
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastJoinLiveId(long lastJoinLiveId) {
        this.lastJoinLiveId = lastJoinLiveId;
    }

    /**
     * Stored as given; nothing here checks its range.
     */
    public void setMicSite(int micSite) {
        this.micSite = micSite;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }

    @Override
    public void setRichs(long richs) {
        this.richs = richs;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    @Override
    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        isVideoEnabled = videoEnabled;
    }
}
