package com.syrabex.libservice.manager.party;

import com.syrabex.libservice.server.entity.PartyRoomBean;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import listener.PartyListener;

/**
 * The party room the user is in: its room state (filled from the IM room variables), the RTC
 * channel and token it joined with, the user's seat and where the user came from. roomId 0 means
 * no party.
 */
public class PartyManager {

    private static final PartyManager INSTANCE = new PartyManager();

    private final PartyRoomBean partyRoom = new PartyRoomBean();
    private final List<PartyListener> listeners = new ArrayList<>();
    private long roomId;
    private String channelId = "";
    private String token = "";
    private String car;
    private boolean inPartyRoom;
    private int mySeatIndex = -1;
    private PartyJoinSource joinSource = PartyJoinSource.Default.INSTANCE;

    public static PartyManager getInstance() {
        return INSTANCE;
    }

    public static PartyManager get() {
        return INSTANCE;
    }

    private PartyManager() {
    }

    /**
     * The party was opened or joined: its id (the host's user id), RTC token and channel.
     */
    public synchronized void enterParty(long partyId, String agoraToken, String channelId, String car, long partyType) {
        this.roomId = partyId;
        this.token = agoraToken;
        this.channelId = channelId;
        this.car = car;
        partyRoom.setPartyId(partyId);
        partyRoom.setPartyType(partyType);
        for (PartyListener listener : new ArrayList<>(listeners)) {
            listener.onJoinSuccess();
        }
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
        roomId = 0;
        channelId = "";
        token = "";
        car = null;
        inPartyRoom = false;
        mySeatIndex = -1;
        partyRoom.reset();
        joinSource = PartyJoinSource.Default.INSTANCE;
    }

    public void reset() {
        clear();
    }

    public void release() {
        clear();
    }

    public void quit() {
        clear();
    }

    public void exitRoom() {
        clear();
    }

    public void leaveRoom() {
        clear();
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
        return roomId != 0 && roomId == UserUtil.getUserId3();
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

    public void addJoinListener(PartyListener listener) {
        listeners.add(listener);
    }

    public List<PartyListener> getListeners() {
        return listeners;
    }

    public void removeListeners() {
        listeners.clear();
    }
}
