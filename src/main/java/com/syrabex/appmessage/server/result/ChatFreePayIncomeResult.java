package com.syrabex.appmessage.server.result;

/**
 * What the user earns from the other user's messages: the coins a paid message brings, the
 * other user's messages so far out of the free ones, and the titles of the income panel.
 */
public class ChatFreePayIncomeResult {

    private Integer chargeCoin;
    private Integer manSendMsgCount;
    private Integer maxFreeCount;
    private String msgIncomeTitle;
    private String msgAckIncomeTitle;

    public Integer getChargeCoin() {
        return chargeCoin;
    }

    public Integer getManSendMsgCount() {
        return manSendMsgCount;
    }

    public Integer getMaxFreeCount() {
        return maxFreeCount;
    }

    public String getMsgIncomeTitle() {
        return msgIncomeTitle;
    }

    public String getMsgAckIncomeTitle() {
        return msgAckIncomeTitle;
    }
}
