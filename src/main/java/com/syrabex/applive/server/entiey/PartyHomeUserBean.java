/*
 * Holds a single head picture URL for one mic user listed in PartyHomeBean.
 */
package com.syrabex.applive.server.entiey;

public class PartyHomeUserBean {
    private String headUrl;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
