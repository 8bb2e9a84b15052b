package com.syrabex.libservice.server.entity;

/**
 * A country of the area-code list: its name and calling code.
 */
public class AreaCodeBean {

    private String name;
    private String phoneCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
