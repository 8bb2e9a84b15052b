package com.syrabex.libbase.server.entity;

/**
 * A tab of a paged screen: its title.
 */
public class TabBean {

    private String tabTitle;

    public TabBean(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabTitle() {
        return tabTitle;
    }
}
