package com.syrabex.libservice.server.entity;

/**
 * One badge of the user's pages: its type (1 sign-in, 2 treasure box, 3 party gift, 5 tokens to
 * receive), whether it shows (code 1) and, for type 5, the tokens waiting.
 */
public class UserBadgeState {

    private int badgeType;
    private int code;
    private int receiveToken;

    public int getBadgeType() {
        return badgeType;
    }

    public int getCode() {
        return code;
    }

    public int getReceiveToken() {
        return receiveToken;
    }
}
