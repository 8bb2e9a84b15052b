package com.syrabex.libbase.server.entity;

/**
 * A language the app offers: its code and the string resource that names it.
 */
public class AppSupportLanguageBean {

    private String language;
    private int resDescriptionId;

    public AppSupportLanguageBean(String language, int resDescriptionId) {
        this.language = language;
        this.resDescriptionId = resDescriptionId;
    }

    public String getLanguage() {
        return language;
    }

    public int getResDescriptionId() {
        return resDescriptionId;
    }
}
