package com.syrabex.libservice.server.entity;

/**
 * Another user's home page data. The online state (1, 2 and 3 can take a call) is UserBean's
 * "state".
 */
public class UserOtherBean extends UserBean {

    /**
     * Whether the user can be called straight away.
     */
    private boolean called;

    public boolean isCalled() {
        return called;
    }
}
