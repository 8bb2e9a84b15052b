package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

import java.util.List;

/**
 * A live room command for the IM server's room extension (sent with PartyMessage.createMessage):
 * requestType and cmd say what is asked, type is the room message type it makes, the other fields
 * are its arguments. The room is named by its anchor's user id.
 */
public class LiveRoomCmdRequest implements IReq {

    /** The requestType of live room commands. */
    public static final int REQUEST_TYPE_LIVE = 2;

    public static final String CMD_PARTY_START = "partyStart";
    public static final String CMD_PARTY_JOIN = "partyJoin";
    public static final String CMD_PARTY_QUIT = "partyQuit";
    public static final String CMD_PARTY_STOP = "partyStop";
    public static final String CMD_PARTY_CHAT = "partyChat";
    public static final String CMD_PARTY_PUBLIC_MESSAGE = "partyPublicMessage";
    public static final String CMD_PARTY_CHAT_MUTE = "partyChatMute";
    public static final String CMD_PARTY_SEND_GIFT = "partySendGift";

    /** Room message types: a text chat, a notice of the room (mute and unmute). */
    public static final int TYPE_CHAT = 1024;
    public static final int TYPE_NOTICE = 2097152;

    private final transient int requestType;
    private final transient String cmd;
    private final transient int type;
    private String partyId;
    private Integer liveMode;
    private Boolean create;
    private Integer closeType;
    private String content;
    private String ext;
    private Long userId;
    private Integer muteType;
    private Integer giftId;
    private Integer count;
    private List<Long> userIds;
    private Integer broadcastPush;

    private LiveRoomCmdRequest(String cmd, int type) {
        this.requestType = REQUEST_TYPE_LIVE;
        this.cmd = cmd;
        this.type = type;
    }

    /**
     * The anchor opens a live room (its own) in the mode given (0 takes calls in the room).
     */
    public static LiveRoomCmdRequest createPartyStartRequest(int liveMode) {
        LiveRoomCmdRequest request = new LiveRoomCmdRequest(CMD_PARTY_START, 0);
        request.liveMode = liveMode;
        return request;
    }

    /**
     * Joins the live room; create says whether a room that is not open is opened.
     */
    public static LiveRoomCmdRequest createPartyJoinRequest(long roomId, boolean create) {
        LiveRoomCmdRequest request = new LiveRoomCmdRequest(CMD_PARTY_JOIN, 0);
        request.partyId = String.valueOf(roomId);
        request.create = create;
        return request;
    }

    public static LiveRoomCmdRequest createPartyQuitRequest(long roomId) {
        LiveRoomCmdRequest request = new LiveRoomCmdRequest(CMD_PARTY_QUIT, 0);
        request.partyId = String.valueOf(roomId);
        return request;
    }

    /**
     * The anchor closes the live room, for the reason given (3: no face seen).
     */
    public static LiveRoomCmdRequest createPartyStopRequest(int closeType) {
        LiveRoomCmdRequest request = new LiveRoomCmdRequest(CMD_PARTY_STOP, 0);
        request.closeType = closeType;
        return request;
    }

    /**
     * A text for everyone in the room: content, and the sender's chat bean (JSON) as ext.
     */
    public static LiveRoomCmdRequest createChatRequest(String content, String ext) {
        LiveRoomCmdRequest request = new LiveRoomCmdRequest(CMD_PARTY_CHAT, TYPE_CHAT);
        request.content = content;
        request.ext = ext;
        return request;
    }

    /**
     * A notice (JSON of a notice chat bean) for everyone in the room.
     */
    public static LiveRoomCmdRequest createPublicMessageRequest(String ext) {
        LiveRoomCmdRequest request = new LiveRoomCmdRequest(CMD_PARTY_PUBLIC_MESSAGE, TYPE_NOTICE);
        request.ext = ext;
        return request;
    }

    /**
     * Mutes (muteType 1) or unmutes (0) a user's chat in the room.
     */
    public static LiveRoomCmdRequest createChatMuteRequest(long roomId, long userId, int muteType) {
        LiveRoomCmdRequest request = new LiveRoomCmdRequest(CMD_PARTY_CHAT_MUTE, 0);
        request.partyId = String.valueOf(roomId);
        request.userId = userId;
        request.muteType = muteType;
        return request;
    }

    /**
     * Sends count of a gift to each of the users; broadcastPush is the gift's send type.
     */
    public static LiveRoomCmdRequest createSendGiftRequest(int giftId, int count, List<Long> userIds, int broadcastPush) {
        LiveRoomCmdRequest request = new LiveRoomCmdRequest(CMD_PARTY_SEND_GIFT, 0);
        request.giftId = giftId;
        request.count = count;
        request.userIds = userIds;
        request.broadcastPush = broadcastPush;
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
