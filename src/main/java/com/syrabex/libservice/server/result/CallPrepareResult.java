/*
 * Wraps a single UserBean for a call being prepared; getUserBean returns null until setUserBean
 * stores one.
 */
package com.syrabex.libservice.server.result;

import com.syrabex.libservice.server.entity.UserBean;

/**
 * Answer of callPrepare: the called user's profile.
 */
public class CallPrepareResult {

    private UserBean userBean;

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

}
