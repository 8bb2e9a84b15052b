package com.syrabex.appuser.server.entity;

/**
 * A pay channel: type -1 card, -2 PayPal, otherwise a named channel with its icon.
 */
public class CodaPayBean {

    private int type;
    private String name;
    private String iconUrl;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
