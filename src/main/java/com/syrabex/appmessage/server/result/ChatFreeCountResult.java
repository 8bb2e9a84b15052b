package com.syrabex.appmessage.server.result;

/**
 * The free messages the user has left with the other user, and whether each message is paid.
 */
public class ChatFreeCountResult {

    private Integer remainFreeCount;
    private boolean singleMsgRecharge;

    public Integer getRemainFreeCount() {
        return remainFreeCount;
    }

    public boolean getSingleMsgRecharge() {
        return singleMsgRecharge;
    }
}
