package com.syrabex.libservice.manager.party;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.manager.message.im.ImManager;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.entity.PartyResultBean;
import com.syrabex.libservice.server.entity.PartyRoomBean;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.syrabex.libservice.server.request.PartyCmdRequest;
import com.syrabex.libservice.server.result.PartyStartResult;
import com.syrabex.libservice.utils.UserUtil;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;

import java.util.ArrayList;
import java.util.List;

import app.party.PartyMessageHandler;
import listener.ImListener;
import listener.PartyListener;
import partyim.PartyRoomListener;

/**
 * The party room the user is in: its room state (filled from the IM room variables), the RTC
 * channel and token it joined with, the user's seat and where the user came from. roomId 0 means
 * no party.
 */
public class PartyManager {

    private static final PartyManager INSTANCE = new PartyManager();

    private final PartyRoomBean partyRoom = new PartyRoomBean();
    private final PartyRoomUserBean myUser = new PartyRoomUserBean();
    private final PartyResultBean partyResult = new PartyResultBean();
    /** Applies the party's IM messages to the room, the user and the result, and tells the room screen. */
    private final PartyMessageHandler messageHandler = new PartyMessageHandler(partyRoom, myUser, partyResult);
    private final List<PartyListener> listeners = new ArrayList<>();
    private final List<int[]> nineSeatXy = new ArrayList<>();
    private final List<int[]> sixSeatXy = new ArrayList<>();
    private long roomId;
    private String channelId = "";
    private String token = "";
    private String car;
    private boolean inPartyRoom;
    private int mySeatIndex = -1;
    private PartyJoinSource joinSource = PartyJoinSource.Default.INSTANCE;
    /** A join the server accepted, waiting for the user to arrive in the party's IM room. */
    private boolean joinPending;
    private String publishStreamUrl;
    private long objectId;
    private String callChannelId;
    private String callToken;
    private int faceCount = -1;

    public static PartyManager getInstance() {
        return INSTANCE;
    }

    public static PartyManager get() {
        return INSTANCE;
    }

    private PartyManager() {
        MessageManager.getInstance().addPartyMessageListener(this::onPartyMessage);
    }

    /**
     * The party's messages go to the room state. The user's own arrival in the party's IM room
     * (partyMessage type 1, which brings the room's state) completes a pending join.
     */
    private void onPartyMessage(PartyMessage message) throws Exception {
        messageHandler.onMessage(message);
        if (joinPending && "partyMessage".equals(message.getAction()) && message.getType() == 1) {
            joinPending = false;
            for (PartyListener listener : new ArrayList<>(listeners)) {
                listener.onJoinSuccess();
            }
        }
    }

    /**
     * The party was opened or joined: its id (the host's user id), RTC token and channel. The
     * party's IM room (named by its channel) is joined, whose state then arrives through the
     * message handler. Whoever entered tells the join listeners.
     */
    public synchronized void enterParty(long partyId, String agoraToken, String channelId, String car, long partyType) {
        this.roomId = partyId;
        this.token = agoraToken;
        this.channelId = channelId;
        this.car = car;
        partyRoom.setPartyId(partyId);
        partyRoom.setPartyType(partyType);
        myUser.setUserId(UserUtil.getUserId());
        ImManager.getInstance().joinRoom(channelId);
    }

    /**
     * A live room was started or joined: the room is entered with what the server answered. The
     * anchor publishes to pushUrl; callWaitingId is the room's object id (face checks, games); a
     * call taken in the room comes on the audio room's channel.
     */
    public synchronized void savePartyInfo(long partyId, String agoraToken, String channelId, String audioRoomToken,
                                           String audioRoomChannelId, String car, int partyType, String pushUrl,
                                           long callWaitingId) {
        enterParty(partyId, agoraToken, channelId, car, partyType);
        this.publishStreamUrl = pushUrl;
        this.objectId = callWaitingId;
        this.callChannelId = audioRoomChannelId;
        this.callToken = audioRoomToken;
    }

    public String getPublishStreamUrl() {
        return publishStreamUrl;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getCallChannelId() {
        return callChannelId;
    }

    public String getCallToken() {
        return callToken;
    }

    /**
     * The number of faces the anchor's camera saw last (-1 before any count).
     */
    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public int getFaceCount() {
        return faceCount;
    }

    /**
     * Joins the party of the given id (its host's user id) as a guest: on the server's answer the
     * party is entered, and the join listeners hear onJoinSuccess once the user is in the party's
     * IM room (its state known); on failure the reason is shown and the listeners that care hear
     * onJoinFail.
     */
    public void joinParty(Context context, long partyId) {
        PartyCmdRequest request = PartyCmdRequest.createPartyJoinRequest(partyId);
        MessageManager.getInstance()
                .sendPartyMessage(PartyMessage.createMessage(request.getRequestType(), request.getCmd(), request),
                        PartyStartResult.class)
                .subscribe(result -> {
                    joinPending = true;
                    enterParty(result.getPartyId(), result.getAgoraToken(), result.getChannelId(), result.getCar(),
                            result.getPartyType());
                }, e -> {
                    if (context != null && !TextUtils.isEmpty(e.getMessage())) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    for (PartyListener listener : new ArrayList<>(listeners)) {
                        if (listener instanceof PartyRoomListener) {
                            ((PartyRoomListener) listener).onJoinFail();
                        }
                    }
                });
    }

    /**
     * Clears what a previous party left before a new one starts.
     */
    public synchronized void prepareParty() {
        clear();
    }

    /**
     * Leaves the party: nothing of it is kept.
     */
    public synchronized void clear() {
        if (roomId != 0) {
            ImManager.getInstance().leaveRoom();
        }
        roomId = 0;
        channelId = "";
        token = "";
        car = null;
        inPartyRoom = false;
        joinPending = false;
        mySeatIndex = -1;
        publishStreamUrl = null;
        objectId = 0;
        callChannelId = null;
        callToken = null;
        faceCount = -1;
        partyRoom.reset();
        myUser.reset();
        joinSource = PartyJoinSource.Default.INSTANCE;
    }

    public void clearParty() {
        clear();
    }

    public void reset() {
        clear();
    }

    public void release() {
        clear();
    }

    /**
     * Tells the server the user leaves the party, then leaves it here.
     */
    public void quit() {
        if (roomId != 0) {
            PartyCmdRequest request = PartyCmdRequest.createPartyQuitRequest(roomId);
            MessageManager.getInstance()
                    .sendPartyMessage(PartyMessage.createMessage(request.getRequestType(), request.getCmd(), request))
                    .subscribe(reply -> {
                    }, e -> L.e("PartyManager", e));
        }
        clear();
    }

    public void exitRoom() {
        clear();
    }

    public void leaveRoom() {
        clear();
    }

    /**
     * The totals of the last party that ended (kept after the room is left).
     */
    public PartyResultBean getPartyResult() {
        return partyResult;
    }

    public PartyRoomBean getPartyRoom() {
        return partyRoom;
    }

    public PartyRoomBean getRoomInfo() {
        return partyRoom;
    }

    public PartyRoomBean getPartyRoomBean() {
        return partyRoom;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getPartyId() {
        return roomId;
    }

    public long getCurrentPartyId() {
        return roomId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * The channel of the audio room joined beside a call: the party's channel.
     */
    public String getAudioRoomChannelId() {
        return channelId;
    }

    public String getChannelToken() {
        return token;
    }

    public String getRtcToken() {
        return token;
    }

    public String getToken() {
        return token;
    }

    public String getCar() {
        return car;
    }

    public boolean isInParty() {
        return roomId != 0;
    }

    /**
     * The user hosts the party (the party id is the host's user id).
     */
    public boolean isHost() {
        return roomId != 0 && roomId == UserUtil.getUserId();
    }

    public boolean isPartyHost() {
        return isHost();
    }

    public boolean isInPartyRoom() {
        return inPartyRoom;
    }

    public void setInPartyRoom(boolean inPartyRoom) {
        this.inPartyRoom = inPartyRoom;
    }

    /**
     * The nine mic seats, seat 0 first.
     */
    public List<PartyRoomSeatBean> getSeatList() {
        List<PartyRoomSeatBean> seats = new ArrayList<>();
        seats.add(partyRoom.getMicSite0());
        seats.add(partyRoom.getMicSite1());
        seats.add(partyRoom.getMicSite2());
        seats.add(partyRoom.getMicSite3());
        seats.add(partyRoom.getMicSite4());
        seats.add(partyRoom.getMicSite5());
        seats.add(partyRoom.getMicSite6());
        seats.add(partyRoom.getMicSite7());
        seats.add(partyRoom.getMicSite8());
        return seats;
    }

    /**
     * The seat the user sits on, or -1.
     */
    public int getSeatIndex(long userId) {
        List<PartyRoomSeatBean> seats = getSeatList();
        for (int i = 0; i < seats.size(); i++) {
            if (userId != 0 && seats.get(i).getMicId() == userId) {
                return i;
            }
        }
        return -1;
    }

    public int getMySeatIndex() {
        return mySeatIndex;
    }

    public void setMySeatIndex(int mySeatIndex) {
        this.mySeatIndex = mySeatIndex;
    }

    /**
     * The user's seat, or null when the user is not on one.
     */
    public PartyRoomSeatBean getMySeat() {
        return mySeatIndex < 0 || mySeatIndex > 8 ? null : getSeatList().get(mySeatIndex);
    }

    public boolean isOnSeat() {
        return getMySeat() != null;
    }

    public PartyJoinSource getJoinSource() {
        return joinSource;
    }

    public void setJoinSource(PartyJoinSource joinSource) {
        this.joinSource = joinSource;
    }

    /**
     * The user's own bean in the party, kept up to date from the IM messages.
     */
    public PartyRoomUserBean getMyUser() {
        return myUser;
    }

    /**
     * The host sits on seat 0.
     */
    public PartyRoomSeatBean getHostUser() {
        return partyRoom.getMicSite0();
    }

    public PartyRoomSeatBean getCurrentUser() {
        return getHostUser();
    }

    public List<PartyRoomUserBean> getAudienceList() {
        return partyRoom.getRoomAudiences();
    }

    public List<PartyRoomUserBean> getRoomUserList() {
        return partyRoom.getRoomAudiences();
    }

    /**
     * 1 is the nine-seat party (party type 1), else six seats.
     */
    public int getSeatMode() {
        return (int) partyRoom.getPartyType();
    }

    /**
     * The centres of the nine seats (three rows of three cells, each width x height, from top).
     */
    public void initNineSeatXy(int top, int width, int height) {
        initSeatXy(nineSeatXy, 3, top, width, height);
    }

    /**
     * The centres of the six seats (two rows of three cells, each width x height, from top).
     */
    public void initSixSeatXy(int top, int width, int height) {
        initSeatXy(sixSeatXy, 2, top, width, height);
    }

    private static void initSeatXy(List<int[]> seatXy, int rows, int top, int width, int height) {
        seatXy.clear();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 3; column++) {
                seatXy.add(new int[]{column * width + width / 2, top + row * height + height / 2});
            }
        }
    }

    public List<int[]> getNineSeatXy() {
        return nineSeatXy;
    }

    public List<int[]> getSixSeatXy() {
        return sixSeatXy;
    }

    /**
     * The room screen that hears the party's IM events (one at a time).
     */
    public void addImListener(ImListener listener) {
        messageHandler.setListener(listener);
    }

    public void addJoinListener(PartyListener listener) {
        listeners.add(listener);
    }

    public List<PartyListener> getListeners() {
        return listeners;
    }

    /**
     * What the user did in the party rooms: a page moved to another room of the list is reported
     * with its position.
     */
    public void dispatch(PartyAction action) {
        if (action instanceof PartyAction.PageSelected) {
            HcTracker.get().track("party_page", "slide", "null", -1, TrackUtils.getTrackExtJsonStr(
                    new TrackExtBean("position", ((PartyAction.PageSelected) action).getPosition())));
        }
    }

    public void removeListeners() {
        listeners.clear();
        messageHandler.setListener(null);
    }
}
