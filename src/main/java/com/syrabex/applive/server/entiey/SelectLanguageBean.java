/*
 * Holds one language choice, a name and a language code; it is the language half of
 * SelectCountryLanguageBean.
 */
package com.syrabex.applive.server.entiey;

public class SelectLanguageBean {
    private String name;
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
