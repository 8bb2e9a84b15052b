/*
 * Chat message variant with a subType code and a ban flag, marked @Deprecated. Both constructors
 * pass a show type to the parent, with 0 by default.
 */
package com.syrabex.libservice.server.entity;

@Deprecated
public class PartyChatBanBean extends PartyBasicChatBean {

    protected int subType;
    /**
     * Package-private, so code in the same package can set it directly as well as through setBan.
     */
    boolean ban;

    public PartyChatBanBean() {
        super(0);
    }

    public PartyChatBanBean(int showType) {
        super(showType);
    }

    public int getSubType() {
        return subType;
    }

    public boolean isBan() {
        return ban;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
