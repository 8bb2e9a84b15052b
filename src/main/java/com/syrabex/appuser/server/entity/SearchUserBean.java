package com.syrabex.appuser.server.entity;

/**
 * A user number kept in the search history.
 */
public class SearchUserBean {

    private String user;

    public SearchUserBean(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
