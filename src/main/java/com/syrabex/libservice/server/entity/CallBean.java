/*
 * Carries one call's state between parts of the app: ids, channel names and tokens, price and
 * earnings, flags about who called and how the call began, and the other user. A call is built by
 * a constructor or copied from another with from, and it may then cross a Parcel. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order. The query methods
 * only turn callType, matchType and called into yes-or-no answers, and no setter checks its input.
 */
package com.syrabex.libservice.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrabex.libservice.server.result.CallMatchBean;

/**
 * The call in progress: ids, channel and tokens, prices and the other user. Travels to the call page as a Parcelable.
 */
public class CallBean implements Parcelable {

    /**
     * callType picks voice versus video (see isAudioCall); type is a separate int that no method
     * here reads or tests.
     */
    private long callId;
    private int callType;
    private int type;
    private int price;
    private int earnings;
    private String token;
    private String channelId;
    private boolean isFree;
    private int discount;
    private long answerId;
    private String answerToken;
    private boolean follow;
    private boolean called;
    private boolean autoPickUp;
    private int callSource;
    private int matchType;
    private int fromLiveRoomId;
    private String joinChannelExId;
    private String audioRoomToken;
    private String audioRoomChannelId;
    /**
     * Both object fields cross the Parcel as Serializable, so their classes must stay Serializable
     * for the casts in the Parcel constructor to hold.
     */
    private UserBean otherUser;
    private CallMatchBean callMatchBean;
    /** 1 while the call runs in a channel joined beside another one (a party room's). */
    private int inChannelEx;
    /** 1 when a new match starts by itself after this call. */
    private int autoStartMatch;
    /** The user who pays for the call (the caller, or the other side when a woman calls). */
    private long payUserId;

    /**
     * Leaves every field at Java's default of 0, false or null, so isCaller is true and
     * isAudioCall false until the fields are set.
     */
    public CallBean() {
    }
    
    /**
     * Builds a call from ids and tokens alone; price, earnings, otherUser and every flag keep
     * their defaults.
     */
    public CallBean(long callId, int callType, String token, String channelId, String audioRoomToken, String audioRoomChannelId) {
        this.callId = callId;
        this.callType = callType;
        this.token = token;
        this.channelId = channelId;
        this.audioRoomToken = audioRoomToken;
        this.audioRoomChannelId = audioRoomChannelId;
    }
    
    /**
     * Builds a priced call with the other user; the audio-room token and channel, answer fields
     * and matchType stay unset, so isCallMatching gives false.
     */
    public CallBean(long callId, int callType, int price, int earnings, String token, String channelId, boolean isFree, int discount, UserBean otherUser) {
        this.callId = callId;
        this.callType = callType;
        this.price = price;
        this.earnings = earnings;
        this.token = token;
        this.channelId = channelId;
        this.isFree = isFree;
        this.discount = discount;
        this.otherUser = otherUser;
    }
    
    /**
     * Voice calls have call type 1; every other type is a video call.
     */
    public boolean isAudioCall() {
        // Only the exact value 1 counts: a callType of 2, 0 or any other value gives false here
        // and so true from isVideoCall.
        return callType == 1;
    }

    public boolean isVideoCall() {
        return !isAudioCall();
    }

    /**
     * The call came from a match (matchType is the match's kind, 0 for a direct call).
     */
    public boolean isCallMatching() {
        // An unset matchType is 0, so a call from either constructor reads as direct until
        // setMatchType is called.
        return matchType != 0;
    }

    /**
     * The match kinds of the recommended-user offers (12, 13 and 14, as posted on
     * tag_call_recommend_user_dialog).
     */
    public boolean isRecommendUserMatchType() {
        // Checked by exact values, so kinds such as 11 or 15 fall outside even though they sit
        // next to the range.
        return matchType == 12 || matchType == 13 || matchType == 14;
    }

    public boolean isCaller() {
        // called is false by default, so a fresh instance counts as the calling side until
        // setCalled(true).
        return !called;
    }

    public int getInChannelEx() {
        return inChannelEx;
    }

    public void setInChannelEx(int inChannelEx) {
        this.inChannelEx = inChannelEx;
    }

    public int getAutoStartMatch() {
        return autoStartMatch;
    }

    public void setAutoStartMatch(int autoStartMatch) {
        this.autoStartMatch = autoStartMatch;
    }

    public long getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(long payUserId) {
        this.payUserId = payUserId;
    }
    
    /**
     * Copies every field of the other call into this instance.
     */
    public void from(CallBean other) {
        // A null source leaves this instance untouched rather than clearing it.
        if (other == null) {
            return;
        }
        // A field added to the class has to be added here too, or from keeps this instance's old
        // value for it.
        callId = other.callId;
        callType = other.callType;
        type = other.type;
        price = other.price;
        earnings = other.earnings;
        token = other.token;
        channelId = other.channelId;
        isFree = other.isFree;
        discount = other.discount;
        answerId = other.answerId;
        answerToken = other.answerToken;
        follow = other.follow;
        called = other.called;
        autoPickUp = other.autoPickUp;
        callSource = other.callSource;
        matchType = other.matchType;
        fromLiveRoomId = other.fromLiveRoomId;
        joinChannelExId = other.joinChannelExId;
        audioRoomToken = other.audioRoomToken;
        audioRoomChannelId = other.audioRoomChannelId;
        // Object fields copy the reference, so both CallBeans then share one UserBean and one
        // CallMatchBean, and a change made through either is seen by both.
        otherUser = other.otherUser;
        callMatchBean = other.callMatchBean;
        inChannelEx = other.inChannelEx;
        autoStartMatch = other.autoStartMatch;
        payUserId = other.payUserId;
    }
    
    /**
     * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so any
     * change in order or type shifts every later value.
     */
    protected CallBean(Parcel in) {
        callId = in.readLong();
        callType = in.readInt();
        type = in.readInt();
        price = in.readInt();
        earnings = in.readInt();
        token = in.readString();
        channelId = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isFree = in.readByte() != 0;
        discount = in.readInt();
        answerId = in.readLong();
        answerToken = in.readString();
        follow = in.readByte() != 0;
        called = in.readByte() != 0;
        autoPickUp = in.readByte() != 0;
        callSource = in.readInt();
        matchType = in.readInt();
        fromLiveRoomId = in.readInt();
        joinChannelExId = in.readString();
        audioRoomToken = in.readString();
        audioRoomChannelId = in.readString();
        // readSerializable returns a plain Serializable, hence the casts to the field types.
        otherUser = (UserBean) in.readSerializable();
        callMatchBean = (CallMatchBean) in.readSerializable();
        // The last three fields follow the serialized objects on both sides; a new field belongs
        // at the end of both methods in the same order.
        inChannelEx = in.readInt();
        autoStartMatch = in.readInt();
        payUserId = in.readLong();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints, longs and strings are written at their own widths, so swapping, say, an int with a
        // long here misaligns everything after it.
        dest.writeLong(callId);
        dest.writeInt(callType);
        dest.writeInt(type);
        dest.writeInt(price);
        dest.writeInt(earnings);
        dest.writeString(token);
        dest.writeString(channelId);
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeInt(discount);
        dest.writeLong(answerId);
        dest.writeString(answerToken);
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeByte((byte) (called ? 1 : 0));
        dest.writeByte((byte) (autoPickUp ? 1 : 0));
        dest.writeInt(callSource);
        dest.writeInt(matchType);
        dest.writeInt(fromLiveRoomId);
        dest.writeString(joinChannelExId);
        dest.writeString(audioRoomToken);
        dest.writeString(audioRoomChannelId);
        // Objects are serialized whole, so each pass through a Parcel yields new UserBean and
        // CallMatchBean copies, unlike from, which shares them.
        dest.writeSerializable(otherUser);
        dest.writeSerializable(callMatchBean);
        dest.writeInt(inChannelEx);
        dest.writeInt(autoStartMatch);
        dest.writeLong(payUserId);
    }
    
    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }
    
    /**
     * Android rebuilds a CallBean from a Parcel through this public static field, which must keep
     * the name CREATOR.
     */
    public static final Creator<CallBean> CREATOR = new Creator<CallBean>() {
        @Override
        public CallBean createFromParcel(Parcel in) {
            return new CallBean(in);
        }
    
        @Override
        public CallBean[] newArray(int size) {
            return new CallBean[size];
        }
    };

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public int getCallType() {
        return callType;
    }

    /**
     * isAudioCall and isVideoCall both read this field, so changing it flips both at once.
     */
    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getEarnings() {
        return earnings;
    }

    public void setEarnings(int earnings) {
        this.earnings = earnings;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public String getAnswerToken() {
        return answerToken;
    }

    public void setAnswerToken(String answerToken) {
        this.answerToken = answerToken;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isCalled() {
        return called;
    }

    /**
     * Setting true makes isCaller return false.
     */
    public void setCalled(boolean called) {
        this.called = called;
    }

    public boolean isAutoPickUp() {
        return autoPickUp;
    }

    public void setAutoPickUp(boolean autoPickUp) {
        this.autoPickUp = autoPickUp;
    }

    public int getCallSource() {
        return callSource;
    }

    public void setCallSource(int callSource) {
        this.callSource = callSource;
    }

    public int getMatchType() {
        return matchType;
    }

    /**
     * 12, 13 or 14 make isRecommendUserMatchType true, and any nonzero value makes isCallMatching
     * true.
     */
    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getFromLiveRoomId() {
        return fromLiveRoomId;
    }

    public void setFromLiveRoomId(int fromLiveRoomId) {
        this.fromLiveRoomId = fromLiveRoomId;
    }

    public String getJoinChannelExId() {
        return joinChannelExId;
    }

    public void setJoinChannelExId(String joinChannelExId) {
        this.joinChannelExId = joinChannelExId;
    }

    public String getAudioRoomToken() {
        return audioRoomToken;
    }

    public void setAudioRoomToken(String audioRoomToken) {
        this.audioRoomToken = audioRoomToken;
    }

    public String getAudioRoomChannelId() {
        return audioRoomChannelId;
    }

    public void setAudioRoomChannelId(String audioRoomChannelId) {
        this.audioRoomChannelId = audioRoomChannelId;
    }

    public UserBean getOtherUser() {
        return otherUser;
    }

    public void setOtherUser(UserBean otherUser) {
        this.otherUser = otherUser;
    }

    public CallMatchBean getCallMatchBean() {
        return callMatchBean;
    }

    public void setCallMatchBean(CallMatchBean callMatchBean) {
        this.callMatchBean = callMatchBean;
    }

}
