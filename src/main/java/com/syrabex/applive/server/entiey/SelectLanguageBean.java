package com.syrabex.applive.server.entiey;

public class SelectLanguageBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
