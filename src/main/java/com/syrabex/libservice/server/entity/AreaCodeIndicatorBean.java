package com.syrabex.libservice.server.entity;

/**
 * A letter of the area-code list's index.
 */
public class AreaCodeIndicatorBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
