package com.syrabex.libservice.server.entity;

/**
 * The invite-to-recharge offer of private chats: its rules (one reward per recharge gear), how
 * often an anchor may send the invitation, and the texts the chat shows to users and anchors.
 */
public class InviteRechargeInfoBean {

    private String ruleDesc;
    private java.util.List<GuidedGear> guidedGear;
    private int sendGuidedNum;
    private int sendGuidedTime;
    private String urlContent;
    private String userGuidedRecharge;
    private String userOtherRecharge;
    private String userNotRecharge;
    private String anchorGuidedRecharge;
    private String anchorOtherRecharge;
    private String anchorNotRecharge;

    public String getRuleDesc() {
        return ruleDesc;
    }

    public java.util.List<GuidedGear> getGuidedGear() {
        return guidedGear;
    }

    public int getSendGuidedNum() {
        return sendGuidedNum;
    }

    public int getSendGuidedTime() {
        return sendGuidedTime;
    }

    public String getUrlContent() {
        return urlContent;
    }

    public String getUserGuidedRecharge() {
        return userGuidedRecharge;
    }

    public String getUserOtherRecharge() {
        return userOtherRecharge;
    }

    public String getUserNotRecharge() {
        return userNotRecharge;
    }

    public String getAnchorGuidedRecharge() {
        return anchorGuidedRecharge;
    }

    public String getAnchorOtherRecharge() {
        return anchorOtherRecharge;
    }

    public String getAnchorNotRecharge() {
        return anchorNotRecharge;
    }

    /**
     * One recharge gear and the bonus it rewards.
     */
    public static class GuidedGear {

        private String gear;
        private String awardBouns;

        public String getGear() {
            return gear;
        }

        public String getAwardBouns() {
            return awardBouns;
        }
    }
}
