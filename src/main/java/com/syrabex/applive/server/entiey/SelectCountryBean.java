/*
 * Holds one selectable country: a code, a country string and a display name.
 * SelectCountryLanguageBean groups lists of these.
 */
package com.syrabex.applive.server.entiey;

public class SelectCountryBean {
    /**
     * code is a boxed Integer and may be null, unlike the int code of CountryBean.
     */
    private Integer code;
    private String country;
    private String name;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
