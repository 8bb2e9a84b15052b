/*
 * Mutable paging request whose page number starts at 1 unless it is given or set; country and
 * languageCode stay null when unused.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * One page of a list, optionally narrowed to a country or a language.
 */
public class BasePagerRequest implements IReq {

    /**
     * Defaults to 1, so the no-argument constructor asks for the first page; nothing here rejects
     * 0 or negative numbers.
     */
    private int pageNumber = 1;
    private String country;
    private String languageCode;

    public BasePagerRequest() {
    }

    public BasePagerRequest(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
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
}
