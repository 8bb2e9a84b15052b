/*
 * A mutable request holding one code string, which is null until set.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Enters an invitation code.
 */
public class EnterCodeRequest implements IReq {

    /**
     * The typed invitation code, sent as given and not checked here.
     */
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
