package com.syrabex.libservice.server.entity;

/**
 * Another user's home page data.
 */
public class UserOtherBean extends UserBean {

    /**
     * The user's online state (1, 2 and 3 can take a call).
     */
    private int state;

    /**
     * Whether the user can be called straight away.
     */
    private boolean called;

    public int getState() {
        return state;
    }

    public boolean isCalled() {
        return called;
    }
}
