/*
 * Groups two lists of CountryBean, one for countries and one for languages, each stored by
 * reference as set. Either list stays null until its setter runs.
 */
package com.syrabex.applive.server.entiey;

import java.util.List;

public class CountryLanguageBean {
    private List<CountryBean> countryList;
    private List<CountryBean> languageList;

    public List<CountryBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountryBean> countryList) {
        this.countryList = countryList;
    }

    public List<CountryBean> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<CountryBean> languageList) {
        this.languageList = languageList;
    }
}
