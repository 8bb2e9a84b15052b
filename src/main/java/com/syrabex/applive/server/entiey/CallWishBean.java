package com.syrabex.applive.server.entiey;

import com.syrabex.libservice.server.result.UserWishBean;

import java.util.List;

/**
 * The wishes of the other user in a call (shown by the calling panel).
 */
public class CallWishBean {

    private List<UserWishBean> wishList;

    public List<UserWishBean> getWishList() {
        return wishList;
    }
}
