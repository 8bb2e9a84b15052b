/*
 * Pairs a language code with its display name through plain getters and setters; being
 * Serializable, with both fields Strings, it can be serialized whole.
 */
package com.syrabex.libservice.server.impl.bean;

import java.io.Serializable;

/**
 * A language the user speaks.
 */
public class UserLanguageBean implements Serializable {

    private String languageCode;
    private String languageName;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

}
