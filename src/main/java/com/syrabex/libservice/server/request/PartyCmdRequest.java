package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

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

    private final transient int requestType;
    private final transient String cmd;
    private int type;
    private String ownerId;
    private String partyId;
    private int car;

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
