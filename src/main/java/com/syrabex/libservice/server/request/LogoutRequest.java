/*
 * Captures the logged-in user's id and token for a logout call.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;
import com.syrabex.libservice.utils.UserUtil;

/**
 * Description  :用户登出请求参数.
 */
public class LogoutRequest implements IReq {

    /**
     * Both are read once, here; a request built before the login state changes keeps the earlier
     * id and token unless the setters replace them.
     */
    public LogoutRequest() {
        user_id = UserUtil.getLoginUserId();
        token = UserUtil.getLoginToken();
    }

    private Long user_id;
    private String token;

    public String getToken() {
        return token;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
