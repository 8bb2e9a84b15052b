package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

import java.util.List;

/**
 * A party command for the IM server's room extension (sent with PartyMessage.createMessage):
 * requestType and cmd say what is asked, the other fields are its arguments.
 */
public class PartyCmdRequest implements IReq {

    /** The requestType of party commands. */
    public static final int REQUEST_TYPE_PARTY = 1;

    public static final String CMD_PARTY_START = "partyStart";
    public static final String CMD_PARTY_JOIN = "partyJoin";
    public static final String CMD_PARTY_QUIT = "partyQuit";
    public static final String CMD_PARTY_STOP = "partyStop";
    public static final String CMD_MIC_START = "partyMicStart";
    public static final String CMD_MIC_END = "partyMicEnd";
    public static final String CMD_MIC_LOCK = "partyMicLock";
    public static final String CMD_CHAT = "partyChat";
    public static final String CMD_SEND_GIFT = "partySendGift";

    private final transient int requestType;
    private final transient String cmd;
    private int type;
    private String ownerId;
    private String partyId;
    private int car;
    private Long userId;
    private Integer seatIndex;
    private Integer state;
    private String content;
    private String ext;
    private Long giftId;
    private Integer count;
    private List<Long> userIds;

    private PartyCmdRequest(String cmd) {
        this.requestType = REQUEST_TYPE_PARTY;
        this.cmd = cmd;
    }

    /**
     * Opens a party of the type (1 nine seats, else six) for its owner, who hosts it.
     */
    public static PartyCmdRequest createPartyStartRequest(int partyType, String ownerId, String partyId, int car) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_PARTY_START);
        request.type = partyType;
        request.ownerId = ownerId;
        request.partyId = partyId;
        request.car = car;
        return request;
    }

    public static PartyCmdRequest createPartyJoinRequest(long partyId) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_PARTY_JOIN);
        request.partyId = String.valueOf(partyId);
        return request;
    }

    public static PartyCmdRequest createPartyQuitRequest(long partyId) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_PARTY_QUIT);
        request.partyId = String.valueOf(partyId);
        return request;
    }

    /**
     * The host ends the party for everyone in it.
     */
    public static PartyCmdRequest createPartyStopRequest(long partyId) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_PARTY_STOP);
        request.partyId = String.valueOf(partyId);
        return request;
    }

    /**
     * The user takes a free seat of the party.
     */
    public static PartyCmdRequest createMicStartRequest(long partyId) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_MIC_START);
        request.partyId = String.valueOf(partyId);
        return request;
    }

    /**
     * The user leaves the seat, or the host takes userId off it.
     */
    public static PartyCmdRequest createMicEndRequest(long partyId, long userId) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_MIC_END);
        request.partyId = String.valueOf(partyId);
        request.userId = userId;
        return request;
    }

    /**
     * The host locks (state 1) or unlocks (0) a seat.
     */
    public static PartyCmdRequest createMicLockRequest(long partyId, int seatIndex, int state) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_MIC_LOCK);
        request.partyId = String.valueOf(partyId);
        request.seatIndex = seatIndex;
        request.state = state;
        return request;
    }

    /**
     * A chat line for everyone in the party: its text and the chat bean (JSON) it is shown with.
     */
    public static PartyCmdRequest createChatRequest(long partyId, String content, String ext) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_CHAT);
        request.partyId = String.valueOf(partyId);
        request.content = content;
        request.ext = ext;
        return request;
    }

    /**
     * count of a gift to each of userIds; type says what pays for it (the user's own gifts or
     * coins).
     */
    public static PartyCmdRequest createSendGiftRequest(long partyId, long giftId, int count, List<Long> userIds, int type) {
        PartyCmdRequest request = new PartyCmdRequest(CMD_SEND_GIFT);
        request.partyId = String.valueOf(partyId);
        request.giftId = giftId;
        request.count = count;
        request.userIds = userIds;
        request.type = type;
        return request;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getCmd() {
        return cmd;
    }

    public int getType() {
        return type;
    }
}
