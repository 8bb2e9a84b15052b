/*
 * Built empty and then given the user number to search by, which stays 0 until setUserNumber is
 * called.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Looks a user up by number.
 */
public class SearchUserRequest implements IReq {

    private long userNumber;

    public SearchUserRequest() {
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }
}
