/*
 * Carries one country or language entry through plain getters and setters: names, codes and two
 * int type fields. The same class fills both lists of CountryLanguageBean.
 */
package com.syrabex.applive.server.entiey;

public class CountryBean {
    /**
     * type and showType are independent ints; this class defines no values for either.
     */
    private int type;
    private int showType;
    private String country;
    private String languageCode;
    private String name;
    private String languageName;
    /**
     * code is an int, while country and languageCode are strings; these are separate fields and
     * nothing here keeps them in step.
     */
    private int code;
    /**
     * enName sits beside name so a caller can pick either; neither is derived from the other.
     */
    private String enName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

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

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
